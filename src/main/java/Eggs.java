import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

/**
 * The Eggs game runs in a MIDlet.
 */
public class Eggs extends MIDlet {
	
	// Some window and font sizes.
	
	public static int width;
	public static int height;
	public static int fontHeight;
	
	// The MIDP display we are running on.
	
	public Display	display;
	
	/**
	 * Constructs the Eggs MIDlet, empty.
	 */
	public Eggs () {
	}
	
	public void destroyApp (boolean unconditional) {
	}
	
	/**
	 * Exits this MIDlet.
	 */
	public void exit () {
		// MIDP does not call destroyApp after notifyDestroyed, so the cleanup call has to come
		// first, here.
		destroyApp (false);
		notifyDestroyed ();
	}
	
	/**
	 * Load the images. An error is only reported, nothing more.
	 */
	private void loadImages () {
		// All loads share one try block: if one fails, the slots after it stay unset and the app
		// still starts.
		try {
			// Slot 4 is read by the Intro constructor, so startApp has to load the images before
			// it creates the Intro.
			EggsCanvas.images [0] 	= Image.createImage ("/back.png");
		  	EggsCanvas.images [1] 	= Image.createImage ("/man1.png");
		  	EggsCanvas.images [2] 	= Image.createImage ("/man2.png");
		  	EggsCanvas.images [3] 	= Image.createImage ("/status.png");
		  	EggsCanvas.images [4] 	= Image.createImage ("/eggs_intro.png");
	  	}
		catch (Exception e) {
			e.printStackTrace ();
	  	}
	}
	
	public void pauseApp () {
	}
	
	public void startApp () {
		
		// A resume after pauseApp finds the display set up: the intro or game shown stays.
		
		if (display != null)
			return;
		
		// Load images.
		
		loadImages ();
		
		// Get the top score of all games.
		
		Score.getHighScore ();
		
		// Create the intro and set it to be the currently displayed thing.
		// For this, get the display object (which wants the MIDlet object
		// as a constructing parameter).
		
		Intro intro = new Intro (this);
		display = Display.getDisplay (this);
		display.setCurrent (intro);
	}
}
