package curve;

/**
 * Explicit Euler step for the system
 * dx/dt=f_i(x,t) with i=1,...,n 
 * 
 * 
 */
public class EulerODESolver{

	ODEFunction phi; 

	void setODEFunction(ODEFunction function) {
		phi=function;
	}

	/**
	 * One step of length t1-t0, updating x in place.
	 */
	void compute(double []x,double t0,double t1){
		double [] dx=new double[x.length];
		phi.f(dx,t0,x);

		for(int i=0;i<x.length;i++){
			x[i]+=(t1-t0)*dx[i];
		}
	}
}
