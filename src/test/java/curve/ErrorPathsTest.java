/*
 * Checks that the curve and graph samplers reject 1 as their third argument, and that the bounding
 * box rejects a coordinate array of odd or zero length, each with IllegalArgumentException.
 */
package curve;

import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class ErrorPathsTest
{
	@Test
	public void samplingNeedsTwoSamplesAndBoxesAnEvenNonEmptyArray()
	{
		RealFunction one = t -> 1;
		assertThrows(IllegalArgumentException.class, () -> Graph.computeGraph(0, 1, 1, one));
		assertThrows(IllegalArgumentException.class, () -> CurveIntegrator.computeCurve(0, 1, 1, one, new double[1]));
		assertThrows(IllegalArgumentException.class, () -> BoundingBox.computeBoundingBox(new double[3]));
		assertThrows(IllegalArgumentException.class, () -> BoundingBox.computeBoundingBox(new double[0]));
	}
}
