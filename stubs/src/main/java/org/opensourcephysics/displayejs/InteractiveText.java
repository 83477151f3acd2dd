// Stands in for the outside simulation library, which no registry serves: a text of a plot.
package org.opensourcephysics.displayejs;

import java.awt.Color;
import java.awt.Graphics2D;

import org.opensourcephysics.drawing2d.PlottingPanel2D;

/** A text centred at (x, y). */
public class InteractiveText implements Drawable {
	private double x, y;
	private String text = "";
	private Color color = Color.black;

	public void setX(double x) {
		this.x = x;
	}

	public void setY(double y) {
		this.y = y;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setColor(Color color) {
		this.color = color;
	}

	@Override
	public void draw(PlottingPanel2D panel, Graphics2D graphics) {
		graphics.setColor(color);
		int width = graphics.getFontMetrics().stringWidth(text);
		graphics.drawString(text, panel.xToPix(x) - width / 2, panel.yToPix(y) + graphics.getFontMetrics().getAscent() / 2);
	}

	@Override
	public double[] getBounds() {
		return new double[] { x, x, y, y };
	}
}
