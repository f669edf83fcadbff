/*
 * Writes an ODE system's derivative at time t and state y into dest.
 */
package curve;

public interface ODEFunction 
{
	public void f(double dest[], double t, double y[]);
}
