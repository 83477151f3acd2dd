// Stands in for the outside simulation library, which no registry serves: a two-state button of a view.
package org.colos.ejs.library.control.swing;

import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

/**
 * A JButton bound to a boolean: while it is true it shows imageOn and a click runs actionOn, while
 * false imageOff and actionOff.
 */
public class ControlTwoStateButton extends ControlElement {
	private final JButton button = new JButton();

	public ControlTwoStateButton() {
		button.addActionListener(event -> act(stringValue(isTrue("variable") ? "actionOn" : "actionOff")));
	}

	@Override
	public Object getObject() {
		return button;
	}

	@Override
	protected void apply(String property, Object value) {
		switch (property) {
		case "variable":
		case "imageOn":
		case "imageOff":
			Object image = value(isTrue("variable") ? "imageOn" : "imageOff");
			button.setIcon(image == null ? null : toIcon(image));
			break;
		default:
			super.apply(property, value);
		}
	}
}
