/*
 * Drives a Viewer2D built by Setup as the program would, sized to 800x600, by feeding synthetic
 * mouse events straight to its registered listeners and then reading the scene nodes' fields. The
 * first three scene nodes are taken as the graph drawer, the curve drawer and the selector. Clicks
 * and drags replay the listener sequence a real mouse produces. Results are checked on the
 * selector's coefficients mapped back to pixels, and on the drawers' point arrays, transforms,
 * flags and colours, including one print pass onto an image.
 */
package curve;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

/**
 * The viewer's jobs, through Setup as the program joins it, at a window size of 800x600, with
 * mouse events sent to the viewer's own listeners. At that size c_0, c_1 and c_2 stand at
 * (450,300), (304,300) and (520,300); a button's 18x18 px hit area starts at its corner.
 */
public class ViewerJobsTest
{
	/**
	 * Pixel positions at 800x600 that fall inside the bottom row of buttons' hit areas; they
	 * change if the window size or the button layout changes.
	 */
	static final int RESET_X = 729, REMOVE_X = 689, ADD_X = 769, GRAPH_X = 29, DASH_X = 69, BOTTOM_Y = 569;

	Viewer2D viewer;
	CurveDrawer graphDrawer, curveDrawer;
	FourierSelector selector;

	@Before
	public void startViewer()
	{
		viewer = Setup.createViewer2DApplication();
		viewer.setSize(800, 600);
		// The viewer sits in no shown window, so no resize event arrives; the handler is called by
		// hand to lay the scene out for 800x600.
		viewer.componentResized(null);
		graphDrawer = (CurveDrawer) viewer.sceneNodeList.get(0);
		curveDrawer = (CurveDrawer) viewer.sceneNodeList.get(1);
		selector = (FourierSelector) viewer.sceneNodeList.get(2);
	}

	MouseEvent event(int id, double x, double y)
	{
		// Sends one click count, no modifiers and no popup trigger; the int casts truncate, so
		// 431.2 is sent as 431.
		return new MouseEvent(viewer, id, 0, 0, (int) x, (int) y, 1, false);
	}

	void click(double x, double y)
	{
		// Each of press, release and click goes to every listener before the next kind is sent,
		// the order a real mouse click produces.
		for (MouseListener l : viewer.getMouseListeners()) l.mousePressed(event(MouseEvent.MOUSE_PRESSED, x, y));
		for (MouseListener l : viewer.getMouseListeners()) l.mouseReleased(event(MouseEvent.MOUSE_RELEASED, x, y));
		for (MouseListener l : viewer.getMouseListeners()) l.mouseClicked(event(MouseEvent.MOUSE_CLICKED, x, y));
	}

	void drag(double fromX, double fromY, double toX, double toY)
	{
		for (MouseListener l : viewer.getMouseListeners()) l.mousePressed(event(MouseEvent.MOUSE_PRESSED, fromX, fromY));
		// One drag event jumps straight to the target, so the test sees only the end position, not
		// any path.
		for (MouseMotionListener l : viewer.getMouseMotionListeners()) l.mouseDragged(event(MouseEvent.MOUSE_DRAGGED, toX, toY));
		for (MouseListener l : viewer.getMouseListeners()) l.mouseReleased(event(MouseEvent.MOUSE_RELEASED, toX, toY));
	}

	/** Where the selector shows point i, in window pixels. */
	Point2D shown(int i)
	{
		// Coordinates are doubled before the selector's transform is applied, matching how the
		// test expects the selector to place a point.
		return selector.at.transform(new Point2D.Double(2 * selector.coeff[2 * i], 2 * selector.coeff[2 * i + 1]), null);
	}

	@Test
	public void draggingAPointMovesItAndTheCurveAndGraphFollow()
	{
		// The old arrays are kept by reference, so the later Arrays.equals checks show a change
		// only if the drawers hold different arrays or contents by then.
		double[] curve = curveDrawer.x, graph = graphDrawer.x;
		drag(520, 300, 560, 260);
		assertEquals(560, shown(2).getX(), 1e-9);
		assertEquals(260, shown(2).getY(), 1e-9);
		assertFalse(Arrays.equals(curve, curveDrawer.x));
		assertFalse(Arrays.equals(graph, graphDrawer.x));
		// On a display scaled by 2 the point is drawn where the mouse picks it.
		BufferedImage scaled = new BufferedImage(1600, 1200, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = scaled.createGraphics();
		g.scale(2, 2);
		viewer.paintComponent(g);
		// With the display scaled by 2, the point dragged to (560,260) lands at (1120,520). The
		// pixel there must match pixel (22,22) of that point's own image.
		assertEquals(((BufferedImage) selector.img[2]).getRGB(22, 22), scaled.getRGB(1120, 520));
	}

	@Test
	public void dragPastTheWindowStops15PxInsideItsEdge()
	{
		drag(520, 300, 900, 300);
		// 800 − 15 = 785, so the point stops 15 px inside the right edge while y stays at 300.
		assertEquals(785, shown(2).getX(), 1e-9);
		assertEquals(300, shown(2).getY(), 1e-9);
		drag(785, 300, 500, -200);
		assertEquals(457, shown(2).getX(), 1e-9);
		// The upward drag stops 15 px inside the top edge.
		assertEquals(15, shown(2).getY(), 1e-9);
	}

	@Test
	public void c0SnapsToTwelfthsAndItsPeriodsCloseTheCurve()
	{
		// The drop x of 431 lies .26 of 120 px right of 400. c_0 is expected to snap to the
		// nearest twelfth, 3/12 = .25, with no imaginary part.
		drag(450, 300, 400 + 120 * .26, 280);
		assertEquals(.25, selector.coeff[0], 0);
		assertEquals(0, selector.coeff[1], 0);
		// With c_0 at 1/4 the curve needs 4 periods to close, so the array holds 4 periods of
		// samples and its last point equals its first.
		assertEquals(4, selector.periods);
		double[] p = curveDrawer.x;
		assertEquals(4 * 2 * Setup.curvePointcount, p.length);
		assertEquals(p[0], p[p.length - 2], 1e-6);
		assertEquals(p[1], p[p.length - 1], 1e-6);
	}

	@Test
	public void addButtonShowsOneMorePointUpToTen()
	{
		// Three points show at the start, so one click gives 4; the next ten clicks stop at 10.
		click(ADD_X, BOTTOM_Y);
		assertEquals(4, selector.coeffCount);
		for (int i = 0; i < 10; i++) click(ADD_X, BOTTOM_Y);
		assertEquals(10, selector.coeffCount);
	}

	@Test
	public void removeButtonShowsOneFewerDownToC0()
	{
		// From 3 one click gives 2; two more stop at 1, leaving only c_0.
		click(REMOVE_X, BOTTOM_Y);
		assertEquals(2, selector.coeffCount);
		click(REMOVE_X, BOTTOM_Y);
		click(REMOVE_X, BOTTOM_Y);
		assertEquals(1, selector.coeffCount);
	}

	@Test
	public void resetBringsBackPointsGraphStyleAndColour()
	{
		double[] curve = curveDrawer.x;
		drag(520, 300, 560, 260);
		click(ADD_X, BOTTOM_Y);
		click(GRAPH_X, BOTTOM_Y);
		click(DASH_X, BOTTOM_Y);
		// (304,300) is c_1, so this click recolours the curve before the reset.
		click(304, 300);
		click(RESET_X, BOTTOM_Y);
		assertEquals(3, selector.coeffCount);
		// Same contents as before the drag, compared element by element with no tolerance.
		assertArrayEquals(curve, curveDrawer.x, 0);
		assertTrue(graphDrawer.enable);
		assertFalse(curveDrawer.dashed);
		assertEquals(Setup.curveColor, curveDrawer.curveColor);
		assertEquals(Color.black, curveDrawer.curveBorderColor);
	}

	@Test
	public void graphButtonHidesAndShowsTheGraph()
	{
		click(GRAPH_X, BOTTOM_Y);
		assertFalse(graphDrawer.enable);
		click(GRAPH_X, BOTTOM_Y);
		assertTrue(graphDrawer.enable);
	}

	@Test
	public void dashButtonSwitchesDashedAndSolid()
	{
		click(DASH_X, BOTTOM_Y);
		assertTrue(curveDrawer.dashed);
		click(DASH_X, BOTTOM_Y);
		assertFalse(curveDrawer.dashed);
	}

	@Test
	public void clickingC0RecoloursTheDotsAndAnotherPointTheCurve()
	{
		Color dash = curveDrawer.dashLineColor, curve = curveDrawer.curveColor;
		// A click on c_0 must change the dash colour but leave the curve colour.
		click(450, 300);
		assertNotEquals(dash, curveDrawer.dashLineColor);
		assertEquals(curve, curveDrawer.curveColor);
		click(304, 300);
		assertNotEquals(curve, curveDrawer.curveColor);
	}

	@Test
	public void printDrawsTheCurveOnOnePageAndLeavesTheScreenAsItWas() throws Exception
	{
		// A copy is taken so that the final comparison measures the transform as it was before
		// printing.
		AffineTransform screen = new AffineTransform(curveDrawer.getTransform());
		BufferedImage page = new BufferedImage(612, 792, BufferedImage.TYPE_INT_RGB);
		PageFormat format = new PageFormat();
		assertEquals(Printable.PAGE_EXISTS, viewer.print(page.createGraphics(), format, 0));
		// Counts pixels that are not opaque black in one column down the middle of the printable
		// area; a fresh TYPE_INT_RGB image starts all black, so any count above 0 means something
		// was drawn.
		int x = (int) (format.getImageableX() + format.getImageableWidth() / 2);
		int drawn = 0;
		for (int y = 0; y < page.getHeight(); y++) if (page.getRGB(x, y) != 0xff000000) drawn++;
		assertTrue(drawn > 0);
		// Page index 1 must be refused, so the viewer prints exactly one page.
		assertEquals(Printable.NO_SUCH_PAGE, viewer.print(page.createGraphics(), format, 1));
		assertEquals(screen, curveDrawer.getTransform());
	}

	@Test
	public void graphSpansTheFullWidthAndHalfTheHeightAndStaysFullWidthWhenFlat()
	{
		// At 800x600 the graph spans x 0 to 800 and y 150 to 450, the middle half of the height.
		assertArrayEquals(new double[] {0, 800, 150, 450}, mapped(graphDrawer), 1e-6);
		// A graph flatter than the window but taller than the margin area is stretched onto it.
		graphDrawer.setPoints(new double[] {0, 0, 2 * Math.PI, Math.PI});
		assertArrayEquals(new double[] {0, 800, 150, 450}, mapped(graphDrawer), 1e-6);
		click(REMOVE_X, BOTTOM_Y);
		click(REMOVE_X, BOTTOM_Y);
		// With only c_0 left the graph is flat and is drawn as one line at mid-height, y = 300,
		// still across the full width.
		assertArrayEquals(new double[] {0, 800, 300, 300}, mapped(graphDrawer), 1e-6);
	}

	/** Where the drawer maps its bounding box in the window: left, right, top, bottom. */
	static double[] mapped(CurveDrawer drawer)
	{
		double[] box = drawer.getBoundingBox();
		// The box's low y comes back as the bottom value and its high y as the top, because screen
		// y grows downward.
		Point2D low = drawer.getTransform().transform(new Point2D.Double(box[0], box[1]), null);
		Point2D high = drawer.getTransform().transform(new Point2D.Double(box[2], box[3]), null);
		return new double[] {low.getX(), high.getX(), high.getY(), low.getY()};
	}
}
