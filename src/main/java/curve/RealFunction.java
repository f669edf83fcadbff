package curve;

/**
 * Real function of one real variable.
 */
public interface RealFunction {
	/** Evaluates function with one parameter.
	 *
	 * @param x the parameter
	 */
	public double function(double x);	
}
