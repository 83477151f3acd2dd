/*
 * Checks the description page: opening it from the plot's popup menu, and finding the page for a
 * locale. The first test finds windows and components through the window list, because the page
 * opens in a frame of its own. The second test registers pages under test keys, then checks that
 * an exact locale wins, that "_default_" is the fallback, and that a locale it does not know gives
 * no page.
 */
package users.cordoba.palop.qm_plane_step_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import org.colos.ejs.library.utils.LocaleItem;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.drawing2d.PlottingPanel2D;
import org.opensourcephysics.tools.ResourceLoader;

class PageTest {
	private static final String KEY = "Description for Plane Wave: Step Scattering";

	/**
	 * Returns the first showing component of the type, searching depth first. Hidden matches are
	 * skipped so that a leftover popup or page does not count.
	 */
	private static <T> T find(Component component, Class<T> type) {
		if (type.isInstance(component) && component.isShowing()) return type.cast(component);
		if (!(component instanceof Container)) return null;
		for (Component child : ((Container) component).getComponents()) {
			T found = find(child, type);
			if (found != null) return found;
		}
		return null;
	}

	/**
	 * Every window is searched in the order Window.getWindows returns them.
	 */
	private static <T> T findShowing(Class<T> type) {
		for (Window window : Window.getWindows()) {
			T found = find(window, type);
			if (found != null) return found;
		}
		return null;
	}

	@Test
	void theDescriptionOpensFromThePlotsMenu() throws Exception {
		qm_plane_step model = new qm_plane_step(new String[0]);
		JFrame[] page = new JFrame[1];
		try {
			Swing.run(() -> {
				PlottingPanel2D plot = model._view.ViewingPanel2;
				// Pressing button 3 at pixel (100, 100) marks a popup trigger, which opens the
				// plot's menu.
				plot.dispatchEvent(new MouseEvent(plot, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), InputEvent.BUTTON3_DOWN_MASK, 100, 100, 1, true, MouseEvent.BUTTON3));
				JPopupMenu menu = findShowing(JPopupMenu.class);
				assertEquals(1, menu.getComponentCount());
				JMenuItem entry = (JMenuItem) menu.getComponent(0);
				assertEquals(KEY, entry.getText());
				entry.doClick();
				for (Window window : Window.getWindows()) {
					if (window.isShowing() && window instanceof JFrame && KEY.equals(((JFrame) window).getTitle())) page[0] = (JFrame) window;
				}
				assertNotNull(page[0]);
				// The page frame takes the size the page was registered with.
				assertEquals(new Dimension(855, 459), page[0].getSize());
			});
			JEditorPane text = find(page[0], JEditorPane.class);
			// The page is polled for up to 50 × 100 ms, about five seconds, because its text may
			// load after setPage returns.
			for (int i = 0; i < 50 && !text.getText().contains("decays"); i++) Thread.sleep(100);
			assertTrue(text.getPage().toString().endsWith("/users/cordoba/palop/step/plane_step.html"));
			assertTrue(text.getText().contains("Plane Wave: Step Scattering"));
		} finally {
			if (page[0] != null) page[0].dispose();
			model._onExit();
		}
	}

	@Test
	void theLookupPrefersTheExactLocaleThenTheDefaultAndSkipsUnknownLocales() {
		LocaleItem spanish = LocaleItem.getLocaleItem("es"), english = LocaleItem.getLocaleItem("en_US");
		LocaleItem anyLocale = LocaleItem.getLocaleItem("_default_");
		assertTrue(anyLocale.isDefaultItem());
		assertFalse(spanish.isDefaultItem());
		// Asking for the unknown name "Nowhere" gives a null locale.
		assertNull(LocaleItem.getLocaleItem("Nowhere"));
		qm_plane_step._addHtmlPageInfo("both", "es", "Spanish", "/es.html");
		qm_plane_step._addHtmlPageInfo("both", "_default_", "Default", "/default.html");
		assertEquals("Spanish", qm_plane_step._getHtmlPageClassInfo("both", spanish).getTitle());
		// No page is registered for en_US, so the "_default_" page is used.
		assertEquals("Default", qm_plane_step._getHtmlPageClassInfo("both", english).getTitle());
		qm_plane_step._addHtmlPageInfo("Spanish only", "es", "Spanish", "/es.html");
		// Without a "_default_" entry, a locale with no page of its own gets null.
		assertNull(qm_plane_step._getHtmlPageClassInfo("Spanish only", english));
		qm_plane_step._addHtmlPageInfo("unknown locale", "xx_Nowhere", "Nowhere", "/nowhere.html");
		// A page registered under a locale the lookup does not know is never found, not even for
		// the default locale.
		assertNull(qm_plane_step._getHtmlPageClassInfo("unknown locale", anyLocale));
		assertNull(qm_plane_step._getHtmlPageClassInfo("never registered", anyLocale));
		// Initialization registers the model's own page, and its link must resolve to a resource.
		qm_plane_step._common_initialization(new String[0]);
		String link = qm_plane_step._getHtmlPageClassInfo(KEY, spanish).getLink();
		assertNotNull(ResourceLoader.getResource(link));
	}
}
