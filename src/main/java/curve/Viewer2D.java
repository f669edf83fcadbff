/*
 * Swing panel that paints a list of SceneNodes over a background color, forwards its size to each
 * node on resize, and prints only the curve drawer. Nodes are drawn in insertion order, so later
 * nodes paint on top; print assumes the node at index 1 is a CurveDrawer, as Setup arranges.
 */
package curve;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.geom.AffineTransform;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.util.ArrayList;

import javax.swing.JPanel;

/**
 * A Swing component to paint a set of scene nodes.
 *
 */
@SuppressWarnings("serial")
public class Viewer2D extends JPanel implements ComponentListener, Printable
{	
	public Viewer2D()
	{	
		addComponentListener(this);
	}
	
	public void setBackgroundColor(Color c)
	{
		backgroundColor = c;
	}
	
	public int print(Graphics graphics, PageFormat pageFormat, int page) 
			throws PrinterException 
	{
        // Only page 0 exists; the printing system stops asking for pages once NO_SUCH_PAGE is
        // returned.
        if(page > 0) { 
            return Printable.NO_SUCH_PAGE;
        }
        // The curve drawer's transform is swapped for one that fits its bounding box into the
        // imageable page area at a 0.9 margin scale, then restored so the on-screen view is
        // unchanged after printing.
        CurveDrawer curveDrawer = (CurveDrawer)sceneNodeList.get(1);
        AffineTransform at_save = curveDrawer.getTransform();
        double marginScale = .9;
        AffineTransform at = Encompass.encompassKeepAspectRatio(
        		curveDrawer.getBoundingBox(),
                pageFormat.getImageableWidth(), pageFormat.getImageableHeight(),
                marginScale, marginScale);
        
        curveDrawer.setTransform(at);        
        Graphics2D g = (Graphics2D)graphics;
        g.translate(pageFormat.getImageableX(), pageFormat.getImageableY());
        curveDrawer.draw(g);

        //restore transform
        curveDrawer.setTransform(at_save);
		
    	return Printable.PAGE_EXISTS;
    }	
			
	public void paintComponent(Graphics g)
	{
		Graphics2D g2 = (Graphics2D)g;
		g2.setRenderingHint
			(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);	
		g2.setRenderingHint
			(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
		g2.setRenderingHint
			(RenderingHints.KEY_DITHERING, RenderingHints.VALUE_DITHER_ENABLE);
		g2.setRenderingHint
			(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
		g2.setBackground(backgroundColor);
        Dimension dimension = getSize();
        // Clearing with the background color erases the previous frame before the nodes draw.
        g2.clearRect(0, 0, dimension.width, dimension.height);
		for (SceneNode sceneNode : sceneNodeList) 
		{
			sceneNode.draw(g2);
		}
	}
	
	public void componentResized(ComponentEvent componentevent)
	{
        // Nodes receive the panel size only through this event, after which the whole panel
        // repaints.
        Dimension dimension = getSize();
		for (SceneNode sceneNode : sceneNodeList) 
		{
			sceneNode.resize(dimension.width, dimension.height);
		}
		repaint();
	}

	void addSceneNode(SceneNode sceneNode)
	{
		sceneNodeList.add(sceneNode);
	}
	
	ArrayList<SceneNode> sceneNodeList = new ArrayList<SceneNode>();
	
	Color backgroundColor = Color.white;
	
	public void componentHidden(ComponentEvent e) {}
	public void componentMoved(ComponentEvent e) {}
	public void componentShown(ComponentEvent e) {}


}
