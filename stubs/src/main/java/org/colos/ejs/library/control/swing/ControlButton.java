// Stands in for the outside simulation library, which no registry serves: a button of a view.
package org.colos.ejs.library.control.swing;

import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

/** A JButton whose click runs its action. */
public class ControlButton extends ControlElement {
	private final JButton button = new JButton();

	public ControlButton() {
		button.addActionListener(event -> act(stringValue("action")));
	}

	@Override
	public Object getObject() {
		return button;
	}

	@Override
	protected void apply(String property, Object value) {
		if ("image".equals(property)) button.setIcon(toIcon(value));
		else super.apply(property, value);
	}
}
