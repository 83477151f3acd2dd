// Stands in for the outside simulation library, which no registry serves: a window of a view.
package org.colos.ejs.library.control.swing;

import java.awt.Container;
import java.awt.Rectangle;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

import org.colos.ejs.library.control.ControlElement;

/**
 * A JFrame. One that waits for the reset shows at the view's first reset. Closing it runs its
 * onExit and, when exit is true, ends the program.
 */
public class ControlFrame extends ControlElement {
	private final JFrame frame = new JFrame(screen());
	private boolean waitForReset, wanted, resetDone, placed;

	public ControlFrame() {
		frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		frame.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent event) {
				String onExit = stringValue("onExit");
				if (onExit != null) invoke(onExit);
				if (isTrue("exit")) System.exit(0);
				frame.setVisible(false);
			}
		});
	}

	@Override
	public Object getObject() {
		return frame;
	}

	@Override
	protected Container getContainer() {
		return frame.getContentPane();
	}

	@Override
	protected void apply(String property, Object value) {
		switch (property) {
		case "title":
			frame.setTitle(value.toString());
			break;
		case "size":
			frame.setSize(toDimension(value));
			break;
		case "background":
			frame.getContentPane().setBackground(toColor(value));
			break;
		case "waitForReset":
			waitForReset = toBoolean(value);
			break;
		case "visible":
			wanted = toBoolean(value);
			show();
			break;
		default:
			super.apply(property, value);
		}
	}

	@Override
	protected void reset() {
		resetDone = true;
		show();
	}

	private void show() {
		// a window whose content shows elsewhere (an applet, another program's frame) stays hidden
		boolean own = frame.getContentPane().getParent() == frame.getLayeredPane() && !isCallersWindow();
		if (!wanted || !own) frame.setVisible(false);
		else if (resetDone || !waitForReset) {
			if (!placed) {
				Rectangle screen = frame.getGraphicsConfiguration().getBounds();
				frame.setLocation(screen.x, screen.y);
				placed = true;
			}
			frame.setVisible(true);
		}
	}
}
