/*
 * Builds a polyline from interleaved points and paints it through a user-to-window transform,
 * either as a solid line with an optional border or as a thin line with dots over it. setPoints
 * rebuilds the path and bounding box and refits at according to aspectRatioMode, and resize refits
 * the stored box. With NO_ENCOMPASS, at stays as setTransform last set it. Stroke widths are
 * divided by the x scale, so they are fixed in pixels.
 */
package curve;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;
import java.awt.geom.Path2D;

/*
 * draw the given curve passed to the viewer2D as a path 
 */

public class CurveDrawer implements SceneNode{

	public CurveDrawer(Viewer2D viewer2D){
		this.viewer2D=viewer2D;
	}

	/**
	 * A null border colour skips the border pass.
	 */
	public void setCurveColor(Color c,Color b){
		curveColor=c;
		curveBorderColor=b;
		viewer2D.repaint();
	}
	public void setDashColor(Color c,Color b){
		dashLineColor=c;
		dashBorderColor=b;
		viewer2D.repaint();
	}
	
	public void setEnable(boolean enable){this.enable=enable;viewer2D.repaint();}
	public void setDashed(boolean dashed){this.dashed=dashed;viewer2D.repaint();}
	/**
	 * Set how the bounding box is fitted into the viewer.
	 * 
	 * @param aspectRatioMode one of NO_ENCOMPASS, KEEP_ASPECT_RATIO, DO_NOT_KEEP_ASPECT_RATIO, MIXED_ASPECT_RATIO
	 */
	public void setAspectRatioMode(int aspectRatioMode){
		this.aspectRatioMode=aspectRatioMode;
	}

	public void setTransform(AffineTransform at) {
		this.at=at;
	}

	public AffineTransform getTransform() {
		return at;
	}

	
	public void setMargin(double xmarginRatio, double ymarginRatio) {
		this.xmarginRatio=xmarginRatio;
		this.ymarginRatio=ymarginRatio;
	}

	/**
	 * Needs at least one point, because the path starts at x[0], x[1].
	 */
	void setPoints(double []x){
		this.x=x;
		if(x.length%2!=0)throw new RuntimeException("Not even length");
		path2D=new Path2D.Double();
		path2D.moveTo(x[0], x[1]);
		for(int i=2;i<x.length;i+=2)path2D.lineTo(x[i], x[i+1]);
		boundingBox=BoundingBox.computeBoundingBox(x);
		if(boundingBox==null)boundingBox=new double[]{-1,-1,1,1};
		encompass(boundingBox,viewer2D.getSize().width,viewer2D.getSize().height);
		viewer2D.repaint();
		
	 

	}
	private void drawLine(Graphics2D g){
		float s=(float)at.getScaleX();
		if(curveBorderColor!=null){
		
			g.setColor(curveBorderColor);

			// The border is drawn first and 1.2 times wider, so a tenth of the line width shows on
			// each side.
			g.setStroke(new BasicStroke(1.2f*lineThickness/s, BasicStroke.CAP_ROUND,
					BasicStroke.JOIN_ROUND));
			g.draw(path2D);
	
		}
		g.setColor(curveColor);
		g.setStroke(new BasicStroke(lineThickness/s,BasicStroke.CAP_ROUND,BasicStroke.JOIN_ROUND));
		g.draw(path2D);
	
		
		
	}
	private void drawDashed(Graphics2D g){
		float s=(float)at.getScaleX()	;
	
		g.setColor(curveColor);

		
		g.setStroke(new BasicStroke(0.3f*lineThickness/s,BasicStroke.CAP_ROUND,BasicStroke.JOIN_ROUND));
		g.draw(path2D);
		if(dashBorderColor!= null){
			g.setColor(dashBorderColor);
			// A dash of 0.1 pixel and a gap of 60 pixels: with round caps, each dash shows as a
			// dot the width of the stroke, every 60 pixels.
			float [] dashArray={0.1f/s,60f/s};
			// The 1.1-times border dots go under the 0.8-times coloured dots, leaving a ring
			// around each dot.
			g.setStroke(new BasicStroke(1.1f*lineThickness/s, 
					BasicStroke.CAP_ROUND,
					BasicStroke.JOIN_ROUND,
					1,dashArray,0));
			g.draw(path2D);
		}

		g.setColor(dashLineColor);
		float [] dashArray={0.1f/s,60f/s};

		g.setStroke(new BasicStroke(0.8f*lineThickness/s, BasicStroke.CAP_ROUND,BasicStroke.JOIN_ROUND,1,dashArray,0));

		g.draw(path2D);
		
	}
	
	@Override
	public void draw(Graphics2D g) {
		if(!enable)return;
		
		// Saves the caller's transform and restores it at the end, so other scene nodes are
		// unaffected.
		AffineTransform saveXform=g.getTransform();

		g.transform(at);
	
		Stroke oldStroke=g.getStroke();
		if(dashed)drawDashed(g);
		else drawLine(g);
		g.setStroke(oldStroke);

		g.setTransform(saveXform);

	}
	@Override
	public void resize(int width, int height) {
		this.encompass(boundingBox, width, height);
		
	}
	public void setLineThickness(float lineThickness) {
		this.lineThickness=lineThickness;
		
	}
	/**
	 * NO_ENCOMPASS and unknown modes leave at unchanged.
	 */
	public void encompass(double [] box,int width,int height){
		switch(aspectRatioMode){
			case NO_ENCOMPASS:break;
			case DO_NOT_KEEP_ASPECT_RATIO:at=Encompass.encompassNotKeepAspectRatio(box,width,height,xmarginRatio,ymarginRatio);break;
			case KEEP_ASPECT_RATIO:at=Encompass.encompassKeepAspectRatio(box,width,height,xmarginRatio,ymarginRatio);break;
			case MIXED_ASPECT_RATIO:at=Encompass.encompassMixed(box,width,height,xmarginRatio,ymarginRatio);break;
		}
			
		

		
	}
	public double[] getBoundingBox(){return boundingBox;}

	AffineTransform at=new AffineTransform();
	double xmarginRatio=0.95;
	double ymarginRatio=0.95;
	float lineThickness=0.01f;
	float ellipseThickness=10f;
	int aspectRatioMode=NO_ENCOMPASS;

	Color curveColor=Color.yellow;
	Color curveBorderColor=null;
	Color dashLineColor=new Color(0,229,255);
	Color dashBorderColor=new Color(0,0,0);
	Path2D.Double path2D;
	double[] boundingBox={-1,-1,1,1};
	/**
	 * The constructor replaces this viewer.
	 */
	Viewer2D viewer2D=new Viewer2D();
	double [] x;
	boolean enable=true;
	boolean dashed;

	public static final int NO_ENCOMPASS=0;
	public static final int KEEP_ASPECT_RATIO=1;
	public static final int DO_NOT_KEEP_ASPECT_RATIO=2;
	public static final int MIXED_ASPECT_RATIO=3;
}
