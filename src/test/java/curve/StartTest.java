/*
 * Starts the program both ways and inspects what gets built. The desktop start through Main is
 * found among all open windows, its Viewer2D is checked for size, for how the curve fits the
 * window and for loaded images, and the window is disposed in finally so that it does not outlive
 * the test. The applet is driven through init and start by hand, and its content pane is
 * inspected.
 */
package curve;

import static org.junit.Assert.*;

import java.awt.Image;
import java.awt.Window;

import javax.swing.BoxLayout;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The two starts, desktop and applet; they open windows, so they run under Xvfb.
 */
public class StartTest
{
	@Test
	public void desktopStartShowsTheViewerFittedToTheWindow() throws Exception
	{
		Main.start();
		ViewerWindow window = null;
		for (Window w : Window.getWindows()) {
			if (w instanceof ViewerWindow) window = (ViewerWindow) w;
		}
		try {
			assertNotNull(window);
			assertTrue(window.isVisible());
			Viewer2D viewer = (Viewer2D) window.getContentPane().getComponent(0);
			// Polls up to 100 times at 50 ms (about 5 s) for the frame to lay out the viewer. The
			// empty invokeAndWait then waits until the event queue has run what was posted before
			// it, so the sizes read next are settled.
			for (int i = 0; i < 100 && viewer.getWidth() == 0; i++) Thread.sleep(50);
			SwingUtilities.invokeAndWait(() -> {});
			int width = viewer.getWidth(), height = viewer.getHeight();
			assertTrue(width > 0 && height > 0);

			CurveDrawer curveDrawer = (CurveDrawer) viewer.sceneNodeList.get(1);
			double[] curve = ViewerJobsTest.mapped(curveDrawer);
			// The curve's box must fill 95% of the window along whichever axis it is relatively
			// larger; for example, a curve 760 px wide in an 800 px window gives .95.
			assertEquals(.95, Math.max((curve[1] - curve[0]) / width, (curve[3] - curve[2]) / height), 1e-6);
			// The middle of the box must lie on the window's horizontal centre, 400 for an 800 px
			// window.
			assertEquals(width / 2., (curve[0] + curve[1]) / 2, 1e-6);

			FourierSelector selector = (FourierSelector) viewer.sceneNodeList.get(2);
			for (Image image : selector.img) assertNotNull(image);
			// Every node after the graph drawer, curve drawer and selector is cast to Button, so
			// any other kind there fails the test with a ClassCastException.
			for (SceneNode node : viewer.sceneNodeList.subList(3, viewer.sceneNodeList.size())) {
				assertNotNull(((Button) node).img);
			}
		} finally {
			if (window != null) window.dispose();
		}
	}

	@Test
	public void appletInitBuildsTheViewerLaidOutHorizontally()
	{
		FourierCurveApplet applet = new FourierCurveApplet();
		applet.init();
		applet.start();
		assertTrue(applet.getContentPane().getComponent(0) instanceof Viewer2D);
		assertEquals(BoxLayout.X_AXIS, ((BoxLayout) applet.getContentPane().getLayout()).getAxis());
	}
}
