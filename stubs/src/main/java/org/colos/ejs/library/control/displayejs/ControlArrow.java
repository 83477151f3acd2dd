// Stands in for the outside simulation library, which no registry serves: a segment of a plot.
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveArrow;

/** An InteractiveArrow from (x, y) to (x+sizex, y+sizey). */
public class ControlArrow extends ControlElement {
	private final InteractiveArrow arrow = new InteractiveArrow();

	@Override
	public Object getObject() {
		return arrow;
	}

	@Override
	protected void apply(String property, Object value) {
		switch (property) {
		case "x":
			arrow.setX(toDouble(value));
			break;
		case "y":
			arrow.setY(toDouble(value));
			break;
		case "sizex":
			arrow.setSizeX(toDouble(value));
			break;
		case "sizey":
			arrow.setSizeY(toDouble(value));
			break;
		case "color":
			arrow.setColor(toColor(value));
			break;
		case "stroke":
			arrow.setStroke((float) toDouble(value));
			break;
		default: // style is always SEGMENT here
			super.apply(property, value);
		}
	}
}
