/*
 * Computes the axis-aligned bounds of interleaved x,y points as {xmin, ymin, xmax, ymax}. An empty
 * or odd-length array throws.
 */
package curve;

public class BoundingBox {
	/*
	 * compute the edges of the bounding box for a given curve
	 */
	
	static double[]  computeBoundingBox(double []x){
		if(x.length%2!=0)throw new IllegalArgumentException("Length is not even!");
		if(x.length==0)throw new IllegalArgumentException("Array is empty!");
		double[] boxedges=new double[4];
		boxedges[0]=x[0];
		boxedges[1]=x[1];
		boxedges[2]=x[0];
		boxedges[3]=x[1];
		for(int i=0;i<x.length;i+=2){
			if(boxedges[0]>x[i])boxedges[0]=x[i];
			if(boxedges[1]>x[i+1])boxedges[1]=x[i+1];
			if(boxedges[2]<x[i])boxedges[2]=x[i];
			if(boxedges[3]<x[i+1])boxedges[3]=x[i+1];
		}
		return boxedges;
	}
}
