// Stands in for the outside simulation library, which no registry serves: a curve of a plot.
package org.colos.ejs.library.control.displayejs;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractivePoligon;

import net.objecthunter.exp4j.Expression;
import net.objecthunter.exp4j.ExpressionBuilder;

/**
 * An InteractivePoligon through `points` values of `variable` from min to max: at each, functionx
 * and functiony are evaluated with the table's numbers.
 */
public class ControlAnalyticCurve extends ControlElement {
	private final InteractivePoligon curve = new InteractivePoligon();
	private String textX, textY;
	private Expression functionX, functionY;

	@Override
	public Object getObject() {
		return curve;
	}

	@Override
	protected void apply(String property, Object value) {
		switch (property) {
		case "color":
			curve.setColor(toColor(value));
			break;
		case "stroke":
			curve.setStroke((float) toDouble(value));
			break;
		case "visible":
			curve.setVisible(toBoolean(value));
			break;
		default: // points, min, max, variable and the functions are read at each refresh
			super.apply(property, value);
		}
	}

	@Override
	protected void refresh() {
		if (!curve.isVisible()) return;
		int points = (int) number("points", 0);
		double min = number("min", 0), max = number("max", 0);
		String variable = stringValue("variable");
		Map<String, Double> numbers = tableNumbers();
		double[] xs = new double[points], ys = new double[points];
		try {
			if (!stringValue("functionx").equals(textX)) functionX = expression(textX = stringValue("functionx"), variable, numbers);
			if (!stringValue("functiony").equals(textY)) functionY = expression(textY = stringValue("functiony"), variable, numbers);
			functionX.setVariables(numbers);
			functionY.setVariables(numbers);
			for (int i = 0; i < points; i++) {
				double at = points == 1 ? min : min + i * (max - min) / (points - 1);
				xs[i] = functionX.setVariable(variable, at).evaluate();
				ys[i] = functionY.setVariable(variable, at).evaluate();
			}
		} catch (RuntimeException exc) { // an expression that does not evaluate draws nothing
			textX = textY = null;
			xs = ys = new double[0];
		}
		curve.setData(xs, ys);
	}

	private static Expression expression(String text, String variable, Map<String, Double> numbers) {
		Set<String> names = new HashSet<String>(numbers.keySet());
		names.add(variable);
		return new ExpressionBuilder(text).variables(names).build();
	}
}
