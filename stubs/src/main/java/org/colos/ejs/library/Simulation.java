// Stands in for the outside simulation library, which no registry serves: what runs a model.
package org.colos.ejs.library;

import java.awt.Dimension;
import java.awt.Window;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.Timer;

import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtil;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * Joins a model and its view and runs time on a Swing timer: each tick steps the model, updates
 * it and updates the view, all on the Swing thread.
 */
public class Simulation {
	private static String pathToLibrary;
	public VideoUtil videoUtil;
	private Model model;
	private View view;
	private boolean underEjs, autoplay;
	private URL codebase;
	private int fps = 10, stepsPerDisplay = 1;
	private Timer timer;
	private LocaleItem localeItem = LocaleItem.getLocaleItem("_default_");
	// key -> size of the window that shows the page
	private final Map<String, Dimension> descriptionPages = new LinkedHashMap<String, Dimension>();

	public static void setPathToLibrary(String path) {
		pathToLibrary = path;
	}

	public void setUnderEjs(boolean underEjs) {
		this.underEjs = underEjs;
	}

	public void setCodebase(URL codebase) {
		this.codebase = codebase;
	}

	public void setModel(Model model) {
		this.model = model;
	}

	public Model getModel() {
		return model;
	}

	public void setView(View view) {
		this.view = view;
	}

	public View getView() {
		return view;
	}

	public void setFPS(int fps) {
		this.fps = fps;
		if (timer != null) timer.setDelay(1000 / fps);
	}

	public void setStepsPerDisplay(int steps) {
		stepsPerDisplay = steps;
	}

	public void setAutoplay(boolean autoplay) {
		this.autoplay = autoplay;
	}

	/** Back to the model's start values, shown, and running again when autoplay is on. */
	public void reset() {
		pause();
		model._resetModel();
		model._initializeModel();
		model._updateModel();
		view.reset();
		view.update();
		if (autoplay) play();
	}

	public void initialize() {
		model._initializeModel();
		model._updateModel();
		view.update();
	}

	public void play() {
		if (timer == null) timer = new Timer(1000 / fps, e -> step());
		timer.start();
	}

	public void pause() {
		if (timer != null) timer.stop();
	}

	public boolean isPlaying() {
		return timer != null && timer.isRunning();
	}

	public boolean isPaused() {
		return !isPlaying();
	}

	private void step() {
		for (int i = 0; i < stepsPerDisplay; i++) model._stepModel();
		model._updateModel();
		view.update();
	}

	/** A view variable that a user changed goes into the model. */
	public void apply(String variable) {
		view.read(variable);
	}

	public void updateAfterModelAction() {
		model._updateModel();
		view.update();
	}

	public void addDescriptionPage(String key, int width, int height) {
		descriptionPages.put(key, new Dimension(width, height));
	}

	public List<String> getDescriptionPages() {
		return new ArrayList<String>(descriptionPages.keySet());
	}

	/** Opens the page registered under the key, in the current locale, in a window of its own. */
	public void showDescriptionPage(String key) {
		HtmlPageInfo info = model._getHtmlPageInfo(key, localeItem);
		URL url = info == null ? null : ResourceLoader.getResource(info.getLink());
		if (url == null) {
			System.err.println("Description page not found: " + key);
			return;
		}
		JEditorPane page = new JEditorPane();
		page.setEditable(false);
		try {
			page.setPage(url);
		} catch (IOException exc) {
			page.setText(exc.toString());
		}
		JFrame frame = new JFrame(info.getTitle());
		frame.getContentPane().add(new JScrollPane(page));
		frame.setSize(descriptionPages.get(key));
		frame.setVisible(true);
	}

	public LocaleItem getLocaleItem() {
		return localeItem;
	}

	public void setLocaleItem(LocaleItem item, boolean flag) {
		localeItem = item;
		setViewLocale();
	}

	/** A model's simulation sets its texts for the locale here; the properties apply at once. */
	protected void setViewLocale() {
	}

	public List<String> getWindowsList() {
		return new ArrayList<String>();
	}

	public String getMainWindow() {
		return null;
	}

	/** Windows out of the page are not offered: the applet shows the captured main window. */
	public void initEmersion() {
	}

	/** The model reads its own options; the simulation takes none. */
	public void processArguments(String[] args) {
	}

	/** Stops the time, closes the view's windows and frees what the model holds. */
	public void onExit() {
		pause();
		for (String name : getWindowsList()) {
			Object window = view.getElement(name).getObject();
			if (window instanceof Window) ((Window) window).dispose();
		}
		model._freeMemory();
	}
}
