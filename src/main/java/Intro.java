/*
 * Builds the start menu form, which shows the intro image and a credit line and offers Play, Top
 * score, Help and Exit. commandAction routes each command. Play shows a new EggsCanvas and hands
 * it this form to come back to. Top score and Help show alerts that return here when dismissed.
 * Exit calls the midlet's exit. The form reads EggsCanvas.images[4], so images must be loaded
 * before it is built, which Eggs.startApp does before it creates the Intro.
 */
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.ImageItem;
import javax.microedition.lcdui.StringItem;

public class Intro extends Form implements CommandListener {

	private Eggs	midlet; 	// Parent.
	
	private Command playCommand;
	private Command topCommand;
	private Command helpCommand;
	private Command exitCommand;
	
	/**
	 * Constructs the intro screen. Means: Setup the intro form with the four
	 * required menuitems (play, top score, help and exit) for this game.
	 *
	 * @param midlet the midlet running this code.
	 */
	public Intro (Eggs midlet) {
		super ("Easter Eggs");
		this.midlet = midlet;
		
		append	(new ImageItem (null, EggsCanvas.images [4], ImageItem.LAYOUT_CENTER, null));
		append	(new StringItem (null, "(c)2001, Example Company\nDeveloped by Sample Studio"));
		
		// In MIDP a lower priority value means a more important command, so Play, Top score and
		// Help are ranked in that order among the screen commands.
		playCommand 	= new Command ("Play", Command.SCREEN, 1);
		topCommand 		= new Command ("Top score", Command.SCREEN, 2);
		helpCommand		= new Command ("Help", Command.SCREEN, 3);
		exitCommand 	= new Command ("Exit", Command.EXIT, 1);
		
		addCommand		(playCommand);
		addCommand		(topCommand);
		addCommand		(helpCommand);
		addCommand		(exitCommand);
		
		setCommandListener	(this);	
	}

	/**
	 * {@inheritDoc}
	 */
	public void commandAction (Command c, Displayable d)
	{
    	if (c.equals (playCommand))
    	{
    		// A fresh canvas is made on each Play, so every game starts from a new state. Passing
    		// this lets the HighScore screen at game end return to this menu.
    		midlet.display.setCurrent (new EggsCanvas (midlet, this));
    	}
    	else
    	if (c.equals (topCommand))
    	{
    		// Shows the name and score held in Score, which startApp fills from getHighScore and a
    		// saved HighScore entry updates.
    		String str	=	Score.name + " : " + Score.highScore;
    		
			Alert alert	=	new Alert ("Top score", str, null, null);
			// FOREVER keeps the alert up until the user dismisses it. The two-argument setCurrent
			// then shows this form again.
			alert.setTimeout (Alert.FOREVER);
			midlet.display.setCurrent (alert, this);
	    }
    	else
    	if (c.equals (helpCommand))
    	{
    		StringBuffer 	help = new StringBuffer ();
    		// The locale property may be absent and come back null. The null check makes English
    		// the default.
    		String 			locale = System.getProperty ("microedition.locale");
    		
    		// German locale?
    		
    		if (locale != null && locale.startsWith ("de"))
    		{	
    			help.append ("Mit der Navigationstaste (links/rechts) oder den Tasten 4 und 6 k"+(char)246+"nnen ");
    			help.append ("Sie den Hasen steuern. Fangen Sie alle Eier auf. Sie k"+(char)246+"nnen aber nur ");
    			help.append ("eine begrenzte Anzahl an Eiern aufnehmen (9 St"+(char)252+"ck), und m"+(char)252+"ssen diese ");
        		help.append ("erst an der Sammelstelle (links) abliefern, bevor Sie wieder neue ");
        		help.append ("aufnehmen k"+(char)246+"nnen. F"+(char)252+"r jedes nicht aufgefangene Ei wird Ihnen ein Leben ");
        		help.append ("abgezogen. ");
				help.append ("Mit der Taste # k"+(char)246+"nnen Sie den Sound an/ausschalten.");
    		}
    		else
    		{
				help.append ("Use navi key left/right or 4/6 to move the rabbit.\n");
				help.append ("Use * key to pause.\n");
				help.append ("Use # key to turn sound on or off.\n");
				help.append ("The rabbit can carry up to 9 eggs.\n");
				help.append ("Then put the eggs into the basket.\n");
				help.append ("Missed egg ... -1 life\n");
    		}
    		
			Alert alert	=	new Alert ("Help", help.toString (), null, null);
			alert.setTimeout (Alert.FOREVER);
			midlet.display.setCurrent (alert, this);
    	}
    	else
    	if (c.equals (exitCommand))
    		midlet.exit ();
	}

}
