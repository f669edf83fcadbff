/*
 * Evaluates a real curvature from complex Fourier coefficients stored as interleaved (re, im)
 * pairs; c[1] is not used.
 */
package curve;

/**
 *  Fourier image to curvature function 
 */

public class FourierCurvature implements RealFunction {

	public FourierCurvature(){	}
	
	double [] c;

	/**
	 * Keeps the caller's array itself, not a copy.
	 */
	public void setCoefficents(double[] coefficients){
		if(coefficients.length==0)throw new IllegalArgumentException();
		if(coefficients.length%2!=0)throw new IllegalArgumentException();
		c=coefficients;
	}
	
	/*
	 * kappa(t)=c_0+2*sum_j (Re c_j*cos(j*t)-Im c_j*sin(j*t))
	 */
	@Override
	public double function(double t){
		double kappa;
		kappa=c[0];
		for(int i=2;i<c.length;i+=2){
			// Pair index i stands for frequency i/2, so c[4] and c[5] add 2(c4·cos 2t − c5·sin
			// 2t).
			double X=Math.cos(0.5*i*t);
			double Y=Math.sin(0.5*i*t);
			kappa+=2*(c[i]*X-c[i+1]*Y);

		}
		return kappa;

	}
}
