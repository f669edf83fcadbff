/*
 * Holds the state (angle, x, y): the angle changes at the curvature rate, and the point moves at
 * unit speed in that direction, so t is arc length. setCurvature must be called before f.
 */
package curve;

/**
 *  dx/dalpha = phi(alpha,x)
 */
/*
 * phi_1(alpha,x)=k(alpha)
 * phi_2(alpha,x)=cos(x_1)
 * phi_3(alpha,x)=sin(x_1)
 * */

public class CurveODEFunction implements ODEFunction{
	RealFunction k;
	public void setCurvature(RealFunction k){this.k=k;}
	@Override
	public void f(double[] dx, double t, double[] x){
		dx[0]=k.function(t);
		dx[1]=Math.cos(x[0]);
		dx[2]=Math.sin(x[0]);
	}
}
