import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;

/**
 * Core score displaying / entering class.
 */
public class HighScore extends Form implements CommandListener {

	// A reference to our midlet and the intro form.
	
	private Eggs midlet;
	private Intro parent;
	
	// The commands. Associated in the Construction phase.
	
	private Command saveCommand 		= new Command ("save", Command.SCREEN, 1);
	private Command cancelCommand 		= new Command ("cancel", Command.SCREEN, 1);
	private Command	continueCommand 	= new Command ("continue", Command.SCREEN, 1);
	
	// The textfield that accepts the user name. Only when this is
	// the maximum score.
	
	private TextField nameField;
	
	/**
	 * Constructs the highscore displaying form. Either asks for a name for a new
	 * top score or prints the top score. When asking for a name, it will have a
	 * "save" and "cancel" command:
	 * 
	 * <ul>
	 * <li>Save: stores the score and returns to parent.
	 * <li>Cancel: returns to parent without storing.
	 * </ul>
	 *
	 * When not asking for a name, it will have:
	 * 
	 * <ul>
	 * <li>Continue: return to parent.
	 * </ul>
	 * 
	 * @param midlet the Eggs MIDlet we are running in. Used to access the display.
	 * @param parent the intro form to return to.
	 * @param title the text to display at the "header text".
	 * @param showTopScore <code>0</code> when we need to ask the player for a name, <code>1</code> to show the top score.
	 */
	public HighScore (Eggs midlet, Intro parent, String title, int showTopScore) {
		// The title becomes the form header: "Top score" or "Game over" from EggsThread.
		super		(title);
		this.midlet = midlet;
		this.parent = parent;
		
		String str = "";
		
    	// Only 0 and 1 are handled; any other value leaves the text empty and adds no command.
    	if (showTopScore == 1) {
    		str	= "Top score:\n" + Score.name + " ... " + Score.highScore + "\n\n" +
                  "Your score: " + Score.score;
    	}
    	
    	if (showTopScore == 0) {
			str   	= "Congratulations!\nScore: " + Score.score;
    	}

		
		append (new StringItem (null, str));

		if (showTopScore == 0) {
    		// The field starts with a single space and holds at most 10 characters; that space
    		// stays in the saved name unless the player deletes it.
    		nameField 	= new TextField ("Name:", " ", 10, TextField.ANY);
    		append (nameField);
			addCommand (saveCommand);
		  	addCommand (cancelCommand);
	    }

        if (showTopScore == 1) {
        	addCommand (continueCommand);
		}

    	setCommandListener (this);
	}
	
    public void commandAction (Command c, Displayable d) {
    	
    	if (c == saveCommand)
    	{
    		// nameField is set only when showTopScore is 0, the same case that adds saveCommand, so it
    		// is present here.
    		Score.name 	= nameField.getString ();
        	// Updated in memory as well as passed to postScore, so the Intro "Top score" alert
        	// shows the new value at once.
        	Score.highScore = Score.score;
        	Score.postScore (Score.score, Score.name);
        	
        	// Every command ends by returning to the intro form given to the constructor.
        	midlet.display.setCurrent (parent);
    	}
    	
    	if (c == cancelCommand)
    	{
    		midlet.display.setCurrent (parent);
    	}
    	  
        if (c == continueCommand)
    	{
        	midlet.display.setCurrent (parent);
    	}
    }
}
