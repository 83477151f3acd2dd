// Stands in for the outside simulation library, which no registry serves: a bar of a view.
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;

import javax.swing.JProgressBar;

import org.colos.ejs.library.control.ControlElement;

/** A JProgressBar that shows its variable between minimum and maximum, and as text in its format. */
public class ControlBar extends ControlElement {
	private static final int STEPS = 1000;
	private final JProgressBar bar = new JProgressBar(0, STEPS);

	public ControlBar() {
		bar.setStringPainted(true);
	}

	@Override
	public Object getObject() {
		return bar;
	}

	@Override
	protected void apply(String property, Object value) {
		switch (property) {
		case "variable":
		case "minimum":
		case "maximum":
		case "format":
			double minimum = number("minimum", 0), maximum = number("maximum", 1), variable = number("variable", 0);
			bar.setValue((int) Math.round(STEPS * (variable - minimum) / (maximum - minimum)));
			String format = stringValue("format");
			bar.setString(format == null ? "" : new DecimalFormat(format).format(variable));
			break;
		default:
			super.apply(property, value);
		}
	}
}
