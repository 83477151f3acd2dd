// Stands in for the outside simulation library, which no registry serves: a handle of a plot.
package org.opensourcephysics.displayejs;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;

import org.opensourcephysics.drawing2d.PlottingPanel2D;

/** An ellipse of sizeX by sizeY plot units centred at (x, y), that a user may drag when enabled. */
public class InteractiveParticle implements Drawable {
	// the least half width and height, in pixels, that a press hits
	private static final int REACH = 4;
	private double x, y, sizeX, sizeY;
	private Color color = Color.blue, secondaryColor = Color.black;
	private boolean enabled;

	public void setX(double x) {
		this.x = x;
	}

	public double getX() {
		return x;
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

	public void setColor(Color color) {
		this.color = color;
	}

	public void setSecondaryColor(Color secondaryColor) {
		this.secondaryColor = secondaryColor;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public boolean isEnabled() {
		return enabled;
	}

	/** Whether the pixel lies on the particle as the panel draws it. */
	public boolean contains(PlottingPanel2D panel, int px, int py) {
		int halfWidth = Math.max(REACH, Math.abs(panel.xToPix(x + sizeX / 2) - panel.xToPix(x)));
		int halfHeight = Math.max(REACH, Math.abs(panel.yToPix(y + sizeY / 2) - panel.yToPix(y)));
		return Math.abs(px - panel.xToPix(x)) <= halfWidth && Math.abs(py - panel.yToPix(y)) <= halfHeight;
	}

	/** A user drags it to (x, y). */
	public void dragTo(double x, double y) {
		this.x = x;
		this.y = y;
	}

	/** A user lets it go. */
	public void release() {
	}

	@Override
	public void draw(PlottingPanel2D panel, Graphics2D graphics) {
		int left = panel.xToPix(x - sizeX / 2), top = panel.yToPix(y + sizeY / 2);
		int width = panel.xToPix(x + sizeX / 2) - left, height = panel.yToPix(y - sizeY / 2) - top;
		graphics.setColor(color);
		graphics.fillOval(left, top, width, height);
		graphics.setColor(secondaryColor);
		graphics.setStroke(new BasicStroke(1));
		graphics.drawOval(left, top, width, height);
	}

	@Override
	public double[] getBounds() {
		return new double[] { x, x, y, y };
	}
}
