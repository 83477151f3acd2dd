/*
 * Models a plane wave meeting a step. E, V and the wave expressions are kept as fields of an EJS
 * Model, alongside static setup and launch code. The hooks _resetModel, _initializeModel,
 * _stepModel and _updateModel each run their page only while that page's flag is on;
 * _setPageEnabled toggles the flags. _initialization1 writes the expression strings, _constraints1
 * derives k, r, CR and CT from E and V, and _evolution1 advances t. The izq fields take an
 * incident, reflected or total set and the der fields a transmitted set, chosen by the check-box
 * flags and by whether E exceeds V.
 */
package users.cordoba.palop.qm_plane_step_pkg;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.colos.ejs.library.Model;
import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.TranslatorUtil;

public class qm_plane_step
	extends Model {
	/**
	 * The simulation's constructor also assigns this field and _view, so both point at the same
	 * simulation and view once construction returns.
	 */
	public qm_plane_stepSimulation _simulation = null;
	public qm_plane_stepView _view = null;
	public qm_plane_step _model = this;
	// static fields
	private static Map<String, Set<HtmlPageInfo>> __htmlPagesMap;
	static {
		__translatorUtil = new TranslatorUtil();
		__htmlPagesMap = new HashMap<String, Set<HtmlPageInfo>>();
	}
	/**
	 * Registers a description page for one locale under classPageKey. The key's set is created on
	 * first use even when localeName maps to no LocaleItem; in that case nothing is added to it.
	 */
	public static void _addHtmlPageInfo(String classPageKey, String localeName, String short_desc, String page_path) {
		  Set<HtmlPageInfo> classSet = __htmlPagesMap.get(classPageKey);
		  if (classSet == null) {
		    classSet = new HashSet<HtmlPageInfo>();
		    __htmlPagesMap.put(classPageKey, classSet);
		  }
		  LocaleItem locale = LocaleItem.getLocaleItem(localeName);
		  if (locale!=null) classSet.add( new HtmlPageInfo(locale, short_desc, page_path) );
	}
	/**
	 * Returns the first page whose locale equals localeItem. Failing that, it returns the last
	 * default-locale page met in hash-set order, or null when the key is unknown or neither kind
	 * exists. Example: with only a _default_ page registered, every locale gets that page.
	 */
	public static HtmlPageInfo _getHtmlPageClassInfo(String pageKey, LocaleItem localeItem) {
		  Set<HtmlPageInfo> classSet = __htmlPagesMap.get(pageKey);
		  if (classSet == null) return null; 
		  HtmlPageInfo defaultItem = null;
		  for (HtmlPageInfo item : classSet) {
		    if (item.getLocaleItem().isDefaultItem()) defaultItem = item;
		    if (item.getLocaleItem().equals(localeItem)) return item;
		  }
		  return defaultItem; // may be null
	}
	public HtmlPageInfo _getHtmlPageInfo(String pageKey, LocaleItem localeItem) {
		return _getHtmlPageClassInfo(pageKey,localeItem);
	}
	// static methods
	public static String _getEjsModel() {
		return "/users/cordoba/palop/qm_plane_step.xml"; //$NON-NLS-1$
	}
	public static String _getModelDirectory() {
		return "users/cordoba/palop/"; //$NON-NLS-1$
	}
	public static java.awt.Dimension _getEjsAppletDimension() {
		return new java.awt.Dimension(450, 723);
	}
	public static java.util.Set<String> _getEjsResources() {
		java.util.Set<String> set = new java.util.HashSet<String>();
		set.add("/users/cordoba/palop/step/step.jpg"); //$NON-NLS-1$
		set.add("/users/cordoba/palop/step/qm_step.xml"); //$NON-NLS-1$
		set.add("/users/cordoba/palop/step/plane_step.html"); //$NON-NLS-1$
		return set;
	}
	/**
	 * Parses the launch flags, applies the look and feel, and sets the search path, library path
	 * and default screen. It then registers the description page; main and getModelPane both call
	 * it before building a model.
	 */
	public static boolean _common_initialization(String[] _args) {
		// parse arguments
		String lnf = null;
		boolean decorate = true;
		if (_args!=null) {
		  for (int i = 0; i < _args.length; i++) {
		    // The look-and-feel name is the argument after the flag. The loop index skips over it.
		    // A flag with nothing after it is ignored.
		    if (_args[i].equals("-_lookAndFeel") && i+1<_args.length) lnf = _args[++i]; //$NON-NLS-1$
		    else if (_args[i].equals("-_decorateWindows")) decorate = true; //$NON-NLS-1$
		    else if (_args[i].equals("-_doNotDecorateWindows")) decorate = false; //$NON-NLS-1$
		  }
		}
		// The look and feel changes only when -_lookAndFeel supplied a name; the decorate flags
		// alone change nothing.
		if (lnf!=null) org.opensourcephysics.display.OSPRuntime.setLookAndFeel(decorate,lnf);
		org.opensourcephysics.tools.ResourceLoader.addSearchPath("users/cordoba/palop/"); //$NON-NLS-1$
		boolean underEjs = false;
		// If osp_ejs is unset or reading it throws, underEjs stays false and the check two lines
		// down sets the same library path, so the path is set in every case.
		try { if (System.getProperty("osp_ejs")!=null) { org.colos.ejs.library.Simulation.setPathToLibrary("C:/EJS_4.2.7/bin/config/"); underEjs = true; } } catch(Exception exc) { underEjs = false; }//$NON-NLS-1$
		// A missing or non-numeric screen property makes parseInt throw; the exception is
		// swallowed and the default screen is left unchanged.
		try { org.colos.ejs.library.control.EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen"))); } catch(Exception exc) {}//$NON-NLS-1$
		if (!underEjs) org.colos.ejs.library.Simulation.setPathToLibrary("C:/EJS_4.2.7/bin/config/");//$NON-NLS-1$
		_addHtmlPageInfo("Description for Plane Wave: Step Scattering", "_default_", "Description for Plane Wave: Step Scattering", "/users/cordoba/palop/step/plane_step.html"); //$NON-NLS-1$  //$NON-NLS-2$  //$NON-NLS-3$  //$NON-NLS-4$ 
		return true;
	}
	public static void main(String[] _args) {
		if (!_common_initialization(_args)) {
			if (org.opensourcephysics.display.OSPRuntime.isLauncherMode()) return;
			System.exit(-1);
		}
		new qm_plane_step(_args);
	}
	/**
	 * Builds the model with autostart on and returns its MainWindow component so another frame can
	 * embed it.
	 */
	public static javax.swing.JComponent getModelPane(String[] _args, javax.swing.JFrame _parentFrame) {
		if (!_common_initialization(_args)) return null;
		qm_plane_step _ejsModel = new qm_plane_step( "MainWindow", _parentFrame, null, null, _args, true ); //$NON-NLS-1$
		return (javax.swing.JComponent) _ejsModel._getView().getComponent( "MainWindow" ); //$NON-NLS-1$
	}
	// constructors
	public qm_plane_step() {
		this(null, null, null, null, null, false);
	}
	public qm_plane_step(String[] _args) {
		this(null, null, null, null, _args, true);
	}
	/**
	 * The other two constructors delegate here. The simulation built below stores itself and a new
	 * view in this model and calls reset() before processArguments runs.
	 */
	public qm_plane_step(String _windowName, java.awt.Frame _parentFrame, java.net.URL _classLoaderURL, org.colos.ejs.library.LauncherApplet _applet, String[] _args, boolean _enableAutostart) {
		__theArguments = _args;
		__theApplet = _applet;
		java.text.NumberFormat _numberFormat = java.text.NumberFormat.getInstance();
		if (_numberFormat instanceof java.text.DecimalFormat) { java.text.DecimalFormatSymbols _symb = ((java.text.DecimalFormat) _numberFormat).getDecimalFormatSymbols(); _symb.setDecimalSeparator('.'); }
		_simulation = new qm_plane_stepSimulation(this, _windowName, _parentFrame, _classLoaderURL, _enableAutostart);
		_view = (qm_plane_stepView) _simulation.getView();
		_simulation.processArguments(_args);
	}
	// EJS model interface
	public java.util.Set<String> _getClassEjsResources() { return _getEjsResources(); }
	public String _getClassEjsModel() { return _getEjsModel(); }
	public String _getClassModelDirectory() { return _getModelDirectory(); }
	public org.colos.ejs.library.View _getView() { return _view; }
	public org.colos.ejs.library.Simulation _getSimulation() { return _simulation; }
	/**
	 * Passed to setStepsPerDisplay by the simulation, so each displayed frame costs one _stepModel
	 * call.
	 */
	public int _getPreferredStepsPerDisplay() { return  1 ; }
	/**
	 * Restores field defaults and re-enables all three pages; the expression strings blanked here
	 * are rebuilt by _initialization1.
	 */
	public void _resetModel() {
		_isEnabled_initialization1 = true;
		_isEnabled_evolution1 = true;
		_isEnabled_constraints1 = true;
		V =  1.0 ;
		Vx =  0.0 ;
		E =  1.5 ;
		Ex1 =  -10.0 ;
		Ex2 =  10.0 ;
		k =  0.0 ;
		r =  0.0 ;
		t =  0.0 ;
		ref1r =  "" ;
		ref1i =  "" ;
		ref1m =  "" ;
		ref2r =  "" ;
		ref2i =  "" ;
		ref2m =  "" ;
		tot1r =  "" ;
		tot1i =  "" ;
		tot1m =  "" ;
		tot2r =  "" ;
		tot2i =  "" ;
		tra1r =  "" ;
		imag =  true ;
		real =  true ;
		modu =  true ;
		akk =  0.0 ;
		akr =  0.0 ;
		derr =  "" ;
		deri =  "" ;
		derm =  "" ;
		incidente =  false ;
		reflejada =  false ;
		total =  true ;
		CR =  0.0 ;
		CT =  0.0 ;
	}
  public void _initializeSolvers() { }
	/**
	 * Expression strings are rebuilt only while the initialization page is enabled.
	 */
	public void _initializeModel() {
		if (_isEnabled_initialization1) _initialization1();
		_initializeSolvers();
	}
  public void _resetSolvers() { _external.resetIC(); }
	public void _stepModel() {
		if (_isEnabled_evolution1) _evolution1();
	}
	/**
	 * k, r, CR and CT are recomputed only while the constraints page is enabled.
	 */
	public void _updateModel() {
		if (_isEnabled_constraints1) _constraints1();
	}
  public void _freeMemory() { java.lang.System.gc(); }
	public String _externalInitCommand(String _key) { return null; }
	public void _externalSetValues(boolean _flag, org.colos.ejs.library.external.ExternalApp _app) { }
	public void _externalGetValues(boolean _flag, org.colos.ejs.library.external.ExternalApp _app) { }
	// Instance variables (model fields)
	private org.colos.ejs.library.external.ExternalAppsHandler _external = new org.colos.ejs.library.external.ExternalAppsHandler(this);
	public  double V  =  1.0 ;
	public  double Vx  =  0.0 ;
	public  double E  =  1.5 ;
	public  double Ex1  =  -10.0 ;
	public  double Ex2  =  10.0 ;
	public  double k  =  0.0 ;
	public  double r  =  0.0 ;
	public  double t  =  0.0 ;
	public  String incr  =  "" ;
	public  String inci  =  "" ;
	public  String incm  =  "" ;
	public  String ref1r  =  "" ;
	public  String ref1i  =  "" ;
	public  String ref1m  =  "" ;
	public  String ref2r  =  "" ;
	public  String ref2i  =  "" ;
	public  String ref2m  =  "" ;
	public  String tot1r  =  "" ;
	public  String tot1i  =  "" ;
	public  String tot1m  =  "" ;
	public  String tot2r  =  "" ;
	public  String tot2i  =  "" ;
	public  String tot2m  =  "" ;
	public  String tra1r  =  "" ;
	public  String tra1i  =  "" ;
	public  String tra1m  =  "" ;
	public  String tra2r  =  "" ;
	public  String tra2i  =  "" ;
	public  String tra2m  =  "" ;
	public  boolean imag  =  true ;
	public  boolean real  =  true ;
	public  boolean modu  =  true ;
	public  double akk  =  0.0 ;
	public  double akr  =  0.0 ;
	public  String izqr  =  "" ;
	public  String izqi  =  "" ;
	public  String izqm  =  "" ;
	public  String derr  =  "" ;
	public  String deri  =  "" ;
	public  String derm  =  "" ;
	public  boolean incidente  =  false ;
	public  boolean reflejada  =  false ;
	public  boolean total  =  true ;
	public  double CR  =  0.0 ;
	public  double CT  =  0.0 ;
	// fields for internal control
	private boolean _isEnabled_initialization1 = true;
	private boolean _isEnabled_evolution1 = true;
	private boolean _isEnabled_constraints1 = true;
	// Custom methods
	public void _setPageEnabled(String pageName, boolean enabled) {
		boolean found = false;
		if ("Página Inicio".equals(pageName)) { found = true; _isEnabled_initialization1 = enabled; } //$NON-NLS-1$
		if ("Time Evolution".equals(pageName)) { found = true; _isEnabled_evolution1 = enabled; } //$NON-NLS-1$
		if ("Constraints Page".equals(pageName)) { found = true; _isEnabled_constraints1 = enabled; } //$NON-NLS-1$
		if (!found) System.out.println("_setPageEnabled() warning. Page not found: "+pageName); //$NON-NLS-1$
	}
	/**
	 * Writes the expressions as text in x, k, r, E and t. Sets ending in 1 serve E > V and sets
	 * ending in 2 serve E <= V, as the selection methods below show. The tot strings are
	 * concatenated from inc and ref, so incr and inci must be assigned first. The izq and der
	 * fields start on total set 1 and tra set 1.
	 */
	public void _initialization1() {
		incr = "cos(k*x-E*t)"; //$NON-NLS-1$
		inci = "sin(k*x-E*t)"; //$NON-NLS-1$
		incm = "1"; //$NON-NLS-1$
		ref1r = "(k-r)*cos(k*x+E*t)/(k+r)"; //$NON-NLS-1$
		ref1i = "-(k-r)*sin(k*x+E*t)/(k+r)"; //$NON-NLS-1$
		ref1m = "(k-r)*(k-r)/((k+r)*(k+r))"; //$NON-NLS-1$
		ref2r = "((k*k-r*r)*cos(k*x+E*t)-2*r*k*sin(k*x+E*t))/(k*k+r*r)"; //$NON-NLS-1$
		ref2i = "(-2*r*k*cos(k*x+E*t)-(k*k-r*r)*sin(k*x+E*t))/(k*k+r*r)"; //$NON-NLS-1$
		ref2m = "1"; //$NON-NLS-1$
		tot1r = incr+"+"+ref1r; //$NON-NLS-1$
		tot1i = inci+"+"+ref1i; //$NON-NLS-1$
		// The squared modulus is written as (re)*(re)+(im)*(im); the parentheses keep each summed
		// expression together inside its factor.
		tot1m = "("+tot1r+")*("+tot1r+")+("+tot1i+")*("+tot1i+")"; //$NON-NLS-1$  //$NON-NLS-2$  //$NON-NLS-3$  //$NON-NLS-4$  //$NON-NLS-5$  //$NON-NLS-6$  //$NON-NLS-7$  //$NON-NLS-8$
		tot2r = incr+"+"+ref2r; //$NON-NLS-1$
		tot2i = inci+"+"+ref2i; //$NON-NLS-1$
		tot2m = "("+tot2r+")*("+tot2r+")+("+tot2i+")*("+tot2i+")"; //$NON-NLS-1$  //$NON-NLS-2$  //$NON-NLS-3$  //$NON-NLS-4$  //$NON-NLS-5$  //$NON-NLS-6$  //$NON-NLS-7$  //$NON-NLS-8$
		tra1r = "2*k*cos(r*x-E*t)/(k+r)"; //$NON-NLS-1$
		tra1i = "2*k*sin(r*x-E*t)/(k+r)"; //$NON-NLS-1$
		tra1m = "4*k*k/((k+r)*(k+r))"; //$NON-NLS-1$
		tra2r = "(2*k*k*cos(E*t)-2*r*k*sin(E*t))*exp(-r*x)/(k*k+r*r)"; //$NON-NLS-1$
		tra2i = "(-2*r*k*cos(E*t)-2*k*k*sin(E*t))*exp(-r*x)/(k*k+r*r)"; //$NON-NLS-1$
		tra2m = "4*k*k*exp(-2*r*x)/(k*k+r*r)"; //$NON-NLS-1$
		izqr = tot1r;
		izqi = tot1i;
		izqm = tot1m;
		derr = tra1r;
		deri = tra1i;
		derm = tra1m;
	}
	public void _evolution1() {
		// With one step per display, t grows by 0.02 per frame, which moves every expression
		// string that contains t.
		t = t + 0.02 ;
	}
	/**
	 * The absolute value keeps the root real when E <= V. Example: with the defaults E = 1.5 and V
	 * = 1.0, k = sqrt(3) ~ 1.732 and r = 1.
	 */
	public void _constraints1() {
		k =  Math.sqrt (2* E ) ;
		r =  Math.sqrt (2* Math.abs (E-V)) ;
		// Example with E = 1.5, V = 1.0: sqrt E ~ 1.2247 and sqrt(E-V) ~ 0.7071, so CR ~
		// 0.5176^2/1.9319^2 ~ 0.0718 and CT ~ 3.4641/3.7321 ~ 0.9282, which sum to 1. E equal to V
		// goes to the else branch, which avoids the root of a negative number.
		if ( E > V)
		{
		CR =  (Math.sqrt (E)-Math.sqrt (E-V))* (Math.sqrt (E)-Math.sqrt (E-V))/ ((Math.sqrt (E)+Math.sqrt (E-V))* (Math.sqrt (E)+Math.sqrt (E-V)));
		CT =  4* Math.sqrt (E* (E-V))/ ((Math.sqrt (E)+Math.sqrt (E-V))* (Math.sqrt (E)+Math.sqrt (E-V)));
		}
		else
		{
		CR = 1 ;
		CT = 0 ;
		}
	}
	/**
	 * Pauses, resets Vx to 0 and clamps V to [-2, 4], then reselects what is shown. The order is
	 * total first, then incident, then reflected; sets 1 apply when E > V and sets 2 otherwise,
	 * and der always takes the matching tra set.
	 */
	public void _method_for_Particula_potencial2_dragaction() {
_pause();
Vx =  0 ;
if ( V  > 4)
 V  = 4 ;
if ( V  < -2)
 V  = -2 ;
if ( E  > V )
{
if ( total )
{
izqr = tot1r;
izqi = tot1i;
izqm = tot1m;
}
else
{
if ( incidente )
{
izqr = incr;
izqi = inci;
izqm = incm;
}
else
{
izqr = ref1r;
izqi = ref1i;
izqm = ref1m;
}
}
derr = tra1r;
deri = tra1i;
derm = tra1m;
}
else
{
if ( total )
{
izqr = tot2r;
izqi = tot2i;
izqm = tot2m;
}
else
{
if ( incidente )
{
izqr = incr;
izqi = inci;
izqm = incm;
}
else
{
izqr = ref2r;
izqi = ref2i;
izqm = ref2m;
}
}
derr = tra2r;
deri = tra2i;
derm = tra2m;
}
	}
	/**
	 * Restarts the run that the drag handler paused.
	 */
	public void _method_for_Particula_potencial2_action() {
_play();
	}
	/**
	 * Makes the same selection as the V handler but clamps E: a negative E becomes 0.001 and
	 * anything above 4 becomes 4. Ex1 is reset to -10.
	 */
	public void _method_for_Particula_energia12_dragaction() {
_pause();
Ex1 =  -10 ;
if ( E <0)
 E  = .001 ;
if ( E  > 4)
 E  = 4 ;
if ( E  > V )
{
if ( total )
{
izqr = tot1r;
izqi = tot1i;
izqm = tot1m;
}
else
{
if ( incidente )
{
izqr = incr;
izqi = inci;
izqm = incm;
}
else
{
izqr = ref1r;
izqi = ref1i;
izqm = ref1m;
}
}
derr = tra1r;
deri = tra1i;
derm = tra1m;
}
else
{
if ( total )
{
izqr = tot2r;
izqi = tot2i;
izqm = tot2m;
}
else
{
if ( incidente )
{
izqr = incr;
izqi = inci;
izqm = incm;
}
else
{
izqr = ref2r;
izqi = ref2i;
izqm = ref2m;
}
}
derr = tra2r;
deri = tra2i;
derm = tra2m;
}
	}
	public void _method_for_Particula_energia12_action() {
_play();
	}
	/**
	 * Does the same as the handler above for the second energy handle, but resets Ex2 to 10.
	 */
	public void _method_for_Particula_energia22_dragaction() {
_pause();
Ex2 =  10 ;
if ( E <0)
 E  = .001 ;
if ( E  > 4)
 E  = 4 ;
if ( E  > V )
{
if ( total )
{
izqr = tot1r;
izqi = tot1i;
izqm = tot1m;
}
else
{
if ( incidente )
{
izqr = incr;
izqi = inci;
izqm = incm;
}
else
{
izqr = ref1r;
izqi = ref1i;
izqm = ref1m;
}
}
derr = tra1r;
deri = tra1i;
derm = tra1m;
}
else
{
if ( total )
{
izqr = tot2r;
izqi = tot2i;
izqm = tot2m;
}
else
{
if ( incidente )
{
izqr = incr;
izqi = inci;
izqm = incm;
}
else
{
izqr = ref2r;
izqi = ref2i;
izqm = ref2m;
}
}
derr = tra2r;
deri = tra2i;
derm = tra2m;
}
	}
	public void _method_for_Particula_energia22_action() {
_play();
	}
	public void _method_for_playPauseButton_actionOn() {
		_play();
	}
	public void _method_for_playPauseButton_actionOff() {
		_pause();
	}
	public void _method_for_resetButton_action() {
_reset();
	}
	/**
	 * The incident set is the same for E > V and E <= V, so no branch is needed.
	 */
	public void _method_for_incidente_actionon() {
izqr = incr;
izqi = inci;
izqm = incm;
	}
	/**
	 * Only clears the flag; the shown expressions stay until another selection runs.
	 */
	public void _method_for_incidente_actionoff() {
incidente =  false ;
	}
	/**
	 * Picks the reflected set that matches the current E and V.
	 */
	public void _method_for_reflejada_actionon() {
if ( E  > V )
{
izqr = ref1r;
izqi = ref1i;
izqm = ref1m;
}
else
{
izqr = ref2r;
izqi = ref2i;
izqm = ref2m;
}
	}
	public void _method_for_reflejada_actionoff() {
reflejada =  false ;
	}
	/**
	 * Picks the total set that matches the current E and V.
	 */
	public void _method_for_total_actionon() {
if ( E  > V )
{
izqr = tot1r;
izqi = tot1i;
izqm = tot1m;
}
else
{
izqr = tot2r;
izqi = tot2i;
izqm = tot2m;
}
	}
	public void _method_for_total_actionoff() {
total =  false ;
	}
}
