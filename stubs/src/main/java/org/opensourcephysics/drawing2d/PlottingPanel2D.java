// Stands in for the outside simulation library, which no registry serves: a plot.
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.opensourcephysics.displayejs.Drawable;
import org.opensourcephysics.displayejs.InteractiveParticle;

/**
 * A JPanel that maps plot units to pixels inside its axes and draws its drawables there, with a
 * title above and the x title below. An axis that autoscales widens its range to all that is
 * drawn. A user may drag an enabled particle with the left button.
 */
public class PlottingPanel2D extends JPanel {
	private static final long serialVersionUID = 1L;
	// room for the titles and the tick labels, in pixels
	private static final int LEFT = 40, RIGHT = 12, TOP = 22, BOTTOM = 34;
	private final List<Drawable> drawables = new ArrayList<Drawable>();
	private boolean autoscaleX, autoscaleY;
	private double minimumX = -1, maximumX = 1, minimumY = -1, maximumY = 1;
	private String title = "", titleX = "";
	private Color interiorBackground = Color.white;
	// the ranges and the size of the area that the last paint or press used
	private double xmin, xmax, ymin, ymax;
	private int width, height;
	private InteractiveParticle dragged;

	public PlottingPanel2D() {
		MouseAdapter mouse = new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent event) {
				if (!SwingUtilities.isLeftMouseButton(event)) return;
				computeScale();
				for (int i = drawables.size() - 1; i >= 0 && dragged == null; i--) {
					Drawable drawable = drawables.get(i);
					if (drawable instanceof InteractiveParticle && ((InteractiveParticle) drawable).isEnabled()
							&& ((InteractiveParticle) drawable).contains(PlottingPanel2D.this, event.getX(), event.getY())) dragged = (InteractiveParticle) drawable;
				}
			}

			@Override
			public void mouseDragged(MouseEvent event) {
				if (dragged != null) dragged.dragTo(pixToX(event.getX()), pixToY(event.getY()));
			}

			@Override
			public void mouseReleased(MouseEvent event) {
				if (dragged == null || !SwingUtilities.isLeftMouseButton(event)) return;
				InteractiveParticle released = dragged;
				dragged = null;
				released.release();
			}
		};
		addMouseListener(mouse);
		addMouseMotionListener(mouse);
	}

	public void addDrawable(Drawable drawable) {
		drawables.add(drawable);
	}

	public void setAutoscaleX(boolean autoscale) {
		autoscaleX = autoscale;
	}

	public void setAutoscaleY(boolean autoscale) {
		autoscaleY = autoscale;
	}

	public void setMinimumX(double minimum) {
		minimumX = minimum;
	}

	public void setMaximumX(double maximum) {
		maximumX = maximum;
	}

	public void setMinimumY(double minimum) {
		minimumY = minimum;
	}

	public void setMaximumY(double maximum) {
		maximumY = maximum;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTitleX(String titleX) {
		this.titleX = titleX;
	}

	public void setInteriorBackground(Color color) {
		interiorBackground = color;
	}

	private void computeScale() {
		xmin = minimumX;
		xmax = maximumX;
		ymin = minimumY;
		ymax = maximumY;
		for (Drawable drawable : drawables) {
			double[] bounds = drawable.getBounds();
			if (bounds == null) continue;
			if (autoscaleX) {
				xmin = Math.min(xmin, bounds[0]);
				xmax = Math.max(xmax, bounds[1]);
			}
			if (autoscaleY) {
				ymin = Math.min(ymin, bounds[2]);
				ymax = Math.max(ymax, bounds[3]);
			}
		}
		width = Math.max(1, getWidth() - LEFT - RIGHT);
		height = Math.max(1, getHeight() - TOP - BOTTOM);
	}

	public int xToPix(double x) {
		return LEFT + (int) Math.round((x - xmin) / (xmax - xmin) * width);
	}

	public int yToPix(double y) {
		return TOP + height - (int) Math.round((y - ymin) / (ymax - ymin) * height);
	}

	public double pixToX(int px) {
		return xmin + (px - LEFT) * (xmax - xmin) / width;
	}

	public double pixToY(int py) {
		return ymin + (TOP + height - py) * (ymax - ymin) / height;
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		if (dragged == null) computeScale(); // the scale stays put under a dragging mouse
		Graphics2D graphics = (Graphics2D) g.create();
		graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		graphics.setColor(interiorBackground);
		graphics.fillRect(LEFT, TOP, width, height);
		Shape clip = graphics.getClip();
		graphics.clipRect(LEFT, TOP, width + 1, height + 1);
		for (Drawable drawable : drawables) drawable.draw(this, graphics);
		graphics.setClip(clip);
		graphics.setColor(Color.black);
		graphics.drawRect(LEFT, TOP, width, height);
		DecimalFormat format = new DecimalFormat("0.##");
		double step = tickStep(xmax - xmin);
		for (double x = Math.ceil(xmin / step) * step; x <= xmax + step / 1e6; x += step) {
			String label = format.format(x + 0.0);
			graphics.drawLine(xToPix(x), TOP + height, xToPix(x), TOP + height - 4);
			graphics.drawString(label, xToPix(x) - graphics.getFontMetrics().stringWidth(label) / 2, TOP + height + 13);
		}
		step = tickStep(ymax - ymin);
		for (double y = Math.ceil(ymin / step) * step; y <= ymax + step / 1e6; y += step) {
			String label = format.format(y + 0.0);
			graphics.drawLine(LEFT, yToPix(y), LEFT + 4, yToPix(y));
			graphics.drawString(label, LEFT - 4 - graphics.getFontMetrics().stringWidth(label), yToPix(y) + 4);
		}
		int center = LEFT + width / 2;
		graphics.drawString(titleX, center - graphics.getFontMetrics().stringWidth(titleX) / 2, getHeight() - 6);
		graphics.drawString(title, center - graphics.getFontMetrics().stringWidth(title) / 2, TOP - 7);
		graphics.dispose();
	}

	/** A step of 1, 2 or 5 times a power of ten that gives at most about six ticks. */
	private static double tickStep(double range) {
		double power = Math.pow(10, Math.floor(Math.log10(range / 6)));
		for (double factor : new double[] { 1, 2, 5 }) {
			if (range / (power * factor) <= 6) return power * factor;
		}
		return 10 * power;
	}
}
