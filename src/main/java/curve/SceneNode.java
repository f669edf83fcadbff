/*
 * Drawn by Viewer2D in list order and resized with its panel.
 */
package curve;

import java.awt.Graphics2D;

public interface SceneNode 
{
	public void draw(Graphics2D g);
	public void resize(int width, int height);
}
