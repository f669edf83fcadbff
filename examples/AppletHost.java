// Stands in for the applet host (a browser or applet viewer), which these machines no longer have:
// it creates the applet, calls init() and start(), and shows it in a frame.
import javax.swing.JFrame;

import curve.FourierCurveApplet;

public class AppletHost
{
	public static void main(String argv[])
	{
		FourierCurveApplet applet = new FourierCurveApplet();
		JFrame frame = new JFrame("Fourier Curve Applet");
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setSize(800, 600);
		frame.add(applet);
		// init waits on the event thread, so it is called from the main thread.
		applet.init();
		applet.start();
		// The frame is shown only after init and start, so it first appears with the viewer in
		// place.
		frame.setVisible(true);
	}
}
