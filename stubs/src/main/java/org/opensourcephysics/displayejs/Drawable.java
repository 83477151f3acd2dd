// Stands in for the outside simulation library, which no registry serves: what a plot draws.
package org.opensourcephysics.displayejs;

import java.awt.Graphics2D;

import org.opensourcephysics.drawing2d.PlottingPanel2D;

public interface Drawable {
	void draw(PlottingPanel2D panel, Graphics2D graphics);

	/** {minimum x, maximum x, minimum y, maximum y} of what is drawn, or null for nothing. */
	double[] getBounds();
}
