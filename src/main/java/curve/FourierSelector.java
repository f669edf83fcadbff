/*
 * Connects the Fourier coefficient selector to two CurveDrawers: update turns coefficients into a
 * curvature function, integrates it into a plane curve for one drawer and samples it as a graph
 * for the other. The toggle methods flip shared show flags, pass them to the drawers and repaint
 * the viewer.
 */
package curve;

import java.awt.Color;
import java.awt.Image;
import java.awt.geom.AffineTransform;

public class FourierSelector extends AbstractFourierSelector 
{	
	CurveDrawer curveDrawer;
	CurveDrawer 	graphDrawer;

	public FourierSelector(CurveDrawer curveDrawer, CurveDrawer graphDrawer, 
			Viewer2D viewer2D, Image img[])
	{
		super(viewer2D, img);
		this.curveDrawer	= curveDrawer;
		this.graphDrawer	= graphDrawer;
	}
	
	public void setCurveColor(Color curve_color, Color border_color)
	{
		curveDrawer.setCurveColor(curve_color, border_color);
	}
	
	public void setDashColor(Color dash_line_color, Color dash_border_color)
	{
		curveDrawer.setDashColor(dash_line_color, dash_border_color);
	}
	
	public void update(double[] coeff, 
			double tstart, double tend, 
			int curve_pointcount, 
			int graph_pointcount,
			int periods)
	{
		double p[];
		FourierCurvature kappa = new FourierCurvature();
		kappa.setCoefficents(coeff);		

		// Compute Curve
		p = CurveIntegrator.computeCurve(tstart, tend, curve_pointcount, kappa, theta);
		// Append translated and rotated copies of the curve for the further periods
		AffineTransform at = new AffineTransform();
		// Period 0 is copied as is; each further period is the base points mapped by a transform
		// that gains one more translation to the curve's last point and one more rotation by
		// theta[0] as left by computeCurve, so periods 3 gives three copies end to end.
		double allPoints[] = new double[periods*p.length];
		System.arraycopy(p, 0, allPoints, 0, p.length);
		for(int i = 1; i < periods; i++ ) { 
			at.translate(p[p.length - 2], p[p.length - 1]);
			at.rotate(theta[0]);			
			at.transform(p, 0, allPoints, i*p.length, p.length/2);			
		}
		curveDrawer.setPoints(allPoints);
		
		// Compute Graph
		p = Graph.computeGraph(tstart, tend, graph_pointcount, kappa);
		graphDrawer.setPoints(p);
	}			
	
	public void toggleGraph()
	{
		showGraph = !showGraph;
		graphDrawer.setEnable(showGraph);
		viewer2D.repaint();	
	}

	public void toggleDash()
	{
		showDash = !showDash;		
		curveDrawer.setDashed(showDash);		
		viewer2D.repaint();	
	}

	/**
	 * Restores the default display without repainting: graph shown, solid curve in the default red
	 * with a black border.
	 */
	public void resetShowDash()
	{
		graphDrawer.setEnable(true);
		showGraph = true;

		curveDrawer.setDashed(false);
		curveDrawer.setCurveColor(new Color(175, 33, 61), Color.black);
		showDash = false;
	}

	double theta[] = new double[1];					// rotation angle applied per period
	boolean showGraph 	= true;
	boolean showDash 	= false;
}
