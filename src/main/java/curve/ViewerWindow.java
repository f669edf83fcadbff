package curve;

import java.awt.Component;

import javax.swing.JFrame;

/**
 * The desktop program's window; closing it ends the program.
 */
@SuppressWarnings("serial")
public class ViewerWindow extends JFrame
{
	public ViewerWindow()
	{
		super("Fourier Curve");
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setSize(800, 600);
	}

	/**
	 * The component fills the window and follows its size.
	 */
	public void addComponent(Component component)
	{
		// The content pane's default BorderLayout puts the component in its centre, which is why
		// it fills.
		getContentPane().add(component);
	}
}
