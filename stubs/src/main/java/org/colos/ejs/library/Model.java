// Stands in for the outside simulation library, which no registry serves: the base of a model.
package org.colos.ejs.library;

import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.TranslatorUtil;

/**
 * A model holds the state and the pages of code; its simulation runs them. The public calls hand
 * on to the simulation, so a page's script or another program can drive a running model.
 */
public abstract class Model {
	public static TranslatorUtil __translatorUtil;
	public String[] __theArguments;
	public LauncherApplet __theApplet;

	public boolean _isApplet() {
		return __theApplet != null;
	}

	public LauncherApplet _getApplet() {
		return __theApplet;
	}

	public void _play() {
		_getSimulation().play();
	}

	public void _pause() {
		_getSimulation().pause();
	}

	public void _reset() {
		_getSimulation().reset();
	}

	public void _initialize() {
		_getSimulation().initialize();
	}

	public void _onExit() {
		_getSimulation().onExit();
	}

	public abstract Simulation _getSimulation();

	public abstract View _getView();

	public abstract void _resetModel();

	public abstract void _initializeModel();

	public abstract void _stepModel();

	public abstract void _updateModel();

	public abstract void _freeMemory();

	public abstract HtmlPageInfo _getHtmlPageInfo(String pageKey, LocaleItem localeItem);
}
