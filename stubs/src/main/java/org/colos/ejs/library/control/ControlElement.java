// Stands in for the outside simulation library, which no registry serves: an element of a view.
package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.GridLayout;
import java.awt.LayoutManager;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.AbstractButton;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.SwingConstants;

import org.opensourcephysics.tools.ResourceLoader;

/**
 * An element keeps the last value of each of its properties. A property is bound to a value of
 * the table when it is given as %name%, or as a name that the table holds; else it is a constant.
 * This class takes the properties common to Swing components; subclasses take their own.
 */
public abstract class ControlElement {
	private static final Pattern TEX_LETTER = Pattern.compile("\\$\\\\(\\w+)\\$");
	protected EjsControl control;
	protected String name;
	private final Map<String, String> bindings = new HashMap<String, String>();
	private final Map<String, Object> values = new HashMap<String, Object>();

	public abstract Object getObject();

	public ControlElement setProperty(final String property, final String value) {
		EjsControl.onEdt(() -> {
			String variable = null;
			if (value.length() > 2 && value.startsWith("%") && value.endsWith("%")) variable = value.substring(1, value.length() - 1);
			else if (control.hasValue(value)) variable = value;
			if (variable == null) {
				bindings.remove(property);
				take(property, value);
			} else {
				bindings.put(property, variable);
				Object bound = control.getValue(variable);
				if (bound != null) take(property, bound);
			}
		});
		return this;
	}

	void takeBoundValues() {
		for (Map.Entry<String, String> binding : bindings.entrySet()) {
			Object value = control.getValue(binding.getValue());
			if (value != null && !value.equals(values.get(binding.getKey()))) take(binding.getKey(), value);
		}
	}

	private void take(String property, Object value) {
		values.put(property, value);
		apply(property, value);
	}

	/** Takes one property's value: a constant string, or the value of the bound variable. */
	protected void apply(String property, Object value) {
		if ("parent".equals(property)) control.getElement(value.toString()).addChild(this);
		if (!(getObject() instanceof Component)) return;
		Component component = (Component) getObject();
		switch (property) {
		case "layout":
			getContainer().setLayout(layout(getContainer(), value.toString()));
			break;
		case "size":
			component.setPreferredSize(toDimension(value));
			if (component instanceof JComponent) ((JComponent) component).revalidate();
			break;
		case "background":
			component.setBackground(toColor(value));
			break;
		case "foreground":
			component.setForeground(toColor(value));
			break;
		case "visible":
			component.setVisible(toBoolean(value));
			break;
		case "tooltip":
			((JComponent) component).setToolTipText(value.toString());
			break;
		case "text":
			((AbstractButton) component).setText(display(value));
			break;
		case "alignment":
			String alignment = value.toString();
			((AbstractButton) component).setHorizontalAlignment("LEFT".equalsIgnoreCase(alignment) ? SwingConstants.LEFT
					: "RIGHT".equalsIgnoreCase(alignment) ? SwingConstants.RIGHT : SwingConstants.CENTER);
			break;
		default: // a property that changes nothing a user sees or does
		}
	}

	/** What the table's values show is brought up to date. */
	protected void refresh() {
	}

	/** The view was reset. */
	protected void reset() {
	}

	protected Container getContainer() {
		return (Container) getObject();
	}

	/** A child element's component goes in, at its position when the layout is a border. */
	protected void addChild(ControlElement child) {
		Container container = getContainer();
		Component component = (Component) child.getObject();
		if (!(container.getLayout() instanceof BorderLayout)) container.add(component);
		else {
			String position = String.valueOf(child.values.get("position"));
			String where = BorderLayout.CENTER;
			if ("north".equals(position)) where = BorderLayout.NORTH;
			else if ("south".equals(position)) where = BorderLayout.SOUTH;
			else if ("east".equals(position)) where = BorderLayout.EAST;
			else if ("west".equals(position)) where = BorderLayout.WEST;
			container.add(component, where);
		}
		container.invalidate();
	}

	/** The window named as the view's own is not shown on its own: its caller shows its content. */
	protected boolean isCallersWindow() {
		return name.equals(control.windowName);
	}

	/** Elements under the same parent. */
	protected List<ControlElement> siblings() {
		List<ControlElement> siblings = new ArrayList<ControlElement>();
		for (ControlElement element : control.elements.values()) {
			if (element != this && Objects.equals(element.values.get("parent"), values.get("parent"))) siblings.add(element);
		}
		return siblings;
	}

	protected Map<String, Double> tableNumbers() {
		return control.getNumbers();
	}

	/** A user's change of a property: the variable bound to it takes the value. */
	protected void write(String property, Object value) {
		values.put(property, value);
		String variable = bindings.get(property);
		if (variable != null) control.userChanged(variable, value);
	}

	/** After a user's changes: their listeners, then these calls, then the second action. */
	protected void act(String... calls) {
		control.userDone(stringValue("_ejs_SecondAction_"), calls);
	}

	protected void invoke(String call) {
		control.invoke(call);
	}

	protected Object value(String property) {
		return values.get(property);
	}

	protected String stringValue(String property) {
		Object value = values.get(property);
		return value == null ? null : value.toString();
	}

	protected double number(String property, double otherwise) {
		Object value = values.get(property);
		return value == null ? otherwise : toDouble(value);
	}

	protected boolean isTrue(String property) {
		Object value = values.get(property);
		return value != null && toBoolean(value);
	}

	protected static double toDouble(Object value) {
		return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString().trim());
	}

	protected static boolean toBoolean(Object value) {
		return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(value.toString().trim());
	}

	protected static Dimension toDimension(Object value) {
		String[] size = value.toString().split(",");
		return new Dimension(Integer.parseInt(size[0].trim()), Integer.parseInt(size[1].trim()));
	}

	/** "r,g,b" or the name of a colour of java.awt.Color in any case. */
	protected static Color toColor(Object value) {
		String text = value.toString().trim();
		String[] rgb = text.split(",");
		if (rgb.length == 3) return new Color(Integer.parseInt(rgb[0].trim()), Integer.parseInt(rgb[1].trim()), Integer.parseInt(rgb[2].trim()));
		for (Field field : Color.class.getFields()) {
			try {
				if (field.getType() == Color.class && field.getName().replace("_", "").equalsIgnoreCase(text)) return (Color) field.get(null);
			} catch (IllegalAccessException exc) {
				// public fields of Color are always readable
			}
		}
		return Color.black;
	}

	protected static Icon toIcon(Object path) {
		URL url = ResourceLoader.getResource(path.toString());
		return url == null ? null : new ImageIcon(url);
	}

	/** VBOX, border or GRID:rows,columns,hgap,vgap. */
	protected static LayoutManager layout(Container container, String layout) {
		if ("VBOX".equalsIgnoreCase(layout)) return new BoxLayout(container, BoxLayout.Y_AXIS);
		if (layout.startsWith("GRID:")) {
			String[] grid = layout.substring(5).split(",");
			return new GridLayout(Integer.parseInt(grid[0]), Integer.parseInt(grid[1]), Integer.parseInt(grid[2]), Integer.parseInt(grid[3]));
		}
		return new BorderLayout();
	}

	/** The screen that windows open on: the default screen when it exists. */
	protected static GraphicsConfiguration screen() {
		GraphicsDevice[] screens = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
		int screen = EjsControl.defaultScreen;
		return screen >= 0 && screen < screens.length ? screens[screen].getDefaultConfiguration() : null;
	}

	/** A text as shown: a Greek letter written $\Name$ shows as the letter. */
	protected static String display(Object text) {
		Matcher matcher = TEX_LETTER.matcher(text.toString());
		StringBuffer shown = new StringBuffer();
		while (matcher.find()) {
			String letter = matcher.group(1), replacement = matcher.group();
			String kind = Character.isUpperCase(letter.charAt(0)) ? "CAPITAL" : "SMALL";
			try {
				replacement = new String(Character.toChars(Character.codePointOf("GREEK " + kind + " LETTER " + letter.toUpperCase())));
			} catch (IllegalArgumentException exc) {
				// not a Greek letter: shown as written
			}
			matcher.appendReplacement(shown, Matcher.quoteReplacement(replacement));
		}
		matcher.appendTail(shown);
		return shown.toString();
	}
}
