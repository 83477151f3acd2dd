// Stands in for the outside simulation library, which no registry serves: a radio button of a view.
package org.colos.ejs.library.control.swing;

import java.awt.Insets;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JRadioButton;

import org.colos.ejs.library.control.ControlElement;

/**
 * A JRadioButton that shows its boolean variable. The radio buttons under one parent form a
 * group: choosing one sets its variable true and runs its actionon, and sets false the variable of
 * the one chosen before and runs that one's actionoff.
 */
public class ControlRadioButton extends ControlElement {
	private final JRadioButton button = new JRadioButton();

	public ControlRadioButton() {
		// the text fits a narrow grid cell
		button.setMargin(new Insets(0, 0, 0, 0));
		button.setIconTextGap(2);
		button.addActionListener(event -> choose());
	}

	@Override
	public Object getObject() {
		return button;
	}

	@Override
	protected void apply(String property, Object value) {
		if ("variable".equals(property)) button.setSelected(toBoolean(value));
		else super.apply(property, value);
	}

	private void choose() {
		if (!button.isSelected()) { // a click on the chosen one leaves it chosen
			button.setSelected(true);
			return;
		}
		List<String> calls = new ArrayList<String>();
		calls.add(stringValue("actionon"));
		for (ControlElement sibling : siblings()) {
			if (!(sibling instanceof ControlRadioButton)) continue;
			ControlRadioButton other = (ControlRadioButton) sibling;
			if (!other.button.isSelected()) continue;
			other.button.setSelected(false);
			other.write("variable", false);
			calls.add(other.stringValue("actionoff"));
		}
		write("variable", true);
		act(calls.toArray(new String[0]));
	}
}
