/*
 * A clickable image placed relative to a viewer corner; a click inside its 18x18 area sends its
 * index to the selector's buttonEvent. Its position is recomputed from the viewer size on each
 * use, so buttons anchored to the right or bottom follow resizes.
 */
package curve;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.geom.AffineTransform;

public class Button implements SceneNode,MouseListener,MouseMotionListener{
	
	public Button(int index,Viewer2D viewer2D,AbstractFourierSelector abstractFourierSelector,Image img){
		this.img=img;
		this.index=index;
		this.viewer2D=viewer2D;
		this.abstractFourierSelector=abstractFourierSelector;
	    viewer2D.addMouseListener(this);
	    viewer2D.addMouseMotionListener(this);
	}
	
	

	// negative relative coordinates are measured from the right/bottom edge
	private double[] position(){
		double x,y;
		Dimension dimension=viewer2D.getSize();
		// Example: -40 with a width of 500 gives x=460.
		x=relativPosition[0]>=0?relativPosition[0]:dimension.width+relativPosition[0];
		y=relativPosition[1]>=0?relativPosition[1]:dimension.height+relativPosition[1];
	
		return new double[]{x,y};
	}
	
	public void setRelativePosition(int x,int y){
		relativPosition[0]=x;
		relativPosition[1]=y;
	}
	
	@Override
		public void draw(Graphics2D g2) {
			double[] position = position();
			// Drawn at half the image size, shifted 1.5 pixels up and left of the hit area's
			// corner.
			g2.drawImage(img,new AffineTransform(0.5,0,0,0.5,position[0]-1.5,position[1]-1.5),null);
		}

	

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		double pos[]=position();
		double x=e.getX();
		double y=e.getY();
		// Bounds are inclusive on every side.
		if(pos[0]<=x&&x<=pos[0]+buttonSize[0]&&
		   pos[1]<=y&&y<=pos[1]+buttonSize[1]){
			abstractFourierSelector.buttonEvent(index);
		}
		
	}

	@Override
	public void mouseEntered(MouseEvent e) {
		
		
	}

	@Override
	public void mouseExited(MouseEvent e) {
		
		
	}

	@Override
	public void mousePressed(MouseEvent e) {
		
	
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		
		
	}

	@Override
	public void mouseDragged(MouseEvent e) {
		
		
	}

	@Override
	public void mouseMoved(MouseEvent e) {
		
		
	}

	

	 /**
	  * By default the button sits 80 pixels from the top-left corner.
	  */
	 double[] relativPosition={80,80};
	 double[] buttonSize={18,18};

	 int index;
	 Viewer2D viewer2D;
	 Image img;
	 AbstractFourierSelector abstractFourierSelector;
}
