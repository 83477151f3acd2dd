// Stands in for the outside simulation library, which no registry serves: the base of a model's applet.
package org.colos.ejs.library;

import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;

import javax.swing.JApplet;
import javax.swing.SwingUtilities;

/** An applet that shows a model's main window inside the page. */
@SuppressWarnings({ "deprecation", "removal" })
public class LauncherApplet extends JApplet {
	private static final long serialVersionUID = 1L;
	public Model _model;
	public Simulation _simulation;
	public View _view;

	/** The Frame that holds the applet, or null. */
	public Frame getParentFrame() {
		Window window = SwingUtilities.getWindowAncestor(this);
		return window instanceof Frame ? (Frame) window : null;
	}

	/** The named window's content shows inside the applet; the window itself stays hidden. */
	public void captureWindow(Model model, String name) {
		Object window = model._getView().getElement(name).getObject();
		if (window instanceof Window) ((Window) window).setVisible(false);
		setContentPane((Container) model._getView().getComponent(name));
		validate();
	}
}
