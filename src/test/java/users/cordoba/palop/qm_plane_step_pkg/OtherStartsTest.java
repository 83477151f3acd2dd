/*
 * Starts the model in the other ways besides the desktop start: as an applet inside a host frame,
 * and as a pane that another program's frame holds. It also checks the start-up options that
 * choose the look and feel and window decoration. The first test follows the applet from init
 * through start and stop. The second compares two paintings of the pane to show that time runs.
 * The last test changes settings that every window shares, then puts them back.
 */
package users.cordoba.palop.qm_plane_step_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.net.URL;
import java.util.Arrays;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JProgressBar;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;

import org.junit.jupiter.api.Test;

/**
 * The applet classes are marked for removal in the JDK, so using them raises removal warnings.
 */
@SuppressWarnings("removal")
class OtherStartsTest {
	@Test
	void theAppletShowsTheRunningModelInsideItAndStopEndsTheRun() throws Exception {
		URL codeBase = new File("target/").toURI().toURL();
		qm_plane_stepApplet applet = new qm_plane_stepApplet();
		// The stub gives the applet a code base under target/, no parameters and no applet
		// context.
		applet.setStub(new AppletStub() {
			public boolean isActive() {
				return true;
			}

			public URL getDocumentBase() {
				return codeBase;
			}

			public URL getCodeBase() {
				return codeBase;
			}

			public String getParameter(String name) {
				return null;
			}

			public AppletContext getAppletContext() {
				return null;
			}

			public void appletResize(int width, int height) {
			}
		});
		JFrame host = new JFrame("Page");
		Swing.run(() -> {
			host.add(applet);
			// The host frame gets the size the model gives for its applet.
			host.setSize(qm_plane_step._getEjsAppletDimension());
			host.setVisible(true);
		});
		try {
			applet.init();
			applet.start();
			qm_plane_step model = (qm_plane_step) applet._model;
			assertSame(model._simulation, applet._simulation);
			// The model's main window content becomes the applet's content pane, and the window
			// itself stays hidden.
			assertSame(model._view.getComponent("MainWindow"), applet.getContentPane());
			assertFalse(model._view.MainWindow.isVisible());
			Thread.sleep(200);
			Swing.run(() -> {
				assertTrue(model.t > 0);
				model._view.incidente.doClick();
				// The test expects initialize to bring izqr back to tot1r even though incidente
				// was clicked. Reset then sets t back to 0 and selects total again.
				applet._initialize();
				assertEquals(model.tot1r, model.izqr);
				applet._reset();
				assertEquals(0, model.t);
				assertTrue(model.total && !model.incidente);
			});
			// After stop, t must stay still for 150 ms and the simulation must no longer be
			// playing.
			applet.stop();
			double stopped = model.t;
			Thread.sleep(150);
			assertEquals(stopped, model.t);
			assertFalse(model._simulation.isPlaying());
		} finally {
			host.dispose();
		}
	}

	private static BufferedImage picture(JComponent pane) throws Exception {
		// The pane is painted into an off-screen image on the Swing thread, so two paintings can
		// be compared pixel by pixel.
		BufferedImage image = new BufferedImage(pane.getWidth(), pane.getHeight(), BufferedImage.TYPE_INT_RGB);
		Swing.run(() -> pane.paint(image.getGraphics()));
		return image;
	}

	private static void addBars(Component component, StringBuilder texts) {
		// The search goes depth first in component order, so the bar texts come out in layout
		// order, each followed by a space.
		if (component instanceof JProgressBar) texts.append(((JProgressBar) component).getString()).append(' ');
		if (component instanceof Container) for (Component child : ((Container) component).getComponents()) addBars(child, texts);
	}

	@Test
	void getModelPaneGivesTheRunningModelForAnotherFrame() throws Exception {
		JFrame frame = new JFrame("Another program");
		JComponent pane = qm_plane_step.getModelPane(new String[0], frame);
		try {
			Swing.run(() -> {
				frame.add(pane);
				frame.pack();
				frame.setVisible(true);
				// No visible frame may have the title "Potential Step", because the model's
				// content must show only in the caller's frame.
				for (Frame other : Frame.getFrames()) assertFalse(other.isVisible() && other.getTitle().equals("Potential Step"));
				StringBuilder bars = new StringBuilder();
				addBars(pane, bars);
				assertEquals("R=0.0718 T=0.9282 ", bars.toString());
			});
			BufferedImage before = picture(pane);
			Thread.sleep(200);
			BufferedImage after = picture(pane);
			// Pixel arrays from paintings taken 200 ms apart must differ, because the curves move
			// with time.
			int[] a = before.getRGB(0, 0, before.getWidth(), before.getHeight(), null, 0, before.getWidth());
			int[] b = after.getRGB(0, 0, after.getWidth(), after.getHeight(), null, 0, after.getWidth());
			assertFalse(Arrays.equals(a, b), "the curves move");
		} finally {
			frame.dispose();
		}
	}

	@Test
	void theLookAndFeelOptionTakesAnInstalledNameOrAClassAndKeepsTheOldForAnUnknownName() throws Exception {
		// The look and feel, System.err and the default decoration are shared by every window, so
		// all three are saved here and restored in finally.
		LookAndFeel before = UIManager.getLookAndFeel();
		PrintStream err = System.err;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		try {
			qm_plane_step._common_initialization(new String[] { "-_lookAndFeel", "Nimbus", "-_doNotDecorateWindows" });
			assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
			assertFalse(JFrame.isDefaultLookAndFeelDecorated());
			System.setErr(new PrintStream(printed, true));
			// An unknown name leaves Nimbus in place and prints the name on System.err.
			qm_plane_step._common_initialization(new String[] { "-_lookAndFeel", "NoSuchLook" });
			assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
			assertTrue(printed.toString().contains("NoSuchLook"));
			// A full class name is also taken as the look and feel, and -_decorateWindows turns
			// default decoration on.
			qm_plane_step._common_initialization(new String[] { "-_lookAndFeel", "javax.swing.plaf.metal.MetalLookAndFeel", "-_decorateWindows" });
			assertEquals("Metal", UIManager.getLookAndFeel().getName());
			assertTrue(JFrame.isDefaultLookAndFeelDecorated());
			// a flag left without its name, as the last argument, changes nothing
			assertTrue(qm_plane_step._common_initialization(new String[] { "-_doNotDecorateWindows", "-_lookAndFeel" }));
			assertEquals("Metal", UIManager.getLookAndFeel().getName());
		} finally {
			System.setErr(err);
			UIManager.setLookAndFeel(before);
			JFrame.setDefaultLookAndFeelDecorated(false);
		}
	}
}
