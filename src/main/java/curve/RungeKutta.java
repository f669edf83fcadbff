package curve;

/**
 * Classic fourth order Runge-Kutta stepper; scratch arrays are reused across calls, so one
 * instance must not be shared between threads.
 */
public class RungeKutta 
{
	double	nk[];
	double	k1[], k2[], k3[], k4[];	
	ODEFunction 	phi;
		
	void setODEFunction(ODEFunction ode)
	{
		this.phi = ode;
	}
	
	/**
	 * Compute the next value for x using fourth order RungeKutta
	 *
	 * @param x the current value, updated in place
	 * @param t0 start of the step
	 * @param t1 end of the step
	 */
	void compute(double x[], double t0, double t1) {
				
		// Reallocates the scratch arrays only when the state length changes.
		allocate(x.length);
		
		double h = t1-t0;
		
		// Each stage writes into its own array because the final update needs all four slopes.
		phi.f(k1, t0, x);
		for( int i = 0 ; i < x.length; i++) nk[i] = x[i] + 0.5*h*k1[i];
		
		phi.f(k2, t0 + 0.5*h, nk);
		for( int i = 0 ; i < x.length; i++) nk[i] = x[i] + 0.5*h*k2[i];
		
		phi.f(k3, t0 + 0.5*h, nk);
		for( int i = 0 ; i < x.length; i++) nk[i] = x[i] + h*k3[i];
		
		phi.f(k4, t1, nk);
		// Weighted average of the slopes 1, 2, 2, 1 divided by 6.
		for( int i = 0 ; i < x.length; i++) x[i] = x[i] + (1./6.)*h*(k1[i] + 2*k2[i] + 2*k3[i] + k4[i]);	
	}
	
	private void allocate(int length) {		
		if(nk != null &&  nk.length == length) return;
		nk = new double[length];
		k1 = new double[length];
		k2 = new double[length];
		k3 = new double[length];
		k4 = new double[length];
	}
}
