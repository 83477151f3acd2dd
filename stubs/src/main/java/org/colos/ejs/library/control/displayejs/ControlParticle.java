// Stands in for the outside simulation library, which no registry serves: a handle of a plot.
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveParticle;

/**
 * An InteractiveParticle. Dragging it writes x and y, then runs dragaction; releasing it runs
 * action.
 */
public class ControlParticle extends ControlElement {
	private final InteractiveParticle particle = new InteractiveParticle() {
		@Override
		public void dragTo(double x, double y) {
			super.dragTo(x, y);
			write("x", x);
			write("y", y);
			act(stringValue("dragaction"));
		}

		@Override
		public void release() {
			act(stringValue("action"));
		}
	};

	@Override
	public Object getObject() {
		return particle;
	}

	@Override
	protected void apply(String property, Object value) {
		switch (property) {
		case "x":
			particle.setX(toDouble(value));
			break;
		case "y":
			particle.setY(toDouble(value));
			break;
		case "sizex":
			particle.setSizeX(toDouble(value));
			break;
		case "sizey":
			particle.setSizeY(toDouble(value));
			break;
		case "color":
			particle.setColor(toColor(value));
			break;
		case "secondaryColor":
			particle.setSecondaryColor(toColor(value));
			break;
		case "enabled":
			particle.setEnabled(toBoolean(value));
			break;
		default: // style is always ELLIPSE here
			super.apply(property, value);
		}
	}
}
