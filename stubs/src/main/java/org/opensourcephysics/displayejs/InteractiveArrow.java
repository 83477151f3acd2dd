// Stands in for the outside simulation library, which no registry serves: a segment of a plot.
package org.opensourcephysics.displayejs;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;

import org.opensourcephysics.drawing2d.PlottingPanel2D;

/** A segment from (x, y) to (x+sizeX, y+sizeY). */
public class InteractiveArrow implements Drawable {
	private double x, y, sizeX, sizeY;
	private Color color = Color.black;
	private float stroke = 1;

	public void setX(double x) {
		this.x = x;
	}

	public void setY(double y) {
		this.y = y;
	}

	public double getY() {
		return y;
	}

	public void setSizeX(double sizeX) {
		this.sizeX = sizeX;
	}

	public void setSizeY(double sizeY) {
		this.sizeY = sizeY;
	}

	public double getSizeY() {
		return sizeY;
	}

	public void setColor(Color color) {
		this.color = color;
	}

	public void setStroke(float stroke) {
		this.stroke = stroke;
	}

	/**
	 * This draws a bare segment from (x, y) to (x+sizeX, y+sizeY) with no head, unlike the
	 * library's InteractiveArrow, which draws an arrow head by default.
	 */
	@Override
	public void draw(PlottingPanel2D panel, Graphics2D graphics) {
		graphics.setColor(color);
		graphics.setStroke(new BasicStroke(stroke));
		graphics.drawLine(panel.xToPix(x), panel.yToPix(y), panel.xToPix(x + sizeX), panel.yToPix(y + sizeY));
	}

	@Override
	public double[] getBounds() {
		return new double[] { Math.min(x, x + sizeX), Math.max(x, x + sizeX), Math.min(y, y + sizeY), Math.max(y, y + sizeY) };
	}
}
