package curve;

/**
 * Given a kappa function compute the planar curve g of class C^2.
 * 
 *
 */

public class CurveIntegrator {


	
	public CurveIntegrator(){}

	
	/**
	 * Integrates the curvature k from tstart to tend and generates n equally spaced points on
	 * the curve, starting at the origin with angle 0.
	 * As a side effect, stores the final tangent angle in theta[0].
	 * 
	 * @return the points of the curve concatenated as x0,y0,x1,y1,...
	 */
	public static double[] computeCurve(double tstart,double tend,int n, RealFunction k,double [] theta){	
		// At least two samples are needed so that dt is defined.
		if(n<2)throw new IllegalArgumentException();
		RungeKutta solver=new RungeKutta();
		CurveODEFunction func=new CurveODEFunction();
		solver.setODEFunction(func);
		func.setCurvature(k);
		double dt=(tend-tstart)/(n-1);
		double [] result=new double[2*n];
		// The state is {tangent angle, x, y}, starting at the origin and heading along +x.
		double [] x=new double[]{0,0,0};
		result[0]=x[1];
		result[1]=x[2];
		for(int i=1;i<n;i++){
			double t0=tstart+(i-1)*dt;
			double t1=tstart+i*dt;
			solver.compute(x,t0,t1);
			result[2*i]=x[1];
			result[2*i+1]=x[2];
		}
		// theta must have at least one element.
		theta[0]=x[0];
		return result;
	}
}
