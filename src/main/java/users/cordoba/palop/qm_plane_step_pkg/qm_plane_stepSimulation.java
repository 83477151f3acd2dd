package users.cordoba.palop.qm_plane_step_pkg;

/**
 * Ties the model to its view and fixes the frame rate and steps per display.
 */
class qm_plane_stepSimulation
	extends org.colos.ejs.library.Simulation {
	public qm_plane_stepSimulation(qm_plane_step _model, String _name, java.awt.Frame _frame, java.net.URL _codebase, boolean _enableAutoStart) {
		videoUtil = new org.colos.ejs.library.utils.VideoUtil();
		// Unlike the model, this checks that osp_ejs equals "true" instead of only being present.
		try { setUnderEjs("true".equals(System.getProperty("osp_ejs"))); } catch(java.lang.Exception exc) { setUnderEjs(false); }//$NON-NLS-1$  //$NON-NLS-2$
		setCodebase(_codebase);
		setModel(_model);
		// Model and view construction
		_model._simulation = this;
		_model._view = new qm_plane_stepView(this,_name,_frame);
		setView(_model._view);
		if (_model._isApplet()) {
			// "MainWindow" must match the name returned by getMainWindow and used by getModelPane.
			_model._getApplet().captureWindow(_model,"MainWindow"); //$NON-NLS-1$
		}
		// 25 frames per second with one step each gives the rate at which t advances.
		setFPS(25);
		setStepsPerDisplay(_model._getPreferredStepsPerDisplay());
		// Reset the simulation
		if (_enableAutoStart) {
			setAutoplay(true);
			reset();
		}
		else {
			reset();
			setAutoplay(true);
		}
		// The key must match the one registered through _addHtmlPageInfo, otherwise no page is
		// found.
		addDescriptionPage("Description for Plane Wave: Step Scattering", 855, 459);
		// Translations
		setLocaleItem(getLocaleItem(),false);
	}
	public java.util.List<String> getWindowsList() {
		java.util.List<String> _windows = new java.util.ArrayList<String>();
		_windows.add("MainWindow"); //$NON-NLS-1$
		return _windows;
	}
	public String getMainWindow() { return "MainWindow"; } //$NON-NLS-1$
	/**
	 * Reapplies the displayed texts, sizes and tooltips for the current locale. The base class
	 * call comes last, after these properties are set.
	 */
	protected void setViewLocale() {
		getView().getElement( "MainWindow" ) //$NON-NLS-1$
			.setProperty( "title", "Potential Step" ) //$NON-NLS-1$ //$NON-NLS-2$
			.setProperty( "size", "450,700" ); //$NON-NLS-1$ //$NON-NLS-2$
		getView().getElement( "MainPanel" ) //$NON-NLS-1$
			.setProperty( "size", "450,600" ); //$NON-NLS-1$ //$NON-NLS-2$
		getView().getElement( "WaveFunctionPanel" ) //$NON-NLS-1$
			.setProperty( "size", "450,300" ); //$NON-NLS-1$ //$NON-NLS-2$
		getView().getElement( "ViewingPanel" ) //$NON-NLS-1$
			.setProperty( "title", "Wave Function" ) //$NON-NLS-1$ //$NON-NLS-2$
			.setProperty( "titleX", "x" ); //$NON-NLS-1$ //$NON-NLS-2$
		getView().getElement( "izqr" ); //$NON-NLS-1$
		getView().getElement( "izqi" ); //$NON-NLS-1$
		getView().getElement( "izqm" ); //$NON-NLS-1$
		getView().getElement( "derr" ); //$NON-NLS-1$
		getView().getElement( "deri" ); //$NON-NLS-1$
		getView().getElement( "derm" ); //$NON-NLS-1$
		getView().getElement( "PotentialPanel" ) //$NON-NLS-1$
			.setProperty( "size", "450,300" ); //$NON-NLS-1$ //$NON-NLS-2$
		getView().getElement( "ViewingPanel2" ) //$NON-NLS-1$
			.setProperty( "title", "Energy" ) //$NON-NLS-1$ //$NON-NLS-2$
			.setProperty( "titleX", "x" ); //$NON-NLS-1$ //$NON-NLS-2$
		getView().getElement( "potencial12" ); //$NON-NLS-1$
		getView().getElement( "potencial22" ); //$NON-NLS-1$
		getView().getElement( "potencial32" ); //$NON-NLS-1$
		getView().getElement( "Particula_potencial2" ); //$NON-NLS-1$
		getView().getElement( "Energia2" ); //$NON-NLS-1$
		getView().getElement( "Particula_energia12" ); //$NON-NLS-1$
		getView().getElement( "Particula_energia22" ); //$NON-NLS-1$
		getView().getElement( "Flecha" ); //$NON-NLS-1$
		getView().getElement( "Flecha2" ); //$NON-NLS-1$
		getView().getElement( "Texto" ) //$NON-NLS-1$
			.setProperty( "text", "Total" ); //$NON-NLS-1$ //$NON-NLS-2$
		getView().getElement( "Texto2" ) //$NON-NLS-1$
			.setProperty( "text", "Potential" ); //$NON-NLS-1$ //$NON-NLS-2$
		getView().getElement( "controlPanel" ) //$NON-NLS-1$
			.setProperty( "size", "450,32" ); //$NON-NLS-1$ //$NON-NLS-2$
		getView().getElement( "aPanel" ) //$NON-NLS-1$
			.setProperty( "size", "450,16" ); //$NON-NLS-1$ //$NON-NLS-2$
		getView().getElement( "playPauseButton" ) //$NON-NLS-1$
			.setProperty( "size", "25,16" ) //$NON-NLS-1$ //$NON-NLS-2$
			.setProperty( "tooltip", "Start or stop the simulation." ) //$NON-NLS-1$ //$NON-NLS-2$
			.setProperty( "imageOn", "/org/opensourcephysics/resources/controls/images/play.gif" ) //$NON-NLS-1$ //$NON-NLS-2$
			.setProperty( "imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif" ); //$NON-NLS-1$ //$NON-NLS-2$
		getView().getElement( "resetButton" ) //$NON-NLS-1$
			.setProperty( "image", "/org/opensourcephysics/resources/controls/images/reset.gif" ) //$NON-NLS-1$ //$NON-NLS-2$
			.setProperty( "size", "25,16" ) //$NON-NLS-1$ //$NON-NLS-2$
			.setProperty( "tooltip", "Reset the simulation to its initial state." ); //$NON-NLS-1$ //$NON-NLS-2$
		getView().getElement( "real" ) //$NON-NLS-1$
			.setProperty( "text", "Re" ) //$NON-NLS-1$ //$NON-NLS-2$
			.setProperty( "size", "20,16" ); //$NON-NLS-1$ //$NON-NLS-2$
		getView().getElement( "imag" ) //$NON-NLS-1$
			.setProperty( "text", "Im" ) //$NON-NLS-1$ //$NON-NLS-2$
			.setProperty( "size", "20,16" ); //$NON-NLS-1$ //$NON-NLS-2$
		getView().getElement( "mod" ) //$NON-NLS-1$
			.setProperty( "text", "$\\Psi$*$\\Psi$" ) //$NON-NLS-1$ //$NON-NLS-2$
			.setProperty( "size", "50,16" ); //$NON-NLS-1$ //$NON-NLS-2$
		getView().getElement( "incidente" ) //$NON-NLS-1$
			.setProperty( "text", "Inc." ) //$NON-NLS-1$ //$NON-NLS-2$
			.setProperty( "size", "75,16" ); //$NON-NLS-1$ //$NON-NLS-2$
		getView().getElement( "reflejada" ) //$NON-NLS-1$
			.setProperty( "text", "Refl." ) //$NON-NLS-1$ //$NON-NLS-2$
			.setProperty( "size", "75,16" ); //$NON-NLS-1$ //$NON-NLS-2$
		getView().getElement( "total" ) //$NON-NLS-1$
			.setProperty( "text", "Total" ) //$NON-NLS-1$ //$NON-NLS-2$
			.setProperty( "size", "50,16" ); //$NON-NLS-1$ //$NON-NLS-2$
		getView().getElement( "panel" ) //$NON-NLS-1$
			.setProperty( "size", "450,16" ); //$NON-NLS-1$ //$NON-NLS-2$
		getView().getElement( "R" ) //$NON-NLS-1$
			.setProperty( "size", "225,16" ); //$NON-NLS-1$ //$NON-NLS-2$
		// The format pattern sets the label and four decimals, so 0.0718 shows as R=0.0718.
		getView().getElement( "Coef_reflexion" ) //$NON-NLS-1$
			.setProperty( "format", "R=0.0000" ) //$NON-NLS-1$ //$NON-NLS-2$
			.setProperty( "size", "225,16" ); //$NON-NLS-1$ //$NON-NLS-2$
		getView().getElement( "T" ) //$NON-NLS-1$
			.setProperty( "size", "225,16" ); //$NON-NLS-1$ //$NON-NLS-2$
		getView().getElement( "Coef_transmision" ) //$NON-NLS-1$
			.setProperty( "format", "T=0.0000" ) //$NON-NLS-1$ //$NON-NLS-2$
			.setProperty( "size", "225,16" ); //$NON-NLS-1$ //$NON-NLS-2$
		super.setViewLocale();
	}
}
