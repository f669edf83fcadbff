/*
 * Gives the curvature of a curve at parameter t.
 */
package curve;

public interface Curvature {

	double curvature(double t);
}
