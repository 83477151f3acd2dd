// Stands in for the outside simulation library, which no registry serves: a plot of a view.
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.Drawable;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

/** A PlottingPanel2D that draws the elements whose parent it is. */
public class ControlPlottingPanel extends ControlElement {
	private final PlottingPanel2D panel = new PlottingPanel2D();

	@Override
	public Object getObject() {
		return panel;
	}

	@Override
	protected void apply(String property, Object value) {
		switch (property) {
		case "autoscaleX":
			panel.setAutoscaleX(toBoolean(value));
			break;
		case "autoscaleY":
			panel.setAutoscaleY(toBoolean(value));
			break;
		case "minimumX":
			panel.setMinimumX(toDouble(value));
			break;
		case "maximumX":
			panel.setMaximumX(toDouble(value));
			break;
		case "minimumY":
			panel.setMinimumY(toDouble(value));
			break;
		case "maximumY":
			panel.setMaximumY(toDouble(value));
			break;
		case "title":
			panel.setTitle(value.toString());
			break;
		case "titleX":
			panel.setTitleX(value.toString());
			break;
		case "interiorBackground":
			panel.setInteriorBackground(toColor(value));
			break;
		default:
			super.apply(property, value);
		}
		panel.repaint();
	}

	@Override
	protected void addChild(ControlElement child) {
		panel.addDrawable((Drawable) child.getObject());
	}

	@Override
	protected void refresh() {
		panel.repaint();
	}
}
