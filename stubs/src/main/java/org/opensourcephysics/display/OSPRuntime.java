// Stands in for the outside simulation library, which no registry serves: the runtime settings.
package org.opensourcephysics.display;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

public class OSPRuntime {
	// which optional tools a program offers; this library has none of them to load
	public static boolean loadTranslatorTool = true, loadVideoTool = true, loadDataTool = true, loadFourierTool = true, loadExportTool = true;

	/** No launcher runs the programs built on this library. */
	public static boolean isLauncherMode() {
		return false;
	}

	/**
	 * Sets an installed look and feel by name (Metal, Nimbus, ...) or by class name, and whether
	 * frames take their decorations from it. An unknown name leaves the look and feel as it was.
	 */
	public static void setLookAndFeel(boolean decorate, String name) {
		String className = name;
		for (UIManager.LookAndFeelInfo installed : UIManager.getInstalledLookAndFeels()) {
			if (installed.getName().equalsIgnoreCase(name)) className = installed.getClassName();
		}
		try {
			UIManager.setLookAndFeel(className);
		} catch (Exception exc) {
			System.err.println("Unknown look and feel: " + name);
		}
		JFrame.setDefaultLookAndFeelDecorated(decorate);
		JDialog.setDefaultLookAndFeelDecorated(decorate);
	}
}
