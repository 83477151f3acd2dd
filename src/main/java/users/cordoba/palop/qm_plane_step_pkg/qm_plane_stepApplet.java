/*
 * Runs the step model as an applet. The static block turns off optional OSP tools before any
 * instance exists. init registers the search paths and description page, builds the model with the
 * applet as owner, and starts the simulation through initEmersion. _reset, _initialize and stop
 * forward to the model.
 */
package users.cordoba.palop.qm_plane_step_pkg;

public class qm_plane_stepApplet
	extends org.colos.ejs.library.LauncherApplet {
	static {
		org.opensourcephysics.display.OSPRuntime.loadTranslatorTool = false;
		org.opensourcephysics.display.OSPRuntime.loadVideoTool = false;
		org.opensourcephysics.display.OSPRuntime.loadDataTool = false;
		org.opensourcephysics.display.OSPRuntime.loadFourierTool = false;
		org.opensourcephysics.display.OSPRuntime.loadExportTool = false;
	}
	public void init() {
		super.init();
		org.opensourcephysics.tools.ResourceLoader.addAppletSearchPath("/users/cordoba/palop/"); //$NON-NLS-1$
		org.opensourcephysics.tools.ResourceLoader.addSearchPath(getCodeBase()+"users/cordoba/palop/"); //$NON-NLS-1$
		org.opensourcephysics.tools.ResourceLoader.addSearchPath("users/cordoba/palop/"); //$NON-NLS-1$
		qm_plane_step._addHtmlPageInfo("Description for Plane Wave: Step Scattering", "_default_", "Description for Plane Wave: Step Scattering", "/users/cordoba/palop/step/plane_step.html"); //$NON-NLS-1$  //$NON-NLS-2$  //$NON-NLS-3$  //$NON-NLS-4$ 
		// With a parent frame, the model's MainWindow is created in that frame; otherwise the
		// model is built with no window name or frame.
		if (getParentFrame()!=null) {
			_model = new qm_plane_step("MainWindow",getParentFrame(),getCodeBase(),this,null,true); //$NON-NLS-1$
			_simulation = _model._getSimulation();
			_view = _model._getView();
		}
		else {
			_model = new qm_plane_step(null,null,getCodeBase(),this,null,true);
			_simulation = _model._getSimulation();
			_view = _model._getView();
		}
		_simulation.initEmersion();
	}
	public void _reset() {
		_model._reset();
	}
	public void _initialize() {
		_model._initialize();
	}
	public void stop() {
		_model._onExit();
	}
}
