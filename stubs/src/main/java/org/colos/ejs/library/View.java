// Stands in for the outside simulation library, which no registry serves: the view of a model.
package org.colos.ejs.library;

import java.awt.Component;

import org.colos.ejs.library.control.ControlElement;

/**
 * What the simulation asks of a model's view: its elements by name, and the passing of values
 * between the model and the elements.
 */
public interface View {
	ControlElement getElement(String name);

	Component getComponent(String name);

	void update();

	void reset();

	void read();

	void read(String variable);

	void propagateValues();

	void blockVariable(String variable);
}
