/*
 * Builds and drives the Swing window for a potential-step simulation, and keeps the model's fields
 * and the view's named variables in step in both directions. The constructor wires the view to the
 * model, resets the model, and builds every display element through createControl on the Swing
 * event thread. After that, user edits come back through read(String), and propagateValues pushes
 * model values out to the widgets. A per-variable boolean flag links the two directions:
 * blockVariable clears it so propagateValues stops overwriting that widget, and read(String) or
 * reset sets it again. reset restores each element's fixed properties and then re-enables every
 * flag.
 */
package users.cordoba.palop.qm_plane_step_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlAnalyticCurve;
import org.colos.ejs.library.control.displayejs.ControlArrow;
import org.colos.ejs.library.control.displayejs.ControlParticle;
import org.colos.ejs.library.control.displayejs.ControlText;
import org.colos.ejs.library.control.swing.ControlBar;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlCheckBox;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlPlottingPanel;
import org.colos.ejs.library.control.swing.ControlRadioButton;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.opensourcephysics.displayejs.InteractiveArrow;
import org.opensourcephysics.displayejs.InteractiveParticle;
import org.opensourcephysics.displayejs.InteractivePoligon;
import org.opensourcephysics.displayejs.InteractiveText;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

/**
 * A class to define the customized view for the Simulation. It must extend EjsControl
 */
class qm_plane_stepView extends EjsControl implements View {
	/**
	 * Simulation that owns this view; the constructor keeps it, and propagateValues queries it on
	 * every pass for its playing and paused state.
	 */
	private qm_plane_stepSimulation          _simulation;
	/**
	 * Model whose public fields are copied in read(String) and out in propagateValues; it is taken
	 * from the simulation and cast, so the simulation must hold a qm_plane_step model.
	 */
	private qm_plane_step                    _model;

	/**
	 * Declared as a plain Component rather than a Frame, because createControl only casts the
	 * object returned by the frame element to Component.
	 */
	public Component 				MainWindow; 		// Frame

	public JPanel 				MainPanel; 		// GridPanel

	public JPanel 				WaveFunctionPanel; 		// BorderPanel

	/**
	 * Upper plot that holds the six wave-function curves: three on the left half of the x range
	 * and three on the right.
	 */
	public PlottingPanel2D 				ViewingPanel; 		// PlottingPanel

	/**
	 * Curve drawn over x from -10 to 0; its y expression comes from the model string izqr, and the
	 * real checkbox decides whether it is shown.
	 */
	public InteractivePoligon 				izqr; 		// AnalyticCurve

	public InteractivePoligon 				izqi; 		// AnalyticCurve

	public InteractivePoligon 				izqm; 		// AnalyticCurve

	/**
	 * Counterpart of izqr for x from 0 to 10, so the two halves meet at x = 0, where the potential
	 * step is drawn in the lower plot.
	 */
	public InteractivePoligon 				derr; 		// AnalyticCurve

	public InteractivePoligon 				deri; 		// AnalyticCurve

	public InteractivePoligon 				derm; 		// AnalyticCurve

	public JPanel 				PotentialPanel; 		// BorderPanel

	/**
	 * Lower plot that draws the potential step, the energy line, their draggable handles and a
	 * small two-entry legend.
	 */
	public PlottingPanel2D 				ViewingPanel2; 		// PlottingPanel

	/**
	 * The three potencial segments together trace the step: flat at 0 for x below 0, vertical at x
	 * = 0, then flat at height V out to x = 10.
	 */
	public InteractiveArrow 				potencial12; 		// Arrow

	public InteractiveArrow 				potencial22; 		// Arrow

	public InteractiveArrow 				potencial32; 		// Arrow

	/**
	 * Draggable handle sitting on the top of the step at (Vx, V).
	 */
	public InteractiveParticle 				Particula_potencial2; 		// Particle

	public InteractiveArrow 				Energia2; 		// Arrow

	/**
	 * The two energia particles are handles on the same horizontal energy line, at x positions Ex1
	 * and Ex2 and both at height E.
	 */
	public InteractiveParticle 				Particula_energia12; 		// Particle

	public InteractiveParticle 				Particula_energia22; 		// Particle

	public InteractiveArrow 				Flecha; 		// Arrow

	public InteractiveArrow 				Flecha2; 		// Arrow

	public InteractiveText 				Texto; 		// Text

	public InteractiveText 				Texto2; 		// Text

	public JPanel 				controlPanel; 		// GridPanel

	public JPanel 				aPanel; 		// GridPanel

	/**
	 * Two-state button kept in a JButton field; its state follows the _isPaused variable that
	 * propagateValues refreshes.
	 */
	public JButton 				playPauseButton; 		// TwoStateButton

	public JButton 				resetButton; 		// Button

	public JCheckBox 				real; 		// CheckBox

	public JCheckBox 				imag; 		// CheckBox

	public JCheckBox 				mod; 		// CheckBox

	public JRadioButton 				incidente; 		// RadioButton

	public JRadioButton 				reflejada; 		// RadioButton

	public JRadioButton 				total; 		// RadioButton

	public JPanel 				panel; 		// BorderPanel

	public JPanel 				R; 		// BorderPanel

	/**
	 * Progress bars that show the reflection and transmission values CR and CT on a fixed 0 to 1
	 * scale.
	 */
	public JProgressBar 				Coef_reflexion; 		// Bar

	public JPanel 				T; 		// BorderPanel

	public JProgressBar 				Coef_transmision; 		// Bar

	/**
	 * One flag per model variable exchanged with the view, all starting true so that the first
	 * propagateValues pushes every value. A false flag means the view currently holds that
	 * variable and the model's copy must not overwrite it; read(String) and reset set the flags
	 * back to true.
	 */
	private boolean __V_canBeChanged__ = true, __Vx_canBeChanged__ = true, __E_canBeChanged__ = true, __Ex1_canBeChanged__ = true, __Ex2_canBeChanged__ = true, __k_canBeChanged__ = true, __r_canBeChanged__ = true, __t_canBeChanged__ = true, __incr_canBeChanged__ = true, __inci_canBeChanged__ = true, __incm_canBeChanged__ = true, __ref1r_canBeChanged__ = true, __ref1i_canBeChanged__ = true, __ref1m_canBeChanged__ = true, __ref2r_canBeChanged__ = true, __ref2i_canBeChanged__ = true, __ref2m_canBeChanged__ = true, __tot1r_canBeChanged__ = true, __tot1i_canBeChanged__ = true, __tot1m_canBeChanged__ = true, __tot2r_canBeChanged__ = true, __tot2i_canBeChanged__ = true, __tot2m_canBeChanged__ = true, __tra1r_canBeChanged__ = true, __tra1i_canBeChanged__ = true, __tra1m_canBeChanged__ = true, __tra2r_canBeChanged__ = true, __tra2i_canBeChanged__ = true, __tra2m_canBeChanged__ = true, __imag_canBeChanged__ = true, __real_canBeChanged__ = true, __modu_canBeChanged__ = true, __akk_canBeChanged__ = true, __akr_canBeChanged__ = true, __izqr_canBeChanged__ = true, __izqi_canBeChanged__ = true, __izqm_canBeChanged__ = true, __derr_canBeChanged__ = true, __deri_canBeChanged__ = true, __derm_canBeChanged__ = true, __incidente_canBeChanged__ = true, __reflejada_canBeChanged__ = true, __total_canBeChanged__ = true, __CR_canBeChanged__ = true, __CT_canBeChanged__ = true;


	/**
	 * Constructor
	 */
	public qm_plane_stepView(qm_plane_stepSimulation _simulation, String _currentView, Frame _frame) {
		// The superclass constructor runs first and receives the simulation, the name of the
		// current view and the parent frame; _currentView and _frame are not used anywhere else in
		// this class.
		super(_simulation,_currentView,_frame);
		this._simulation = _simulation;
		// The cast fails with ClassCastException if the simulation returns a model of any other
		// type, so this view is tied to qm_plane_step.
		this._model      = (qm_plane_step) _simulation.getModel();
		// Back-reference set before any element exists, so the model can reach the view once later
		// callbacks arrive.
		_model._view = this;
		// Registers the simulation and model under the names "_simulation" and "_model"; the
		// action strings given to elements in createControl, such as "_model._onExit()", begin
		// with these names.
		addTarget("_simulation",_simulation);
		addTarget("_model",_model);
		// The model is reset before initialize and the first update, so the values pushed out
		// first are its initial ones, not leftovers from an earlier state.
		_model._resetModel();
		// The superclass initialisation runs next, then the comment below stops interface changes
		// from updating the simulation while the widgets are still being built.
		initialize();
		setUpdateSimulation(false); // Do not update the simulation automatically when interface changes
		// Sets the user codebase from the jnlp.codebase system property. When the property is
		// absent, or the URL cannot be built, the exception is caught and ignored, and
		// construction goes on without a codebase.
		try { setUserCodebase(new URL(System.getProperty("jnlp.codebase"))); } catch(Exception exc) {}
		// update runs once before the elements exist and once again after createControl and the
		// menu entries, so the newly built widgets also receive the model's values.
		update();
		// Swing components must be created on the event dispatch thread: if the constructor
		// already runs there, createControl is called directly; otherwise it is run there through
		// invokeAndWait.
		if (SwingUtilities.isEventDispatchThread()) createControl();
		else {
			try {
				// invokeAndWait blocks until createControl has finished, so the calls below always
				// see the complete element tree. If it throws or is interrupted, the trace is
				// printed and the constructor keeps going with whatever was built.
				SwingUtilities.invokeAndWait(new Runnable() {
					public void run() {
						qm_plane_stepView.this.createControl();
					}
				});
			} catch(InvocationTargetException exc) { exc.printStackTrace(); }
			  catch(java.lang.InterruptedException exc)              { exc.printStackTrace(); }
		}
		// Menu entries for the elements are added only after createControl, because before that
		// there are no elements for them to refer to.
		addElementsMenuEntries(); // Create for the menu entries added
		// This second update runs while simulation updates are still switched off, so pushing
		// values into the new widgets does not count as a user change and cannot feed back into
		// the model.
		update();
		setUpdateSimulation(true); // Update the simulation when interface changes
		// Listeners are registered only after updates are switched back on. Each one pairs a view
		// variable name with an apply call that names the same variable, so a variable added to
		// read(String) and propagateValues needs a matching line here and a flag in the list
		// above.
		addListener("V","apply(\"V\")");
		addListener("Vx","apply(\"Vx\")");
		addListener("E","apply(\"E\")");
		addListener("Ex1","apply(\"Ex1\")");
		addListener("Ex2","apply(\"Ex2\")");
		addListener("k","apply(\"k\")");
		addListener("r","apply(\"r\")");
		addListener("t","apply(\"t\")");
		addListener("incr","apply(\"incr\")");
		addListener("inci","apply(\"inci\")");
		addListener("incm","apply(\"incm\")");
		addListener("ref1r","apply(\"ref1r\")");
		addListener("ref1i","apply(\"ref1i\")");
		addListener("ref1m","apply(\"ref1m\")");
		addListener("ref2r","apply(\"ref2r\")");
		addListener("ref2i","apply(\"ref2i\")");
		addListener("ref2m","apply(\"ref2m\")");
		addListener("tot1r","apply(\"tot1r\")");
		addListener("tot1i","apply(\"tot1i\")");
		addListener("tot1m","apply(\"tot1m\")");
		addListener("tot2r","apply(\"tot2r\")");
		addListener("tot2i","apply(\"tot2i\")");
		addListener("tot2m","apply(\"tot2m\")");
		addListener("tra1r","apply(\"tra1r\")");
		addListener("tra1i","apply(\"tra1i\")");
		addListener("tra1m","apply(\"tra1m\")");
		addListener("tra2r","apply(\"tra2r\")");
		addListener("tra2i","apply(\"tra2i\")");
		addListener("tra2m","apply(\"tra2m\")");
		addListener("imag","apply(\"imag\")");
		addListener("real","apply(\"real\")");
		addListener("modu","apply(\"modu\")");
		addListener("akk","apply(\"akk\")");
		addListener("akr","apply(\"akr\")");
		addListener("izqr","apply(\"izqr\")");
		addListener("izqi","apply(\"izqi\")");
		addListener("izqm","apply(\"izqm\")");
		addListener("derr","apply(\"derr\")");
		addListener("deri","apply(\"deri\")");
		addListener("derm","apply(\"derm\")");
		addListener("incidente","apply(\"incidente\")");
		addListener("reflejada","apply(\"reflejada\")");
		addListener("total","apply(\"total\")");
		addListener("CR","apply(\"CR\")");
		addListener("CT","apply(\"CT\")");
	}

	/**
	 * The no-argument form deliberately does nothing; every copy into the model goes through
	 * read(String) for one named variable.
	 */
	public void read() {}

	/**
	 * Copies a single named variable from the view into the matching model field and sets its flag
	 * to true again, so propagateValues resumes updating that widget. The checks are separate ifs
	 * rather than else-ifs, but the names differ, so at most one branch runs. An unknown or null
	 * name matches nothing, because "V".equals(null) is false, and the model is left unchanged.
	 */
	public void read(String _fromVar) {
		// The numeric parameters are read with getDouble; for example, a V of 2.5 in the view
		// becomes _model.V = 2.5.
		if ("V".equals(_fromVar)) {
			_model.V = getDouble("V");
			__V_canBeChanged__ = true;
		}
		if ("Vx".equals(_fromVar)) {
			_model.Vx = getDouble("Vx");
			__Vx_canBeChanged__ = true;
		}
		if ("E".equals(_fromVar)) {
			_model.E = getDouble("E");
			__E_canBeChanged__ = true;
		}
		if ("Ex1".equals(_fromVar)) {
			_model.Ex1 = getDouble("Ex1");
			__Ex1_canBeChanged__ = true;
		}
		if ("Ex2".equals(_fromVar)) {
			_model.Ex2 = getDouble("Ex2");
			__Ex2_canBeChanged__ = true;
		}
		if ("k".equals(_fromVar)) {
			_model.k = getDouble("k");
			__k_canBeChanged__ = true;
		}
		if ("r".equals(_fromVar)) {
			_model.r = getDouble("r");
			__r_canBeChanged__ = true;
		}
		if ("t".equals(_fromVar)) {
			_model.t = getDouble("t");
			__t_canBeChanged__ = true;
		}
		// From here the wave-function parts are read with getString, because the model stores them
		// as text; the curve elements in createControl take their y expressions from strings of
		// this kind.
		if ("incr".equals(_fromVar)) {
			_model.incr = getString("incr");
			__incr_canBeChanged__ = true;
		}
		if ("inci".equals(_fromVar)) {
			_model.inci = getString("inci");
			__inci_canBeChanged__ = true;
		}
		if ("incm".equals(_fromVar)) {
			_model.incm = getString("incm");
			__incm_canBeChanged__ = true;
		}
		if ("ref1r".equals(_fromVar)) {
			_model.ref1r = getString("ref1r");
			__ref1r_canBeChanged__ = true;
		}
		if ("ref1i".equals(_fromVar)) {
			_model.ref1i = getString("ref1i");
			__ref1i_canBeChanged__ = true;
		}
		if ("ref1m".equals(_fromVar)) {
			_model.ref1m = getString("ref1m");
			__ref1m_canBeChanged__ = true;
		}
		if ("ref2r".equals(_fromVar)) {
			_model.ref2r = getString("ref2r");
			__ref2r_canBeChanged__ = true;
		}
		if ("ref2i".equals(_fromVar)) {
			_model.ref2i = getString("ref2i");
			__ref2i_canBeChanged__ = true;
		}
		if ("ref2m".equals(_fromVar)) {
			_model.ref2m = getString("ref2m");
			__ref2m_canBeChanged__ = true;
		}
		if ("tot1r".equals(_fromVar)) {
			_model.tot1r = getString("tot1r");
			__tot1r_canBeChanged__ = true;
		}
		if ("tot1i".equals(_fromVar)) {
			_model.tot1i = getString("tot1i");
			__tot1i_canBeChanged__ = true;
		}
		if ("tot1m".equals(_fromVar)) {
			_model.tot1m = getString("tot1m");
			__tot1m_canBeChanged__ = true;
		}
		if ("tot2r".equals(_fromVar)) {
			_model.tot2r = getString("tot2r");
			__tot2r_canBeChanged__ = true;
		}
		if ("tot2i".equals(_fromVar)) {
			_model.tot2i = getString("tot2i");
			__tot2i_canBeChanged__ = true;
		}
		if ("tot2m".equals(_fromVar)) {
			_model.tot2m = getString("tot2m");
			__tot2m_canBeChanged__ = true;
		}
		if ("tra1r".equals(_fromVar)) {
			_model.tra1r = getString("tra1r");
			__tra1r_canBeChanged__ = true;
		}
		if ("tra1i".equals(_fromVar)) {
			_model.tra1i = getString("tra1i");
			__tra1i_canBeChanged__ = true;
		}
		if ("tra1m".equals(_fromVar)) {
			_model.tra1m = getString("tra1m");
			__tra1m_canBeChanged__ = true;
		}
		if ("tra2r".equals(_fromVar)) {
			_model.tra2r = getString("tra2r");
			__tra2r_canBeChanged__ = true;
		}
		if ("tra2i".equals(_fromVar)) {
			_model.tra2i = getString("tra2i");
			__tra2i_canBeChanged__ = true;
		}
		if ("tra2m".equals(_fromVar)) {
			_model.tra2m = getString("tra2m");
			__tra2m_canBeChanged__ = true;
		}
		// Checkbox and radio-button states are read with getBoolean; real, imag and modu are the
		// variables the curves' visible property is bound to.
		if ("imag".equals(_fromVar)) {
			_model.imag = getBoolean("imag");
			__imag_canBeChanged__ = true;
		}
		if ("real".equals(_fromVar)) {
			_model.real = getBoolean("real");
			__real_canBeChanged__ = true;
		}
		if ("modu".equals(_fromVar)) {
			_model.modu = getBoolean("modu");
			__modu_canBeChanged__ = true;
		}
		if ("akk".equals(_fromVar)) {
			_model.akk = getDouble("akk");
			__akk_canBeChanged__ = true;
		}
		if ("akr".equals(_fromVar)) {
			_model.akr = getDouble("akr");
			__akr_canBeChanged__ = true;
		}
		if ("izqr".equals(_fromVar)) {
			_model.izqr = getString("izqr");
			__izqr_canBeChanged__ = true;
		}
		if ("izqi".equals(_fromVar)) {
			_model.izqi = getString("izqi");
			__izqi_canBeChanged__ = true;
		}
		if ("izqm".equals(_fromVar)) {
			_model.izqm = getString("izqm");
			__izqm_canBeChanged__ = true;
		}
		if ("derr".equals(_fromVar)) {
			_model.derr = getString("derr");
			__derr_canBeChanged__ = true;
		}
		if ("deri".equals(_fromVar)) {
			_model.deri = getString("deri");
			__deri_canBeChanged__ = true;
		}
		if ("derm".equals(_fromVar)) {
			_model.derm = getString("derm");
			__derm_canBeChanged__ = true;
		}
		if ("incidente".equals(_fromVar)) {
			_model.incidente = getBoolean("incidente");
			__incidente_canBeChanged__ = true;
		}
		if ("reflejada".equals(_fromVar)) {
			_model.reflejada = getBoolean("reflejada");
			__reflejada_canBeChanged__ = true;
		}
		if ("total".equals(_fromVar)) {
			_model.total = getBoolean("total");
			__total_canBeChanged__ = true;
		}
		if ("CR".equals(_fromVar)) {
			_model.CR = getDouble("CR");
			__CR_canBeChanged__ = true;
		}
		if ("CT".equals(_fromVar)) {
			_model.CT = getDouble("CT");
			__CT_canBeChanged__ = true;
		}
	}

	/**
	 * Pushes model values into the view for every variable whose flag is still true, and leaves
	 * any blocked variable showing what the user entered. It is the only direction of flow from
	 * model to widgets in this class.
	 */
	public void propagateValues() {
		// These two simulation states have no flag, so they are pushed on every call; the
		// play/pause button follows _isPaused.
		setValue("_isPlaying",_simulation.isPlaying());
		setValue("_isPaused",_simulation.isPaused());
		// Example: after blockVariable("V"), this test fails and a widget holding V = 3 keeps 3
		// even if _model.V has changed, until read("V") or reset sets the flag back to true.
		if (__V_canBeChanged__) {
			setValue("V",_model.V);
		}
		if (__Vx_canBeChanged__) {
			setValue("Vx",_model.Vx);
		}
		if (__E_canBeChanged__) {
			setValue("E",_model.E);
		}
		if (__Ex1_canBeChanged__) {
			setValue("Ex1",_model.Ex1);
		}
		if (__Ex2_canBeChanged__) {
			setValue("Ex2",_model.Ex2);
		}
		if (__k_canBeChanged__) {
			setValue("k",_model.k);
		}
		if (__r_canBeChanged__) {
			setValue("r",_model.r);
		}
		if (__t_canBeChanged__) {
			setValue("t",_model.t);
		}
		if (__incr_canBeChanged__) {
			setValue("incr",_model.incr);
		}
		if (__inci_canBeChanged__) {
			setValue("inci",_model.inci);
		}
		if (__incm_canBeChanged__) {
			setValue("incm",_model.incm);
		}
		if (__ref1r_canBeChanged__) {
			setValue("ref1r",_model.ref1r);
		}
		if (__ref1i_canBeChanged__) {
			setValue("ref1i",_model.ref1i);
		}
		if (__ref1m_canBeChanged__) {
			setValue("ref1m",_model.ref1m);
		}
		if (__ref2r_canBeChanged__) {
			setValue("ref2r",_model.ref2r);
		}
		if (__ref2i_canBeChanged__) {
			setValue("ref2i",_model.ref2i);
		}
		if (__ref2m_canBeChanged__) {
			setValue("ref2m",_model.ref2m);
		}
		if (__tot1r_canBeChanged__) {
			setValue("tot1r",_model.tot1r);
		}
		if (__tot1i_canBeChanged__) {
			setValue("tot1i",_model.tot1i);
		}
		if (__tot1m_canBeChanged__) {
			setValue("tot1m",_model.tot1m);
		}
		if (__tot2r_canBeChanged__) {
			setValue("tot2r",_model.tot2r);
		}
		if (__tot2i_canBeChanged__) {
			setValue("tot2i",_model.tot2i);
		}
		if (__tot2m_canBeChanged__) {
			setValue("tot2m",_model.tot2m);
		}
		if (__tra1r_canBeChanged__) {
			setValue("tra1r",_model.tra1r);
		}
		if (__tra1i_canBeChanged__) {
			setValue("tra1i",_model.tra1i);
		}
		if (__tra1m_canBeChanged__) {
			setValue("tra1m",_model.tra1m);
		}
		if (__tra2r_canBeChanged__) {
			setValue("tra2r",_model.tra2r);
		}
		if (__tra2i_canBeChanged__) {
			setValue("tra2i",_model.tra2i);
		}
		if (__tra2m_canBeChanged__) {
			setValue("tra2m",_model.tra2m);
		}
		if (__imag_canBeChanged__) {
			setValue("imag",_model.imag);
		}
		if (__real_canBeChanged__) {
			setValue("real",_model.real);
		}
		if (__modu_canBeChanged__) {
			setValue("modu",_model.modu);
		}
		if (__akk_canBeChanged__) {
			setValue("akk",_model.akk);
		}
		if (__akr_canBeChanged__) {
			setValue("akr",_model.akr);
		}
		if (__izqr_canBeChanged__) {
			setValue("izqr",_model.izqr);
		}
		if (__izqi_canBeChanged__) {
			setValue("izqi",_model.izqi);
		}
		if (__izqm_canBeChanged__) {
			setValue("izqm",_model.izqm);
		}
		if (__derr_canBeChanged__) {
			setValue("derr",_model.derr);
		}
		if (__deri_canBeChanged__) {
			setValue("deri",_model.deri);
		}
		if (__derm_canBeChanged__) {
			setValue("derm",_model.derm);
		}
		if (__incidente_canBeChanged__) {
			setValue("incidente",_model.incidente);
		}
		if (__reflejada_canBeChanged__) {
			setValue("reflejada",_model.reflejada);
		}
		if (__total_canBeChanged__) {
			setValue("total",_model.total);
		}
		if (__CR_canBeChanged__) {
			setValue("CR",_model.CR);
		}
		if (__CT_canBeChanged__) {
			setValue("CT",_model.CT);
		}
	}

	/**
	 * Clears the flag of the named variable so that later propagateValues calls skip it. As in
	 * read(String), at most one branch can match, and an unknown or null name changes nothing. The
	 * flag stays false until read(String) for the same name or reset runs.
	 */
	public void blockVariable(String _blockedVariable) {
		// Each branch only clears its flag and never touches the model or the widget.
		if ("V".equals(_blockedVariable)) {
			__V_canBeChanged__ = false;
		}
		if ("Vx".equals(_blockedVariable)) {
			__Vx_canBeChanged__ = false;
		}
		if ("E".equals(_blockedVariable)) {
			__E_canBeChanged__ = false;
		}
		if ("Ex1".equals(_blockedVariable)) {
			__Ex1_canBeChanged__ = false;
		}
		if ("Ex2".equals(_blockedVariable)) {
			__Ex2_canBeChanged__ = false;
		}
		if ("k".equals(_blockedVariable)) {
			__k_canBeChanged__ = false;
		}
		if ("r".equals(_blockedVariable)) {
			__r_canBeChanged__ = false;
		}
		if ("t".equals(_blockedVariable)) {
			__t_canBeChanged__ = false;
		}
		if ("incr".equals(_blockedVariable)) {
			__incr_canBeChanged__ = false;
		}
		if ("inci".equals(_blockedVariable)) {
			__inci_canBeChanged__ = false;
		}
		if ("incm".equals(_blockedVariable)) {
			__incm_canBeChanged__ = false;
		}
		if ("ref1r".equals(_blockedVariable)) {
			__ref1r_canBeChanged__ = false;
		}
		if ("ref1i".equals(_blockedVariable)) {
			__ref1i_canBeChanged__ = false;
		}
		if ("ref1m".equals(_blockedVariable)) {
			__ref1m_canBeChanged__ = false;
		}
		if ("ref2r".equals(_blockedVariable)) {
			__ref2r_canBeChanged__ = false;
		}
		if ("ref2i".equals(_blockedVariable)) {
			__ref2i_canBeChanged__ = false;
		}
		if ("ref2m".equals(_blockedVariable)) {
			__ref2m_canBeChanged__ = false;
		}
		if ("tot1r".equals(_blockedVariable)) {
			__tot1r_canBeChanged__ = false;
		}
		if ("tot1i".equals(_blockedVariable)) {
			__tot1i_canBeChanged__ = false;
		}
		if ("tot1m".equals(_blockedVariable)) {
			__tot1m_canBeChanged__ = false;
		}
		if ("tot2r".equals(_blockedVariable)) {
			__tot2r_canBeChanged__ = false;
		}
		if ("tot2i".equals(_blockedVariable)) {
			__tot2i_canBeChanged__ = false;
		}
		if ("tot2m".equals(_blockedVariable)) {
			__tot2m_canBeChanged__ = false;
		}
		if ("tra1r".equals(_blockedVariable)) {
			__tra1r_canBeChanged__ = false;
		}
		if ("tra1i".equals(_blockedVariable)) {
			__tra1i_canBeChanged__ = false;
		}
		if ("tra1m".equals(_blockedVariable)) {
			__tra1m_canBeChanged__ = false;
		}
		if ("tra2r".equals(_blockedVariable)) {
			__tra2r_canBeChanged__ = false;
		}
		if ("tra2i".equals(_blockedVariable)) {
			__tra2i_canBeChanged__ = false;
		}
		if ("tra2m".equals(_blockedVariable)) {
			__tra2m_canBeChanged__ = false;
		}
		if ("imag".equals(_blockedVariable)) {
			__imag_canBeChanged__ = false;
		}
		if ("real".equals(_blockedVariable)) {
			__real_canBeChanged__ = false;
		}
		if ("modu".equals(_blockedVariable)) {
			__modu_canBeChanged__ = false;
		}
		if ("akk".equals(_blockedVariable)) {
			__akk_canBeChanged__ = false;
		}
		if ("akr".equals(_blockedVariable)) {
			__akr_canBeChanged__ = false;
		}
		if ("izqr".equals(_blockedVariable)) {
			__izqr_canBeChanged__ = false;
		}
		if ("izqi".equals(_blockedVariable)) {
			__izqi_canBeChanged__ = false;
		}
		if ("izqm".equals(_blockedVariable)) {
			__izqm_canBeChanged__ = false;
		}
		if ("derr".equals(_blockedVariable)) {
			__derr_canBeChanged__ = false;
		}
		if ("deri".equals(_blockedVariable)) {
			__deri_canBeChanged__ = false;
		}
		if ("derm".equals(_blockedVariable)) {
			__derm_canBeChanged__ = false;
		}
		if ("incidente".equals(_blockedVariable)) {
			__incidente_canBeChanged__ = false;
		}
		if ("reflejada".equals(_blockedVariable)) {
			__reflejada_canBeChanged__ = false;
		}
		if ("total".equals(_blockedVariable)) {
			__total_canBeChanged__ = false;
		}
		if ("CR".equals(_blockedVariable)) {
			__CR_canBeChanged__ = false;
		}
		if ("CT".equals(_blockedVariable)) {
			__CT_canBeChanged__ = false;
		}
	}

	/**
	 * Create all the Display elements
	 */
	private void createControl() {
		// A hidden 100x100 frame added before the main window; like MainWindow it is marked
		// waitForReset, but nothing else in this class refers to it.
		addElement(new ControlFrame(), "_TOP_SECRET_")
				.setProperty("waitForReset", "true")
				.setProperty("visible", "false")
				.setProperty("background", "green")
				.setProperty("size", "100,100");
		// Main window: closing it calls the model's _onExit method, and its vertical box layout
		// stacks MainPanel above controlPanel, because those two are added to it in that order.
		MainWindow = (Component) addElement(new ControlFrame(), "MainWindow")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("exit", "true")
				.setProperty("onExit", "_model._onExit()")
				.setProperty("waitForReset", "true")
				.setProperty("title", "Potential Step")
				.setProperty("layout", "VBOX")
				.setProperty("visible", "true")
				.setProperty("size", "450,700")
				.getObject();
		// A grid with two rows and one column, filled by the two children that name it as parent:
		// the wave-function panel on top and the potential panel below.
		MainPanel = (JPanel) addElement(new ControlPanel(), "MainPanel")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "MainWindow")
				.setProperty("layout", "GRID:2,1,0,0")
				.setProperty("size", "450,600")
				.setProperty("background", "orange")
				.getObject();
		// Each element is created with a parent name that must match an element added earlier,
		// which is why containers always come before their contents in this method.
		WaveFunctionPanel = (JPanel) addElement(new ControlPanel(), "WaveFunctionPanel")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("position", "center")
				.setProperty("parent", "MainPanel")
				.setProperty("layout", "border")
				.setProperty("size", "450,300")
				.setProperty("background", "orange")
				.getObject();
		// The x axis is fixed from -10 to 10 with autoscaleX off, which matches the combined range
		// of the left and right curves; the y axis has autoscaling switched on.
		ViewingPanel = (PlottingPanel2D) addElement(new ControlPlottingPanel(), "ViewingPanel")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("position", "center")
				.setProperty("parent", "WaveFunctionPanel")
				.setProperty("autoscaleX", "false")
				.setProperty("autoscaleY", "true")
				.setProperty("minimumX", "-10")
				.setProperty("maximumX", "10")
				.setProperty("minimumY", "-2")
				.setProperty("maximumY", "4.1")
				.setProperty("square", "false")
				.setProperty("title", "Wave Function")
				.setProperty("titleX", "x")
				.setProperty("majorTicksX", "false")
				.setProperty("majorTicksY", "false")
				.setProperty("interiorBackground", "255,255,128")
				.setProperty("background", "255,255,128")
				.getObject();
		// Each curve samples 200 points; over a range of 10 units that is a step of 10/199, about
		// 0.05, in x. The functiony value in %izqr% form refers to the string variable izqr, not a
		// literal expression, and enabled is false so the curve cannot be dragged.
		izqr = (InteractivePoligon) addElement(new ControlAnalyticCurve(), "izqr")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "ViewingPanel")
				.setProperty("points", "200")
				.setProperty("min", "-10.0")
				.setProperty("max", "0")
				.setProperty("variable", "x")
				.setProperty("functionx", "x")
				.setProperty("functiony", "%izqr%")
				.setProperty("javaSyntax", "false")
				.setProperty("color", "blue")
				.setProperty("stroke", "1")
				.setProperty("visible", "real")
				.setProperty("enabled", "false")
				.getObject();
		// Imaginary part on the left half, drawn in red like the Im checkbox and shown or hidden
		// by the imag variable.
		izqi = (InteractivePoligon) addElement(new ControlAnalyticCurve(), "izqi")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "ViewingPanel")
				.setProperty("points", "200")
				.setProperty("min", "-10")
				.setProperty("max", "0")
				.setProperty("variable", "x")
				.setProperty("functionx", "x")
				.setProperty("functiony", "%izqi%")
				.setProperty("javaSyntax", "false")
				.setProperty("color", "red")
				.setProperty("visible", "imag")
				.setProperty("enabled", "false")
				.getObject();
		// Modulus curve on the left, drawn black with stroke 2; it is tied to the modu variable,
		// which the mod checkbox also uses.
		izqm = (InteractivePoligon) addElement(new ControlAnalyticCurve(), "izqm")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "ViewingPanel")
				.setProperty("points", "200")
				.setProperty("min", "-10")
				.setProperty("max", "0")
				.setProperty("variable", "x")
				.setProperty("functionx", "x")
				.setProperty("functiony", "%izqm%")
				.setProperty("javaSyntax", "false")
				.setProperty("color", "black")
				.setProperty("stroke", "2")
				.setProperty("visible", "modu")
				.setProperty("enabled", "false")
				.getObject();
		// The right-side curves use min 0 and max 10, so both halves have a sample at x = 0 and
		// the picture has no gap at the step.
		derr = (InteractivePoligon) addElement(new ControlAnalyticCurve(), "derr")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "ViewingPanel")
				.setProperty("points", "200")
				.setProperty("min", "0")
				.setProperty("max", "10")
				.setProperty("variable", "x")
				.setProperty("functionx", "x")
				.setProperty("functiony", "%derr%")
				.setProperty("javaSyntax", "false")
				.setProperty("color", "blue")
				.setProperty("visible", "real")
				.setProperty("enabled", "false")
				.getObject();
		deri = (InteractivePoligon) addElement(new ControlAnalyticCurve(), "deri")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "ViewingPanel")
				.setProperty("points", "200")
				.setProperty("min", "0")
				.setProperty("max", "10")
				.setProperty("variable", "x")
				.setProperty("functionx", "x")
				.setProperty("functiony", "%deri%")
				.setProperty("javaSyntax", "false")
				.setProperty("color", "red")
				.setProperty("visible", "imag")
				.setProperty("enabled", "false")
				.getObject();
		derm = (InteractivePoligon) addElement(new ControlAnalyticCurve(), "derm")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "ViewingPanel")
				.setProperty("points", "200")
				.setProperty("min", "0")
				.setProperty("max", "10")
				.setProperty("variable", "x")
				.setProperty("functionx", "x")
				.setProperty("functiony", "%derm%")
				.setProperty("javaSyntax", "false")
				.setProperty("stroke", "2")
				.setProperty("visible", "modu")
				.setProperty("enabled", "false")
				.getObject();
		// Second row of MainPanel; its south position is set, but placement in the two-row grid
		// follows the order in which the panels are added.
		PotentialPanel = (JPanel) addElement(new ControlPanel(), "PotentialPanel")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("position", "south")
				.setProperty("parent", "MainPanel")
				.setProperty("layout", "border")
				.setProperty("size", "450,300")
				.setProperty("background", "orange")
				.getObject();
		// Same axis settings as the upper plot, so x positions in both plots line up and the step
		// at x = 0 sits under the join of the wave-function curves.
		ViewingPanel2 = (PlottingPanel2D) addElement(new ControlPlottingPanel(), "ViewingPanel2")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("position", "center")
				.setProperty("parent", "PotentialPanel")
				.setProperty("autoscaleX", "false")
				.setProperty("autoscaleY", "true")
				.setProperty("minimumX", "-10")
				.setProperty("maximumX", "10")
				.setProperty("minimumY", "-2")
				.setProperty("maximumY", "4.1")
				.setProperty("square", "false")
				.setProperty("title", "Energy")
				.setProperty("titleX", "x")
				.setProperty("majorTicksX", "false")
				.setProperty("majorTicksY", "false")
				.setProperty("interiorBackground", "255,255,128")
				.setProperty("background", "255,255,128")
				.getObject();
		// Segment from (-10, 0) with length 10 along x, ending at the foot of the step at (0, 0).
		potencial12 = (InteractiveArrow) addElement(new ControlArrow(), "potencial12")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "ViewingPanel2")
				.setProperty("x", "-10")
				.setProperty("y", "0")
				.setProperty("sizex", "10")
				.setProperty("sizey", "0")
				.setProperty("enabledSecondary", "false")
				.setProperty("enabled", "false")
				.setProperty("style", "SEGMENT")
				.setProperty("color", "cyan")
				.setProperty("stroke", "2")
				.getObject();
		// Vertical segment at x = 0 whose height is bound to V; for V = 2 it runs from (0, 0) up
		// to (0, 2).
		potencial22 = (InteractiveArrow) addElement(new ControlArrow(), "potencial22")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "ViewingPanel2")
				.setProperty("x", "0")
				.setProperty("y", "0")
				.setProperty("sizex", "0")
				.setProperty("sizey", "V")
				.setProperty("enabled", "false")
				.setProperty("style", "SEGMENT")
				.setProperty("color", "cyan")
				.setProperty("stroke", "2")
				.getObject();
		// Top of the step, running from (0, V) to (10, V), so it rises and falls with V together
		// with potencial22.
		potencial32 = (InteractiveArrow) addElement(new ControlArrow(), "potencial32")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "ViewingPanel2")
				.setProperty("x", "0")
				.setProperty("y", "V")
				.setProperty("sizex", "10")
				.setProperty("sizey", "0")
				.setProperty("enabledSecondary", "false")
				.setProperty("enabled", "false")
				.setProperty("style", "SEGMENT")
				.setProperty("color", "cyan")
				.setProperty("stroke", "2")
				.getObject();
		// Its x and y are bound to Vx and V, and dragging or acting on it calls the model methods
		// named below, which run alongside the shared second action.
		Particula_potencial2 = (InteractiveParticle) addElement(new ControlParticle(), "Particula_potencial2")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "ViewingPanel2")
				.setProperty("x", "Vx")
				.setProperty("y", "V")
				.setProperty("sizex", "0.4")
				.setProperty("sizey", "0.2")
				.setProperty("enabled", "true")
				.setProperty("dragaction", "_model._method_for_Particula_potencial2_dragaction()")
				.setProperty("action", "_model._method_for_Particula_potencial2_action()")
				.setProperty("style", "ELLIPSE")
				.setProperty("elementposition", "CENTERED")
				.setProperty("secondaryColor", "black")
				.setProperty("color", "cyan")
				.getObject();
		// Energy line across the whole x range, from -10 with length 20, at height E; the two
		// energia handles share the same y binding.
		Energia2 = (InteractiveArrow) addElement(new ControlArrow(), "Energia2")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "ViewingPanel2")
				.setProperty("x", "-10")
				.setProperty("y", "E")
				.setProperty("sizex", "20")
				.setProperty("sizey", "0")
				.setProperty("enabled", "false")
				.setProperty("style", "SEGMENT")
				.setProperty("color", "green")
				.setProperty("stroke", "2")
				.getObject();
		// The left and right energy handles differ only in their x variables, Ex1 and Ex2, so both
		// ride on the same line when E changes.
		Particula_energia12 = (InteractiveParticle) addElement(new ControlParticle(), "Particula_energia12")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "ViewingPanel2")
				.setProperty("x", "Ex1")
				.setProperty("y", "E")
				.setProperty("sizex", "0.4")
				.setProperty("sizey", "0.2")
				.setProperty("enabled", "true")
				.setProperty("dragaction", "_model._method_for_Particula_energia12_dragaction()")
				.setProperty("action", "_model._method_for_Particula_energia12_action()")
				.setProperty("style", "ELLIPSE")
				.setProperty("elementposition", "CENTERED")
				.setProperty("secondaryColor", "black")
				.setProperty("color", "green")
				.getObject();
		// Second handle on the energy line, bound to Ex2 for its x position and E for its height.
		Particula_energia22 = (InteractiveParticle) addElement(new ControlParticle(), "Particula_energia22")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "ViewingPanel2")
				.setProperty("x", "Ex2")
				.setProperty("y", "E")
				.setProperty("sizex", "0.4")
				.setProperty("sizey", "0.2")
				.setProperty("enabled", "true")
				.setProperty("dragaction", "_model._method_for_Particula_energia22_dragaction()")
				.setProperty("action", "_model._method_for_Particula_energia22_action()")
				.setProperty("style", "ELLIPSE")
				.setProperty("elementposition", "CENTERED")
				.setProperty("secondaryColor", "black")
				.setProperty("color", "green")
				.getObject();
		// Legend: green segment from x = 4 to 6 at y = -1, matching the energy line's colour; the
		// label Texto sits to its right.
		Flecha = (InteractiveArrow) addElement(new ControlArrow(), "Flecha")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "ViewingPanel2")
				.setProperty("x", "4")
				.setProperty("y", "-1")
				.setProperty("sizex", "2")
				.setProperty("sizey", "0")
				.setProperty("sizez", "0.0")
				.setProperty("enabled", "false")
				.setProperty("style", "SEGMENT")
				.setProperty("color", "green")
				.setProperty("secondaryColor", "green")
				.setProperty("stroke", "2")
				.getObject();
		Flecha2 = (InteractiveArrow) addElement(new ControlArrow(), "Flecha2")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "ViewingPanel2")
				.setProperty("x", "4")
				.setProperty("y", "-1.6")
				.setProperty("sizex", "2")
				.setProperty("sizey", "0")
				.setProperty("enabled", "false")
				.setProperty("style", "SEGMENT")
				.setProperty("color", "cyan")
				.setProperty("stroke", "2")
				.getObject();
		// Fixed label coordinates that place "Total" beside the green legend segment; Texto2 does
		// the same for "Potential" next to the cyan one.
		Texto = (InteractiveText) addElement(new ControlText(), "Texto")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "ViewingPanel2")
				.setProperty("x", "7.802764976958525")
				.setProperty("y", "-0.9519650655021836")
				.setProperty("z", "0.0")
				.setProperty("enabled", "false")
				.setProperty("text", "Total")
				.setProperty("color", "green")
				.getObject();
		Texto2 = (InteractiveText) addElement(new ControlText(), "Texto2")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "ViewingPanel2")
				.setProperty("x", "8.03778801843318")
				.setProperty("y", "-1.5545851528384285")
				.setProperty("z", "0.0")
				.setProperty("enabled", "false")
				.setProperty("text", "Potential")
				.setProperty("color", "cyan")
				.getObject();
		// Second child of MainWindow, holding the buttons row and the row of coefficient bars
		// below MainPanel.
		controlPanel = (JPanel) addElement(new ControlPanel(), "controlPanel")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "MainWindow")
				.setProperty("layout", "GRID:2,2,0,0")
				.setProperty("size", "450,32")
				.getObject();
		// One row of eight columns, exactly filled by the eight widgets that follow: play/pause,
		// reset, three checkboxes and three radio buttons.
		aPanel = (JPanel) addElement(new ControlPanel(), "aPanel")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "controlPanel")
				.setProperty("layout", "GRID:1,8,0,0")
				.setProperty("size", "450,16")
				.getObject();
		// Two-state button: which image it shows and which model method it calls depend on
		// _isPaused.
		playPauseButton = (JButton) addElement(new ControlTwoStateButton(), "playPauseButton")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "aPanel")
				.setProperty("variable", "_isPaused")
				.setProperty("size", "25,16")
				.setProperty("tooltip", "Start or stop the simulation.")
				.setProperty("imageOn", "/org/opensourcephysics/resources/controls/images/play.gif")
				.setProperty("actionOn", "_model._method_for_playPauseButton_actionOn()")
				.setProperty("imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif")
				.setProperty("actionOff", "_model._method_for_playPauseButton_actionOff()")
				.getObject();
		// The reset button only calls a model method; reset() on this view is not called from
		// anywhere in this class.
		resetButton = (JButton) addElement(new ControlButton(), "resetButton")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "aPanel")
				.setProperty("image", "/org/opensourcephysics/resources/controls/images/reset.gif")
				.setProperty("action", "_model._method_for_resetButton_action()")
				.setProperty("size", "25,16")
				.setProperty("tooltip", "Reset the simulation to its initial state.")
				.getObject();
		// The real, imag and mod checkboxes write the booleans real, imag and modu, which the
		// curves' visible properties read; unchecking one hides the matching pair of curves.
		real = (JCheckBox) addElement(new ControlCheckBox(), "real")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("position", "center")
				.setProperty("parent", "aPanel")
				.setProperty("variable", "real")
				.setProperty("selected", "true")
				.setProperty("text", "Re")
				.setProperty("alignment", "CENTER")
				.setProperty("size", "20,16")
				.setProperty("foreground", "blue")
				.getObject();
		imag = (JCheckBox) addElement(new ControlCheckBox(), "imag")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("position", "north")
				.setProperty("parent", "aPanel")
				.setProperty("variable", "imag")
				.setProperty("selected", "true")
				.setProperty("text", "Im")
				.setProperty("alignment", "CENTER")
				.setProperty("size", "20,16")
				.setProperty("foreground", "red")
				.getObject();
		// The box's label is given as text with $...$ markers, and it writes the variable modu,
		// not a variable named mod.
		mod = (JCheckBox) addElement(new ControlCheckBox(), "mod")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("position", "south")
				.setProperty("parent", "aPanel")
				.setProperty("variable", "modu")
				.setProperty("selected", "true")
				.setProperty("text", "$\\Psi$*$\\Psi$")
				.setProperty("alignment", "CENTER")
				.setProperty("size", "50,16")
				.getObject();
		// Each radio button binds a boolean of the same name and calls separate model methods when
		// it is switched on and off.
		incidente = (JRadioButton) addElement(new ControlRadioButton(), "incidente")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("position", "east")
				.setProperty("parent", "aPanel")
				.setProperty("variable", "incidente")
				.setProperty("text", "Inc.")
				.setProperty("alignment", "CENTER")
				.setProperty("actionon", "_model._method_for_incidente_actionon()")
				.setProperty("actionoff", "_model._method_for_incidente_actionoff()")
				.setProperty("size", "75,16")
				.getObject();
		reflejada = (JRadioButton) addElement(new ControlRadioButton(), "reflejada")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "aPanel")
				.setProperty("variable", "reflejada")
				.setProperty("text", "Refl.")
				.setProperty("alignment", "CENTER")
				.setProperty("actionon", "_model._method_for_reflejada_actionon()")
				.setProperty("actionoff", "_model._method_for_reflejada_actionoff()")
				.setProperty("size", "75,16")
				.getObject();
		total = (JRadioButton) addElement(new ControlRadioButton(), "total")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "aPanel")
				.setProperty("variable", "total")
				.setProperty("text", "Total")
				.setProperty("alignment", "CENTER")
				.setProperty("actionon", "_model._method_for_total_actionon()")
				.setProperty("actionoff", "_model._method_for_total_actionoff()")
				.setProperty("size", "50,16")
				.getObject();
		// Border layout holding the reflection bar on the west and the transmission bar on the
		// east, each 225 wide, for a total of 450.
		panel = (JPanel) addElement(new ControlPanel(), "panel")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "controlPanel")
				.setProperty("layout", "border")
				.setProperty("size", "450,16")
				.getObject();
		R = (JPanel) addElement(new ControlPanel(), "R")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("position", "west")
				.setProperty("parent", "panel")
				.setProperty("layout", "border")
				.setProperty("size", "225,16")
				.getObject();
		// The bar shows CR on a 0 to 1 scale; with the pattern R=0.0000, a CR of 0.25 would read
		// R=0.2500.
		Coef_reflexion = (JProgressBar) addElement(new ControlBar(), "Coef_reflexion")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("position", "center")
				.setProperty("parent", "R")
				.setProperty("variable", "CR")
				.setProperty("minimum", "0.0")
				.setProperty("maximum", "1.0")
				.setProperty("format", "R=0.0000")
				.setProperty("size", "225,16")
				.setProperty("background", "orange")
				.setProperty("foreground", "lightgray")
				.getObject();
		T = (JPanel) addElement(new ControlPanel(), "T")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("position", "east")
				.setProperty("parent", "panel")
				.setProperty("layout", "border")
				.setProperty("size", "225,16")
				.getObject();
		// Transmission counterpart bound to CT, with the same range and four decimal places.
		Coef_transmision = (JProgressBar) addElement(new ControlBar(), "Coef_transmision")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("position", "center")
				.setProperty("parent", "T")
				.setProperty("variable", "CT")
				.setProperty("minimum", "0.0")
				.setProperty("maximum", "1.0")
				.setProperty("format", "T=0.0000")
				.setProperty("size", "225,16")
				.setProperty("background", "orange")
				.setProperty("foreground", "LIGHTGRAY")
				.getObject();
	}

	/**
	 * Executed when the Reset button is pressed.
	 * It must set the view to its initial state (for graphical elements).
	 */
	public void reset() {
		// Re-applies only the properties that were given fixed values in createControl. Properties
		// bound to variables, such as functiony, visible, variable, and y = V or E, are left out,
		// so after a reset they keep following the model's current values.
		getElement("MainWindow")
				.setProperty("title", "Potential Step")
				.setProperty("visible", "true");
		getElement("MainPanel")
				.setProperty("size", "450,600")
				.setProperty("background", "orange");
		getElement("WaveFunctionPanel")
				.setProperty("size", "450,300")
				.setProperty("background", "orange");
		getElement("ViewingPanel")
				.setProperty("autoscaleX", "false")
				.setProperty("autoscaleY", "true")
				.setProperty("minimumX", "-10")
				.setProperty("maximumX", "10")
				.setProperty("minimumY", "-2")
				.setProperty("maximumY", "4.1")
				.setProperty("square", "false")
				.setProperty("title", "Wave Function")
				.setProperty("titleX", "x")
				.setProperty("majorTicksX", "false")
				.setProperty("majorTicksY", "false")
				.setProperty("interiorBackground", "255,255,128")
				.setProperty("background", "255,255,128");
		// izqr gets back its min, max, sample count and style, but not its y expression or
		// visibility, which stay bound to izqr and real.
		getElement("izqr")
				.setProperty("points", "200")
				.setProperty("min", "-10.0")
				.setProperty("max", "0")
				.setProperty("variable", "x")
				.setProperty("functionx", "x")
				.setProperty("javaSyntax", "false")
				.setProperty("color", "blue")
				.setProperty("stroke", "1")
				.setProperty("enabled", "false");
		getElement("izqi")
				.setProperty("points", "200")
				.setProperty("min", "-10")
				.setProperty("max", "0")
				.setProperty("variable", "x")
				.setProperty("functionx", "x")
				.setProperty("javaSyntax", "false")
				.setProperty("color", "red")
				.setProperty("enabled", "false");
		getElement("izqm")
				.setProperty("points", "200")
				.setProperty("min", "-10")
				.setProperty("max", "0")
				.setProperty("variable", "x")
				.setProperty("functionx", "x")
				.setProperty("javaSyntax", "false")
				.setProperty("color", "black")
				.setProperty("stroke", "2")
				.setProperty("enabled", "false");
		getElement("derr")
				.setProperty("points", "200")
				.setProperty("min", "0")
				.setProperty("max", "10")
				.setProperty("variable", "x")
				.setProperty("functionx", "x")
				.setProperty("javaSyntax", "false")
				.setProperty("color", "blue")
				.setProperty("enabled", "false");
		getElement("deri")
				.setProperty("points", "200")
				.setProperty("min", "0")
				.setProperty("max", "10")
				.setProperty("variable", "x")
				.setProperty("functionx", "x")
				.setProperty("javaSyntax", "false")
				.setProperty("color", "red")
				.setProperty("enabled", "false");
		getElement("derm")
				.setProperty("points", "200")
				.setProperty("min", "0")
				.setProperty("max", "10")
				.setProperty("variable", "x")
				.setProperty("functionx", "x")
				.setProperty("javaSyntax", "false")
				.setProperty("stroke", "2")
				.setProperty("enabled", "false");
		getElement("PotentialPanel")
				.setProperty("size", "450,300")
				.setProperty("background", "orange");
		getElement("ViewingPanel2")
				.setProperty("autoscaleX", "false")
				.setProperty("autoscaleY", "true")
				.setProperty("minimumX", "-10")
				.setProperty("maximumX", "10")
				.setProperty("minimumY", "-2")
				.setProperty("maximumY", "4.1")
				.setProperty("square", "false")
				.setProperty("title", "Energy")
				.setProperty("titleX", "x")
				.setProperty("majorTicksX", "false")
				.setProperty("majorTicksY", "false")
				.setProperty("interiorBackground", "255,255,128")
				.setProperty("background", "255,255,128");
		// The potential segments are restored without their V bindings: potencial22 leaves out
		// sizey, and potencial32 leaves out y.
		getElement("potencial12")
				.setProperty("x", "-10")
				.setProperty("y", "0")
				.setProperty("sizex", "10")
				.setProperty("sizey", "0")
				.setProperty("enabledSecondary", "false")
				.setProperty("enabled", "false")
				.setProperty("style", "SEGMENT")
				.setProperty("color", "cyan")
				.setProperty("stroke", "2");
		getElement("potencial22")
				.setProperty("x", "0")
				.setProperty("y", "0")
				.setProperty("sizex", "0")
				.setProperty("enabled", "false")
				.setProperty("style", "SEGMENT")
				.setProperty("color", "cyan")
				.setProperty("stroke", "2");
		// The y of this segment is missing here because it is bound to V; the flat top of the step
		// therefore stays at the model's current V.
		getElement("potencial32")
				.setProperty("x", "0")
				.setProperty("sizex", "10")
				.setProperty("sizey", "0")
				.setProperty("enabledSecondary", "false")
				.setProperty("enabled", "false")
				.setProperty("style", "SEGMENT")
				.setProperty("color", "cyan")
				.setProperty("stroke", "2");
		// The handles keep their bound positions; only size, style, colour and the enabled state
		// are restored.
		getElement("Particula_potencial2")
				.setProperty("sizex", "0.4")
				.setProperty("sizey", "0.2")
				.setProperty("enabled", "true")
				.setProperty("style", "ELLIPSE")
				.setProperty("elementposition", "CENTERED")
				.setProperty("secondaryColor", "black")
				.setProperty("color", "cyan");
		// x, length and style are restored, but not y, which stays bound to E.
		getElement("Energia2")
				.setProperty("x", "-10")
				.setProperty("sizex", "20")
				.setProperty("sizey", "0")
				.setProperty("enabled", "false")
				.setProperty("style", "SEGMENT")
				.setProperty("color", "green")
				.setProperty("stroke", "2");
		getElement("Particula_energia12")
				.setProperty("sizex", "0.4")
				.setProperty("sizey", "0.2")
				.setProperty("enabled", "true")
				.setProperty("style", "ELLIPSE")
				.setProperty("elementposition", "CENTERED")
				.setProperty("secondaryColor", "black")
				.setProperty("color", "green");
		getElement("Particula_energia22")
				.setProperty("sizex", "0.4")
				.setProperty("sizey", "0.2")
				.setProperty("enabled", "true")
				.setProperty("style", "ELLIPSE")
				.setProperty("elementposition", "CENTERED")
				.setProperty("secondaryColor", "black")
				.setProperty("color", "green");
		getElement("Flecha")
				.setProperty("x", "4")
				.setProperty("y", "-1")
				.setProperty("sizex", "2")
				.setProperty("sizey", "0")
				.setProperty("sizez", "0.0")
				.setProperty("enabled", "false")
				.setProperty("style", "SEGMENT")
				.setProperty("color", "green")
				.setProperty("secondaryColor", "green")
				.setProperty("stroke", "2");
		getElement("Flecha2")
				.setProperty("x", "4")
				.setProperty("y", "-1.6")
				.setProperty("sizex", "2")
				.setProperty("sizey", "0")
				.setProperty("enabled", "false")
				.setProperty("style", "SEGMENT")
				.setProperty("color", "cyan")
				.setProperty("stroke", "2");
		getElement("Texto")
				.setProperty("x", "7.802764976958525")
				.setProperty("y", "-0.9519650655021836")
				.setProperty("z", "0.0")
				.setProperty("enabled", "false")
				.setProperty("text", "Total")
				.setProperty("color", "green");
		getElement("Texto2")
				.setProperty("x", "8.03778801843318")
				.setProperty("y", "-1.5545851528384285")
				.setProperty("z", "0.0")
				.setProperty("enabled", "false")
				.setProperty("text", "Potential")
				.setProperty("color", "cyan");
		getElement("controlPanel")
				.setProperty("size", "450,32");
		getElement("aPanel")
				.setProperty("size", "450,16");
		getElement("playPauseButton")
				.setProperty("size", "25,16")
				.setProperty("tooltip", "Start or stop the simulation.")
				.setProperty("imageOn", "/org/opensourcephysics/resources/controls/images/play.gif")
				.setProperty("imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif");
		getElement("resetButton")
				.setProperty("image", "/org/opensourcephysics/resources/controls/images/reset.gif")
				.setProperty("size", "25,16")
				.setProperty("tooltip", "Reset the simulation to its initial state.");
		getElement("real")
				.setProperty("selected", "true")
				.setProperty("text", "Re")
				.setProperty("alignment", "CENTER")
				.setProperty("size", "20,16")
				.setProperty("foreground", "blue");
		getElement("imag")
				.setProperty("selected", "true")
				.setProperty("text", "Im")
				.setProperty("alignment", "CENTER")
				.setProperty("size", "20,16")
				.setProperty("foreground", "red");
		getElement("mod")
				.setProperty("selected", "true")
				.setProperty("text", "$\\Psi$*$\\Psi$")
				.setProperty("alignment", "CENTER")
				.setProperty("size", "50,16");
		getElement("incidente")
				.setProperty("text", "Inc.")
				.setProperty("alignment", "CENTER")
				.setProperty("size", "75,16");
		getElement("reflejada")
				.setProperty("text", "Refl.")
				.setProperty("alignment", "CENTER")
				.setProperty("size", "75,16");
		getElement("total")
				.setProperty("text", "Total")
				.setProperty("alignment", "CENTER")
				.setProperty("size", "50,16");
		getElement("panel")
				.setProperty("size", "450,16");
		getElement("R")
				.setProperty("size", "225,16");
		getElement("Coef_reflexion")
				.setProperty("minimum", "0.0")
				.setProperty("maximum", "1.0")
				.setProperty("format", "R=0.0000")
				.setProperty("size", "225,16")
				.setProperty("background", "orange")
				.setProperty("foreground", "lightgray");
		getElement("T")
				.setProperty("size", "225,16");
		getElement("Coef_transmision")
				.setProperty("minimum", "0.0")
				.setProperty("maximum", "1.0")
				.setProperty("format", "T=0.0000")
				.setProperty("size", "225,16")
				.setProperty("background", "orange")
				.setProperty("foreground", "LIGHTGRAY");
		// Every flag is set back to true, so the next propagateValues overwrites any value the
		// user was holding with the model's value.
		__V_canBeChanged__ = true;
		__Vx_canBeChanged__ = true;
		__E_canBeChanged__ = true;
		__Ex1_canBeChanged__ = true;
		__Ex2_canBeChanged__ = true;
		__k_canBeChanged__ = true;
		__r_canBeChanged__ = true;
		__t_canBeChanged__ = true;
		__incr_canBeChanged__ = true;
		__inci_canBeChanged__ = true;
		__incm_canBeChanged__ = true;
		__ref1r_canBeChanged__ = true;
		__ref1i_canBeChanged__ = true;
		__ref1m_canBeChanged__ = true;
		__ref2r_canBeChanged__ = true;
		__ref2i_canBeChanged__ = true;
		__ref2m_canBeChanged__ = true;
		__tot1r_canBeChanged__ = true;
		__tot1i_canBeChanged__ = true;
		__tot1m_canBeChanged__ = true;
		__tot2r_canBeChanged__ = true;
		__tot2i_canBeChanged__ = true;
		__tot2m_canBeChanged__ = true;
		__tra1r_canBeChanged__ = true;
		__tra1i_canBeChanged__ = true;
		__tra1m_canBeChanged__ = true;
		__tra2r_canBeChanged__ = true;
		__tra2i_canBeChanged__ = true;
		__tra2m_canBeChanged__ = true;
		__imag_canBeChanged__ = true;
		__real_canBeChanged__ = true;
		__modu_canBeChanged__ = true;
		__akk_canBeChanged__ = true;
		__akr_canBeChanged__ = true;
		__izqr_canBeChanged__ = true;
		__izqi_canBeChanged__ = true;
		__izqm_canBeChanged__ = true;
		__derr_canBeChanged__ = true;
		__deri_canBeChanged__ = true;
		__derm_canBeChanged__ = true;
		__incidente_canBeChanged__ = true;
		__reflejada_canBeChanged__ = true;
		__total_canBeChanged__ = true;
		__CR_canBeChanged__ = true;
		__CT_canBeChanged__ = true;
		// The superclass reset runs last, after all properties and flags have been restored.
		super.reset();
	}

}
