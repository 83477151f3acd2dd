/*
 * Drives the running model through its Swing controls and checks that the model's values and the
 * view's widgets agree afterwards. Each test builds a new model with no arguments, which starts
 * with time running. Each test ends by exiting that model. Reads and clicks go through Swing.run,
 * so they happen on the Swing thread, where the model changes. Sleeps between those calls let the
 * timer step time, so the tests can check whether t moves.
 */
package users.cordoba.palop.qm_plane_step_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.displayejs.InteractivePoligon;

class ControlsTest {
	private qm_plane_step model;
	private qm_plane_stepView view;

	@BeforeEach
	void start() {
		// A new model for each test keeps one test's clicks and values from reaching the next.
		model = new qm_plane_step(new String[0]);
		view = model._view;
	}

	@AfterEach
	void close() {
		// Exiting pauses the timer, so no model keeps stepping after its test.
		model._onExit();
	}

	/**
	 * The test only checks the ending of the image description, so the icon is expected to be an
	 * ImageIcon built from an image path.
	 */
	private static String image(AbstractButton button) {
		return ((ImageIcon) button.getIcon()).getDescription();
	}

	/** t after the given time, read on the Swing thread. */
	private double tAfter(long millis) throws Exception {
		Thread.sleep(millis);
		// A one-slot array lets the lambda hand the value back, because a lambda cannot assign a
		// local variable.
		double[] t = new double[1];
		Swing.run(() -> t[0] = model.t);
		return t[0];
	}

	@Test
	void playPauseStopsAndResumesTime() throws Exception {
		// The sleep lets the timer tick before the button is read, so the button shows its playing
		// state (pause.gif).
		Thread.sleep(100);
		Swing.run(() -> {
			assertEquals("Start or stop the simulation.", view.playPauseButton.getToolTipText());
			assertTrue(image(view.playPauseButton).endsWith("pause.gif"));
			view.playPauseButton.doClick();
			assertTrue(model._simulation.isPaused());
			assertTrue(image(view.playPauseButton).endsWith("play.gif"));
		});
		double paused = tAfter(0);
		// While paused, 200 ms of sleep must leave t exactly where it was.
		assertEquals(paused, tAfter(200));
		Swing.run(() -> view.playPauseButton.doClick());
		assertTrue(tAfter(200) > paused);
		Swing.run(() -> assertTrue(image(view.playPauseButton).endsWith("pause.gif")));
	}

	@Test
	void resetRestoresTheStartAndRunsAgain() throws Exception {
		Swing.run(() -> {
			view.incidente.doClick();
			view.real.doClick();
			// With E=0.5 below V=2 the wave is fully reflected, so R=1.0000, which proves reset
			// has something to undo.
			model.E = 0.5;
			model.V = 2;
			model._simulation.updateAfterModelAction();
			assertEquals("R=1.0000", view.Coef_reflexion.getString());
			view.resetButton.doClick();
			assertEquals(1.5, model.E);
			assertEquals(1.0, model.V);
			assertEquals(0.0, model.t);
			assertTrue(model.total && !model.incidente && !model.reflejada);
			assertTrue(view.total.isSelected() && !view.incidente.isSelected());
			assertTrue(view.real.isSelected() && view.izqr.isVisible());
			assertEquals(model.tot1r, model.izqr);
			assertEquals(model.tra1r, model.derr);
			// From E=1.5 and V=1, the constraint values give k=√3 and r=1, so R=((√3−1)/(√3+1))² ≈
			// 0.0718.
			assertEquals("R=0.0718", view.Coef_reflexion.getString());
			assertEquals("T=0.9282", view.Coef_transmision.getString());
			assertTrue(model._simulation.isPlaying());
		});
	}

	@Test
	void eachCheckBoxHidesAndShowsBothCurvesOfItsKind() throws Exception {
		JCheckBox[] boxes = { view.real, view.imag, view.mod };
		InteractivePoligon[][] curves = { { view.izqr, view.derr }, { view.izqi, view.deri }, { view.izqm, view.derm } };
		Swing.run(() -> {
			// Kinds 0, 1 and 2 pair each box with its two curves in the curves array. One click
			// must hide only that kind's two curves, and a second click must show them again.
			for (int kind = 0; kind < 3; kind++) {
				boxes[kind].doClick();
				for (int other = 0; other < 3; other++) {
					for (InteractivePoligon curve : curves[other]) assertEquals(other != kind, curve.isVisible());
				}
				boxes[kind].doClick();
				for (InteractivePoligon curve : curves[kind]) assertTrue(curve.isVisible());
			}
			// After each box has been clicked twice, all three flags are back on.
			assertTrue(model.real && model.imag && model.modu);
		});
	}

	@Test
	void theRadioButtonsChooseOneLeftWaveAndKeepIt() throws Exception {
		Swing.run(() -> {
			view.incidente.doClick();
			assertTrue(model.incidente && !model.reflejada && !model.total);
			assertEquals(model.incr, model.izqr);
			assertEquals(model.incm, model.izqm);
			assertEquals(model.tra1r, model.derr);
		});
		// The choice must survive time steps, not only the click that made it.
		Thread.sleep(150); // a few steps of time
		Swing.run(() -> {
			assertTrue(model.incidente && !model.reflejada && !model.total);
			assertTrue(view.incidente.isSelected() && !view.reflejada.isSelected() && !view.total.isSelected());
			view.reflejada.doClick();
			assertEquals(model.ref1r, model.izqr);
			// below the step the reflected wave takes its other form
			model.E = 0.5;
			// E was set without an update, so switching away and back makes the radio button
			// recompute izqr with the new E. That picks the ref2 forms.
			view.total.doClick();
			view.reflejada.doClick();
			assertEquals(model.ref2r, model.izqr);
			assertEquals(model.ref2i, model.izqi);
			assertTrue(!model.incidente && model.reflejada && !model.total);
			assertTrue(!view.incidente.isSelected() && view.reflejada.isSelected() && !view.total.isSelected());
			view.total.doClick();
			assertEquals(model.tot2r, model.izqr);
			view.total.doClick(); // a click on the chosen one changes nothing
			assertTrue(model.total && view.total.isSelected());
		});
	}

	@Test
	void modelPagesTurnTimeAndConstraintsOffAndOn() throws Exception {
		// "Time Evolution" is the page whose disabling stops t, and enabling it lets t run again.
		Swing.run(() -> model._setPageEnabled("Time Evolution", false));
		double stopped = tAfter(50);
		assertEquals(stopped, tAfter(200));
		Swing.run(() -> model._setPageEnabled("Time Evolution", true));
		assertTrue(tAfter(200) > stopped);
		Swing.run(() -> {
			// With the constraints off, k and CR keep their values from E=1.5: k=√(2·1.5)=√3 and
			// CR=0.0718. When the page is on again, k becomes √(2·3)=√6.
			model._setPageEnabled("Constraints Page", false);
			model.E = 3;
			model._simulation.updateAfterModelAction();
			assertEquals(Math.sqrt(3), model.k, 1e-12);
			assertEquals(0.0718, model.CR, 1e-4);
			model._setPageEnabled("Constraints Page", true);
			model._simulation.updateAfterModelAction();
			assertEquals(Math.sqrt(6), model.k, 1e-12);
		});
		// System.out is swapped for a buffer to catch the message about the unknown page, and it
		// is restored in finally even when a check fails.
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			Swing.run(() -> model._setPageEnabled("No Such Page", false));
		} finally {
			System.setOut(out);
		}
		assertTrue(printed.toString().contains("Page not found: No Such Page"));
		// An unknown page name must not stop time.
		assertTrue(tAfter(100) > stopped);
	}

	@Test
	void theBarsFollowReflectionAndTransmission() throws Exception {
		Swing.run(() -> {
			assertEquals(72, view.Coef_reflexion.getValue()); // of 1000 steps: CR = 0.0718
			// E=0.5 below V=1 gives full reflection, so the reflection bar is at its maximum and
			// the transmission bar at its minimum.
			model.E = 0.5;
			model._simulation.updateAfterModelAction();
			assertEquals("R=1.0000", view.Coef_reflexion.getString());
			assertEquals("T=0.0000", view.Coef_transmision.getString());
			assertEquals(view.Coef_reflexion.getMaximum(), view.Coef_reflexion.getValue());
			assertEquals(view.Coef_transmision.getMinimum(), view.Coef_transmision.getValue());
			model.E = 4;
			model._simulation.updateAfterModelAction();
			// The bar text shows CR rounded to four decimals.
			assertEquals(String.format("R=%.4f", model.CR), view.Coef_reflexion.getString());
			assertFalse(view.Coef_transmision.getString().equals("T=0.0000"));
		});
	}
}
