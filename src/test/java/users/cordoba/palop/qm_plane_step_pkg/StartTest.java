/*
 * Starts the model the desktop way and checks the opening window and its titles, the first curve's
 * values, and that time runs.
 */
package users.cordoba.palop.qm_plane_step_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JFrame;

import org.junit.jupiter.api.Test;

class StartTest {
	@Test
	void theDesktopStartShowsTheComputedWaveAndRunsTime() throws Exception {
		String[] args = {};
		assertTrue(qm_plane_step._common_initialization(args));
		qm_plane_step model = new qm_plane_step(args);
		try {
			qm_plane_stepView view = model._view;
			Swing.run(() -> {
				JFrame window = (JFrame) view.MainWindow;
				assertTrue(window.isShowing());
				assertEquals("Potential Step", window.getTitle());
				assertEquals("R=0.0718", view.Coef_reflexion.getString());
				assertEquals("T=0.9282", view.Coef_transmision.getString());
				double[] xs = view.izqr.getX(), ys = view.izqr.getY();
				assertEquals(200, xs.length);
				assertEquals(-10, xs[0], 1e-12);
				double x = xs[50], k = model.k, r = model.r, e = model.E, t = model.t;
				// The point at index 50 must equal cos(kx−Et) + (k−r)·cos(kx+Et)/(k+r), computed
				// from the model's current k, r, E and t.
				assertEquals(Math.cos(k * x - e * t) + (k - r) * Math.cos(k * x + e * t) / (k + r), ys[50], 1e-9);
			});
			double before = model.t;
			Thread.sleep(400);
			assertTrue(model._simulation.isPlaying());
			// At 0.02 a frame, 0.04 needs only two frames in 400 ms, which leaves room for a slow
			// timer.
			assertTrue(model.t >= before + 0.04, "t advances by 0.02 a frame while it plays");
		} finally {
			model._onExit();
		}
	}
}
