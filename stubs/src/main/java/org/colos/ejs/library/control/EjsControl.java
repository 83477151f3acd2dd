// Stands in for the outside simulation library, which no registry serves: the table of named values
// that joins a model's view elements to the model.
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Frame;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.RootPaneContainer;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.Simulation;
import org.opensourcephysics.drawing2d.PlottingPanel2D;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * Keeps the named values of a view and its elements. update() writes the model's values into the
 * table and hands each one to the element properties bound to it; a user's change writes the
 * element's bound names, then runs their listeners, the element's action and its second action.
 * Element work is done on the Swing thread.
 */
public class EjsControl {
	// a call such as _model._onExit() or apply("V"): an optional target, no argument or one string
	private static final Pattern CALL = Pattern.compile("\\s*(?:(\\w+)\\.)?(\\w+)\\((?:\"((?:[^\"\\\\]|\\\\.)*)\")?\\)\\s*;?\\s*");
	static int defaultScreen = -1;
	private final Simulation simulation;
	final String windowName;
	private final Map<String, Object> targets = new HashMap<String, Object>();
	final Map<String, ControlElement> elements = new LinkedHashMap<String, ControlElement>();
	private final Map<String, Object> values = new HashMap<String, Object>();
	private final Map<String, List<String>> listeners = new HashMap<String, List<String>>();
	private final Set<String> changed = new LinkedHashSet<String>();
	private boolean updateSimulation = true;

	/** The window named windowName is not shown on its own: its caller shows its content. */
	public EjsControl(Simulation simulation, String windowName, Frame parentFrame) {
		this.simulation = simulation;
		this.windowName = windowName;
	}

	/** Windows open on this screen, when it exists. */
	public static void setDefaultScreen(int screen) {
		defaultScreen = screen;
	}

	public void addTarget(String name, Object target) {
		targets.put(name, target);
	}

	/** Hands every value of the table to the element properties bound to it. */
	public void initialize() {
		onEdt(() -> {
			for (ControlElement element : elements.values()) element.takeBoundValues();
		});
	}

	/** While false, a user's change only writes the table: no listener or action runs. */
	public void setUpdateSimulation(boolean update) {
		updateSimulation = update;
	}

	public void setUserCodebase(URL codebase) {
		ResourceLoader.addSearchPath(codebase.toString());
	}

	/** The model's values into the table, then into the elements, then what shows is refreshed. */
	public void update() {
		onEdt(() -> {
			propagateValues();
			for (ControlElement element : elements.values()) element.takeBoundValues();
			for (ControlElement element : elements.values()) element.refresh();
		});
	}

	/** A view writes the model's values here with setValue. */
	public void propagateValues() {
	}

	/** Windows that wait for the reset show now. */
	public void reset() {
		onEdt(() -> {
			for (ControlElement element : elements.values()) element.reset();
		});
	}

	/** A right click on a plotting panel offers the simulation's description pages. */
	public void addElementsMenuEntries() {
		for (ControlElement element : elements.values()) {
			if (!(element.getObject() instanceof PlottingPanel2D)) continue;
			final JComponent panel = (JComponent) element.getObject();
			panel.addMouseListener(new MouseAdapter() {
				@Override
				public void mousePressed(MouseEvent event) {
					popup(event);
				}

				@Override
				public void mouseReleased(MouseEvent event) {
					popup(event);
				}

				private void popup(MouseEvent event) {
					if (!event.isPopupTrigger()) return;
					JPopupMenu menu = new JPopupMenu();
					for (final String key : simulation.getDescriptionPages()) {
						JMenuItem item = new JMenuItem(key);
						item.addActionListener(action -> simulation.showDescriptionPage(key));
						menu.add(item);
					}
					menu.show(panel, event.getX(), event.getY());
				}
			});
		}
	}

	public void addListener(String variable, String method) {
		listeners.computeIfAbsent(variable, name -> new ArrayList<String>()).add(method);
	}

	public double getDouble(String name) {
		Object value = values.get(name);
		return value instanceof Number ? ((Number) value).doubleValue() : 0.0;
	}

	public String getString(String name) {
		Object value = values.get(name);
		return value == null ? null : value.toString();
	}

	public boolean getBoolean(String name) {
		return Boolean.TRUE.equals(values.get(name));
	}

	public void setValue(String name, double value) {
		values.put(name, value);
	}

	public void setValue(String name, boolean value) {
		values.put(name, value);
	}

	public void setValue(String name, String value) {
		values.put(name, value);
	}

	public ControlElement addElement(ControlElement element, String name) {
		element.control = this;
		element.name = name;
		elements.put(name, element);
		return element;
	}

	public ControlElement getElement(String name) {
		return elements.get(name);
	}

	/** The element's component; for a window, its content pane. */
	public Component getComponent(String name) {
		Object object = elements.get(name).getObject();
		return object instanceof RootPaneContainer ? ((RootPaneContainer) object).getContentPane() : (Component) object;
	}

	boolean hasValue(String name) {
		return values.containsKey(name);
	}

	Object getValue(String name) {
		return values.get(name);
	}

	/** The numbers of the table, by name. */
	Map<String, Double> getNumbers() {
		Map<String, Double> numbers = new HashMap<String, Double>();
		for (Map.Entry<String, Object> entry : values.entrySet()) {
			if (entry.getValue() instanceof Double) numbers.put(entry.getKey(), (Double) entry.getValue());
		}
		return numbers;
	}

	/** A user's change of a bound variable. */
	void userChanged(String variable, Object value) {
		values.put(variable, value);
		changed.add(variable);
	}

	/** After a user's changes: their listeners, then the given actions, then the second action. */
	void userDone(String secondAction, String... actions) {
		List<String> variables = new ArrayList<String>(changed);
		changed.clear();
		if (!updateSimulation) return;
		for (String variable : variables) {
			for (String listener : listeners.getOrDefault(variable, new ArrayList<String>())) invoke(listener);
		}
		for (String action : actions) {
			if (action != null) invoke(action);
		}
		if (secondAction != null) invoke(secondAction);
	}

	/** Runs a public method of a target named by addTarget, else of the simulation. */
	void invoke(String call) {
		Matcher matcher = CALL.matcher(call);
		if (!matcher.matches()) {
			System.err.println("Cannot run " + call);
			return;
		}
		Object target = matcher.group(1) == null ? simulation : targets.get(matcher.group(1));
		try {
			if (matcher.group(3) == null) target.getClass().getMethod(matcher.group(2)).invoke(target);
			else target.getClass().getMethod(matcher.group(2), String.class).invoke(target, matcher.group(3).replace("\\\"", "\""));
		} catch (InvocationTargetException exc) {
			exc.getCause().printStackTrace();
		} catch (Exception exc) {
			System.err.println("Cannot run " + call + ": " + exc);
		}
	}

	/** Runs the task on the Swing thread, and waits for it. */
	static void onEdt(Runnable task) {
		if (SwingUtilities.isEventDispatchThread()) {
			task.run();
			return;
		}
		try {
			SwingUtilities.invokeAndWait(task);
		} catch (InterruptedException exc) {
			Thread.currentThread().interrupt();
		} catch (InvocationTargetException exc) {
			throw new IllegalStateException(exc.getCause());
		}
	}
}
