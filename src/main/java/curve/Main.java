/*
 * Starts the standalone application by showing the Setup viewer in a ViewerWindow.
 */
package curve;

public class Main 
{
	public static void main(String argv[]) 
	{
		start();
	}
	
	static void start()
	{
		ViewerWindow viewerWindow = new ViewerWindow();
		viewerWindow.addComponent(Setup.createViewer2DApplication());
		viewerWindow.setVisible(true);

	}
}
