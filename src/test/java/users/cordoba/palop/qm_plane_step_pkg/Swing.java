package users.cordoba.palop.qm_plane_step_pkg;

import java.lang.reflect.InvocationTargetException;

import javax.swing.SwingUtilities;

/** Runs test code on the Swing thread, where the running model changes, and passes on its failures. */
final class Swing {
	private Swing() {
	}

	static void run(Runnable task) throws Exception {
		try {
			SwingUtilities.invokeAndWait(task);
		} catch (InvocationTargetException exc) {
			if (exc.getCause() instanceof Error) throw (Error) exc.getCause();
			throw (Exception) exc.getCause();
		}
	}
}
