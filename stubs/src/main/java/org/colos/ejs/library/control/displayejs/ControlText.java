// Stands in for the outside simulation library, which no registry serves: a text of a plot.
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveText;

/** An InteractiveText at (x, y). */
public class ControlText extends ControlElement {
	private final InteractiveText text = new InteractiveText();

	@Override
	public Object getObject() {
		return text;
	}

	@Override
	protected void apply(String property, Object value) {
		switch (property) {
		case "x":
			text.setX(toDouble(value));
			break;
		case "y":
			text.setY(toDouble(value));
			break;
		case "text":
			text.setText(display(value));
			break;
		case "color":
			text.setColor(toColor(value));
			break;
		default: // a property that changes nothing a user sees
			super.apply(property, value);
		}
	}
}
