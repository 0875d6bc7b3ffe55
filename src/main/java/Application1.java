/*
 * Builds the main Frame1 window, centres it on the screen and shows it; main only creates this
 * object, so all start-up work runs in the constructor.
 */
import java.awt.Dimension;
import java.awt.Toolkit;

public class Application1 {

	//Construct the application
	public Application1() {
		Frame1 frame = new Frame1();
		frame.validate();
		//Center the window
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension frameSize = frame.getSize();
		if (frameSize.height > screenSize.height) {
			frameSize.height = screenSize.height;
		}
		if (frameSize.width > screenSize.width) {
			frameSize.width = screenSize.width;
		}
		// Clamping first keeps the offsets from going negative; a 1200-wide screen and an 800-wide
		// frame give an x of 200.
		frame.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);
		frame.setVisible(true);
	}
	//Main method
	public static void main(String[] args) {
		new Application1();
	}
}
