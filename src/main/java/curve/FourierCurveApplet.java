/*
 * Hosts the Fourier curve viewer as an applet: init builds the Setup viewer on the Swing event
 * thread and adds it to the content pane, while start, stop and destroy only log to standard
 * error.
 */
package curve;

import javax.swing.BoxLayout;
import javax.swing.JApplet;
import javax.swing.SwingUtilities;

public class FourierCurveApplet extends JApplet                         
{
	
	public void init() { 
		System.err.println("=FourierCurveApplet.init()");
	    try {
	        // invokeAndWait blocks until the GUI is built; any failure, including interruption, is
	        // only logged.
	        SwingUtilities.invokeAndWait(new Runnable()
	        {
	            public void run()
	            {         
	                getContentPane().setLayout(new BoxLayout(getContentPane(), BoxLayout.X_AXIS));
	                add(Setup.createViewer2DApplet());
	            }
	        });
	    } catch (Exception e) {System.err.println("createGUI didn't complete successfully");}					    
	}
	
	public void start() {
	    System.err.println("=FourierCurveApplet.start()");
	}	

	public void stop() {
		System.err.println("=FourierCurveApplet.stop()");
	}	

	public void destroy() {
		System.err.println("=FourierCurveApplet.destroy()");
	}

}
