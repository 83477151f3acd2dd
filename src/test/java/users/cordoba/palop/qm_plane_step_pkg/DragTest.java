/*
 * Drags the handles on the plot with synthetic mouse events and checks the value each one sets,
 * including where that value is clamped. It also checks the wave forms and coefficients that
 * follow from the new value. A press and drag pause time, and a release lets time play again.
 * Handle positions become pixels through the panel's own scale, so the setup waits for the panel's
 * first paint.
 */
package users.cordoba.palop.qm_plane_step_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.displayejs.InteractiveParticle;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

class DragTest {
	private qm_plane_step model;
	private qm_plane_stepView view;

	@BeforeEach
	void start() throws Exception {
		model = new qm_plane_step(new String[0]);
		view = model._view;
		Thread.sleep(100); // painted once, so the plot's scale is known
	}

	@AfterEach
	void close() {
		model._onExit();
	}

	private void mouse(int id, int x, int y) {
		PlottingPanel2D panel = view.ViewingPanel2;
		// While the mouse is pressed or dragged, button 1 is held down; a release carries no held
		// button.
		int modifiers = id == MouseEvent.MOUSE_RELEASED ? 0 : InputEvent.BUTTON1_DOWN_MASK;
		panel.dispatchEvent(new MouseEvent(panel, id, System.currentTimeMillis(), modifiers, x, y, 1, false, MouseEvent.BUTTON1));
	}

	/** Presses the handle where it shows and drags it to the plot's point (x, y), still held. */
	private void drag(InteractiveParticle handle, double x, double y) {
		PlottingPanel2D panel = view.ViewingPanel2;
		// The press lands on the pixel where the handle is drawn, so the plot picks up that
		// handle.
		mouse(MouseEvent.MOUSE_PRESSED, panel.xToPix(handle.getX()), panel.yToPix(handle.getY()));
		mouse(MouseEvent.MOUSE_DRAGGED, panel.xToPix(x), panel.yToPix(y));
	}

	private void release() {
		mouse(MouseEvent.MOUSE_RELEASED, 0, 0);
	}

	@Test
	void theStepHandleSetsVWithinItsClamp() throws Exception {
		InteractiveParticle handle = view.Particula_potencial2;
		double unit = 6.1 / view.ViewingPanel2.getHeight(); // what one pixel is worth in V, at most
		Swing.run(() -> {
			// The drag aims at x=3 but the handle's x stays 0, and V follows y up to about two
			// pixels' worth.
			drag(handle, 3, 2);
			assertEquals(2, model.V, 2 * unit);
			assertEquals(0, model.Vx);
			assertEquals(0, handle.getX());
			assertEquals(model.V, handle.getY());
			assertEquals(model.V, view.potencial22.getSizeY());
			assertEquals(model.V, view.potencial32.getY());
			// V≈2 is above E=1.5, so reflection is total, and the second wave forms (tot2r, tra2r)
			// apply.
			assertEquals(1, model.CR);
			assertEquals(0, model.CT);
			assertEquals("R=1.0000", view.Coef_reflexion.getString());
			assertEquals(model.tot2r, model.izqr);
			assertEquals(model.tra2r, model.derr);
			assertEquals(model.tra2m, model.derm);
			assertTrue(model._simulation.isPaused());
			release();
			assertTrue(model._simulation.isPlaying());
			// Aiming at y=6 and then y=−3 shows V held between −2 and 4.
			drag(handle, 0, 6);
			assertEquals(4, model.V);
			release();
			drag(handle, 0, -3);
			assertEquals(-2, model.V);
			assertEquals(-2, handle.getY());
			// With V=−2 below E, the first wave forms apply again.
			assertEquals(model.tot1r, model.izqr);
			assertEquals(model.tra1r, model.derr);
			release();
		});
	}

	@Test
	void eitherEnergyHandleSetsEWithinItsClampAndKeepsTheChosenWave() throws Exception {
		InteractiveParticle left = view.Particula_energia12, right = view.Particula_energia22;
		Swing.run(() -> {
			view.incidente.doClick();
			// The left handle's x stays at −10, and E stops at its lower clamp of 0.001.
			drag(left, -5, -1);
			assertEquals(0.001, model.E);
			assertEquals(-10, left.getX());
			assertEquals(model.E, view.Energia2.getY());
			assertEquals(model.incr, model.izqr); // the chosen wave stays chosen
			assertEquals(model.tra2r, model.derr); // E below V: the decaying wave
			assertEquals(1, model.CR);
			assertTrue(model._simulation.isPaused());
			release();
			assertTrue(model._simulation.isPlaying());
			view.reflejada.doClick();
			// The right handle's x stays at 10, and E stops at its upper clamp of 4.
			drag(right, 5, 5);
			assertEquals(4, model.E);
			assertEquals(10, right.getX());
			assertEquals(model.E, right.getY());
			assertEquals(model.ref1r, model.izqr);
			assertEquals(model.tra1r, model.derr);
			// With E=4 and V=1, k=√8 and r=√6, so dividing both by √2 gives CR=((2−√3)/(2+√3))².
			assertEquals(model.CR, Math.pow((2 - Math.sqrt(3)) / (2 + Math.sqrt(3)), 2), 1e-12);
			assertEquals(1 - model.CR, model.CT, 1e-12);
			release();
			assertTrue(model._simulation.isPlaying());
		});
	}
}
