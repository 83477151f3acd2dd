// Stands in for the outside simulation library, which no registry serves: a check box of a view.
package org.colos.ejs.library.control.swing;

import java.awt.Insets;

import javax.swing.JCheckBox;

import org.colos.ejs.library.control.ControlElement;

/** A JCheckBox that shows its boolean variable, and writes it when clicked. */
public class ControlCheckBox extends ControlElement {
	private final JCheckBox box = new JCheckBox();

	public ControlCheckBox() {
		// the text fits a narrow grid cell
		box.setMargin(new Insets(0, 0, 0, 0));
		box.setIconTextGap(2);
		box.addActionListener(event -> {
			write("variable", box.isSelected());
			act();
		});
	}

	@Override
	public Object getObject() {
		return box;
	}

	@Override
	protected void apply(String property, Object value) {
		if ("variable".equals(property) || "selected".equals(property)) box.setSelected(toBoolean(value));
		else super.apply(property, value);
	}
}
