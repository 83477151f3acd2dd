// Stands in for the outside simulation library, which no registry serves: a curve of a plot.
package org.opensourcephysics.displayejs;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Path2D;

import org.opensourcephysics.drawing2d.PlottingPanel2D;

/** A line through points; a point that is not a finite number breaks it. */
public class InteractivePoligon implements Drawable {
	private double[] xs = new double[0], ys = new double[0];
	private Color color = Color.black;
	private float stroke = 1;
	private boolean visible = true;

	public void setData(double[] xs, double[] ys) {
		this.xs = xs;
		this.ys = ys;
	}

	public double[] getX() {
		return xs;
	}

	public double[] getY() {
		return ys;
	}

	public void setColor(Color color) {
		this.color = color;
	}

	public void setStroke(float stroke) {
		this.stroke = stroke;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public boolean isVisible() {
		return visible;
	}

	@Override
	public void draw(PlottingPanel2D panel, Graphics2D graphics) {
		if (!visible) return;
		Path2D.Double path = new Path2D.Double();
		boolean joined = false;
		for (int i = 0; i < xs.length; i++) {
			if (!Double.isFinite(xs[i]) || !Double.isFinite(ys[i])) {
				joined = false;
				continue;
			}
			if (joined) path.lineTo(panel.xToPix(xs[i]), panel.yToPix(ys[i]));
			else path.moveTo(panel.xToPix(xs[i]), panel.yToPix(ys[i]));
			joined = true;
		}
		graphics.setColor(color);
		graphics.setStroke(new BasicStroke(stroke));
		graphics.draw(path);
	}

	@Override
	public double[] getBounds() {
		if (!visible) return null;
		double[] bounds = null;
		for (int i = 0; i < xs.length; i++) {
			if (!Double.isFinite(xs[i]) || !Double.isFinite(ys[i])) continue;
			if (bounds == null) bounds = new double[] { xs[i], xs[i], ys[i], ys[i] };
			bounds[0] = Math.min(bounds[0], xs[i]);
			bounds[1] = Math.max(bounds[1], xs[i]);
			bounds[2] = Math.min(bounds[2], ys[i]);
			bounds[3] = Math.max(bounds[3], ys[i]);
		}
		return bounds;
	}
}
