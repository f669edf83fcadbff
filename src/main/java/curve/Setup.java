/*
 * Builds the Viewer2D scene used by both applet and application: loads icon and digit images from
 * class resources, then adds a graph drawer, a curve drawer, a FourierSelector and one Button per
 * action key to the viewer, in that order. The order of addSceneNode calls sets the paint order,
 * and Viewer2D.print relies on the curve drawer sitting at index 1. The constant tables at the end
 * hold colors, margins, point counts, the initial coefficients and the button layout.
 */
package curve;

import java.awt.Color;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

public class Setup 
{		
	public static Viewer2D createViewer2DApplet()
	{
		Image img[] = new Image[icon.length];
		// Ten digit images, number0.png to number9.png, go to the selector, while the icon images
		// go to the buttons.
		Image imgCoeff[] = new Image[10];
		for(int i = 0; i < 10; i++) {
			imgCoeff[i] = readImage("number" + i +".png");
		}
		for(int i = 0; i < icon.length; i++) {
			img[i] = readImage(icon[i]);
		}
		return createViewer2D(img, imgCoeff);		
	}

	public static Viewer2D createViewer2DApplication()
	{
		Image img[] = new Image[icon.length];
		Image imgCoeff[] = new Image[10];
		for(int i = 0; i < 10; i++) {
			imgCoeff[i] = readImage("number" + i +".png");
		}
		for(int i = 0; i < icon.length; i++) {
			img[i] = readImage(icon[i]);
		}
		return createViewer2D(img, imgCoeff);		
	}

	private static Viewer2D createViewer2D(Image img[], Image imgCoeff[])
	{
		Viewer2D viewer2D = new Viewer2D();

		// Init the Graph Drawer
		CurveDrawer graphDrawer = new CurveDrawer(viewer2D);		
		graphDrawer.setCurveColor(graphColor, null);
		graphDrawer.setMargin(graphMargin[0], graphMargin[1]);
		graphDrawer.setAspectRatioMode(CurveDrawer.MIXED_ASPECT_RATIO);	
		graphDrawer.setLineThickness(graphLineThickness);
		viewer2D.addSceneNode(graphDrawer);

		// Init the Curve Drawer
		CurveDrawer curveDrawer = new CurveDrawer(viewer2D);
		curveDrawer.setCurveColor(curveColor, Color.black);
		curveDrawer.setMargin(curveMargin[0], curveMargin[1]);
		curveDrawer.setAspectRatioMode(CurveDrawer.KEEP_ASPECT_RATIO);	
		curveDrawer.setLineThickness(curveLineThickness);		
		curveDrawer.setDashed(false);
		viewer2D.addSceneNode(curveDrawer);

		// Init the Fourier Selector
		FourierSelector fourierSelector = new FourierSelector(
				curveDrawer, graphDrawer, viewer2D, imgCoeff);
		// The selector starts from the coeff table with 200 points each for the curve and the
		// graph.
		fourierSelector.setInitialData(coeff, curvePointcount, graphPointcount);
		viewer2D.addSceneNode(fourierSelector);

		// buttonKey, icon and buttonPosition are matched by index, so button i gets img[i] and
		// buttonPosition[i]; the three tables must keep the same length and order.
		for(int i = 0; i < buttonKey.length; i++) {
			Button button = new Button(buttonKey[i], viewer2D, fourierSelector, img[i]);
			button.setRelativePosition(buttonPosition[i][0], buttonPosition[i][1]);
			viewer2D.addSceneNode(button);		
		}


		viewer2D.setBackgroundColor(new Color(0.7f, 0.75f, 0.8f));

		return viewer2D;
	}
	
	private static Image readImage(String fileName)
	{
		Image img = null;
		// The resource name resolves relative to the curve package; a missing resource or an
		// unreadable image is logged and yields null.
		try (InputStream in = Setup.class.getResourceAsStream(fileName)) {
			img = ImageIO.read(in);
		} catch (Exception e) {
			System.out.println("Could not read image " + fileName);
			e.printStackTrace();
		}
		return img; 
	}

	// not used
	private static Image readImageFromFileSystem(String fileName)
	{
		BufferedImage img = null;
		try {
			img = ImageIO.read(new File(fileName));
		} catch (IOException e) {
			System.out.println("Could not read image " + fileName);
		}
		return img; 
	}

		
	static final double curveMargin[] = {.95,.95};
	static final double graphMargin[] = {1.,.5};
	static final float curveLineThickness = 10; 
	static final float graphLineThickness = 3; 
	static final Color curveColor = new Color(175, 33, 61);
	static final Color graphColor = new Color(182, 213, 251);
	static final int curvePointcount = 200;
	static final int graphPointcount = 200;	
	
	static final double c0 = 25./60.;
	static final double coeff[] = {
		c0, 0, -48/60.,  0, 
		60/60., 0, 0,
		-60/60., 0, 60/60.,
		-60/60., 0, 60/60.,
		60/60., -60/60., -60/60.,
		-60/60., 60/60., 60/60.,
		-60/60.};	
	
	static String icon[] = { 
		"circlearrow.png",
		"round_minus.png",
		"round_plus.png",
		"wave.png",
		"dots.png",
		"printer.png"
	};		
	
	static final int buttonMargin = -40;
	// action keys of the buttons, in the same order as the icons
	static int buttonKey[] = {
		AbstractFourierSelector.RESET_POINTS,
		AbstractFourierSelector.REMOVE_POINT,
		AbstractFourierSelector.ADD_POINT,
		AbstractFourierSelector.TOGGLE_GRAPH,
		AbstractFourierSelector.TOGGLE_DASH,
		AbstractFourierSelector.PRINT
	};
	/**
	 * Values passed to Button.setRelativePosition, built from buttonMargin -40: the first entry is
	 * {-80, -40}, the fourth {20, -40} and the last {20, 20}.
	 */
	static int buttonPosition[][] = {
		{2*buttonMargin, buttonMargin},
		{3*buttonMargin, buttonMargin},
		{buttonMargin, buttonMargin},
		{-buttonMargin/2, buttonMargin},
		{-buttonMargin/2 + 40, buttonMargin},		
		{-buttonMargin/2, -buttonMargin/2}
	};
}
