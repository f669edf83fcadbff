package curve;

import java.awt.geom.AffineTransform;

/*
 * Encompass the given box in the given width,height of the frame
 */

/**
 * 
 * An utility class for scaling and positioning a box of points in a given area
 *
 */
public class Encompass {
	
	/**
	 * Find the affine transform that encompass the given bounding box in the given frame keeping the aspect ratio
	 * of the box. The box fills the given fraction of the frame.
	 * Center the bounding box in the center of the frame
	 * @param box - double [] with the coordinates of the box as {xmin, ymin, xmax, ymax}.
	 * @param width - width of the frame
	 * @param height - height of the frame
	 * @param xmarginRatio
	 * @param ymarginRatio
	 * @return AffineTransform - the affine transform that scale and position the box in the frame
	 */
	public static AffineTransform encompassKeepAspectRatio(double[] box,double width,double height,double xmarginRatio,double ymarginRatio){
		if(box==null)throw new RuntimeException("bounding box is null");

		if(width==0||height==0)return new AffineTransform();
		
		AffineTransform at=new AffineTransform();
		// Width/height ratio of the box; a box with zero height or width divides by zero.
		double a1=(box[2]-box[0])/(box[3]-box[1]);
		double a2=width/height;
		double p1[]={0.5*(box[2]+box[0]),0.5*(box[3]+box[1])};
		double p2[]={0.5*width,0.5*height};
		// The box is relatively taller than the frame, so height limits the scale.
		if(a1<=a2){
			double s=height*ymarginRatio/(box[3]-box[1]);
			double tx=p2[0]-s*p1[0];
			// Adding s*p1[1] matches the y flip of scale(s,-s).
			double ty=p2[1]+s*p1[1];
			at.translate(tx,ty);
			at.scale(s, -s);
		}else{
			double s=width*xmarginRatio/(box[2]-box[0]);
			double tx=p2[0]-s*p1[0];
			double ty=p2[1]+s*p1[1];
			at.translate(tx,ty);
			at.scale(s,-s);
		}
		return at;
	}
	/**
	 * Find the affine transform that encompass the given bounding box in the given frame.
	 * Center the bounding box in the center of the frame
	 * Do not keep aspect ratio
	 * @param box - double [] with the coordinates of the box as {xmin, ymin, xmax, ymax}.
	 * @param width - int  width of the frame
	 * @param height - int height of the frame
	 * @return Transform - the affine transform that scale and position the box in the frame
	 */
	public static AffineTransform encompassNotKeepAspectRatio(double[] box,int width, int height,
			double xmarginRatio, double ymarginRatio) {
		if(box==null)throw new RuntimeException("bounding box is null");
		AffineTransform at=new AffineTransform();
		double p1[]={0.5*(box[2]+box[0]),0.5*(box[3]+box[1])};
		double p2[]={0.5*width,0.5*height};
		double sx=width*xmarginRatio/(box[2]-box[0]);
		double sy=height*ymarginRatio/(box[3]-box[1]);

		double tx,ty;
		tx=p2[0]-sx*p1[0];
		ty=p2[1]+sy*p1[1];
		
		at.translate(tx,ty);
		at.scale(sx, -sy);
		return at;

	}
	public static AffineTransform encompassMixed(double[] box, int width, int height, double xmarginRatio, double ymarginRatio) {
		// The box is relatively taller than the frame's margin area, so it is stretched to fill both
		// dimensions; otherwise the aspect ratio is kept.
		if(Math.abs((box[3]-box[1])/(box[2]-box[0]))>(height*ymarginRatio)/(width*xmarginRatio))return encompassNotKeepAspectRatio(box,width,height,xmarginRatio,ymarginRatio);
		else return encompassKeepAspectRatio(box,width,height,xmarginRatio,ymarginRatio);
	}


	

}
