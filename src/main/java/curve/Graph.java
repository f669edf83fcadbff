package curve;

public class Graph 
{

	/**
	 * Samples function f at n evenly spaced points between tstart and tend.
	 *
	 * @param tstart start value of t
	 * @param tend end value of t
	 * @param n number of samples to compute
	 * @param f the function
	 * @return array of interleaved (t, f(t)) pairs
	 */
	public static double[] computeGraph(double tstart, double tend, int n, RealFunction f) 
	{
		// At least two samples are needed because dt divides by n - 1.
		if (n < 2) {
			throw new IllegalArgumentException();
		}

		double result[] = new double[2*n];
		double t, x;
		// Example: tstart 0, tend 1, n 5 gives dt 0.25 and t values 0, 0.25, 0.5, 0.75, 1.
		double dt = (tend - tstart)/(n - 1);

		for (int i = 0; i < n; i++) {
			t = tstart + i*dt;
			x = f.function(t);			
			result[2*i] = t;
			result[2*i + 1] = x;
		}
		return result;
	}
}
