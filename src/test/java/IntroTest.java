/*
 * Tests the intro screen, each test starting from the fresh intro that PhoneTest's setup shows. It
 * checks the intro's title and its four command labels, the Help alert's text as chosen by the
 * microedition.locale property, and that Exit ends the MIDlet.
 */
import java.util.Arrays;
import java.util.Vector;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;

import org.junit.Test;
import org.microemu.MIDletBridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The intro form that Eggs starts with, and its commands.
 */
public class IntroTest extends PhoneTest {

	@Test
	public void startShowsIntroWithItsCommands () throws Exception {
		Vector commands	= commands ();
		Vector labels	= new Vector ();

		// The labels are gathered so that containsAll checks each label whatever the order, while
		// the size check of 4 rules out any extra command.
		for (int i = 0; i < commands.size (); i++)
			labels.addElement (((Command) commands.elementAt (i)).getLabel ());
		assertEquals ("Easter Eggs", intro.getTitle ());
		assertEquals (4, labels.size ());
		assertTrue (labels.containsAll (Arrays.asList (new String [] {"Play", "Top score", "Help", "Exit"})));
	}

	@Test
	public void helpIsInEnglishOrGerman () throws Exception {
		System.setProperty ("microedition.locale", "en-US");
		choose ("Help");
		assertTrue (((Alert) shown (Alert.class)).getString ().startsWith ("Use navi key"));

		// Help leaves the alert showing, and choose only works on the current screen's commands,
		// so the intro must be shown again first.
		midlet.display.setCurrent (intro);
		shown (Intro.class);
		System.setProperty ("microedition.locale", "de-DE");
		choose ("Help");
		assertTrue (((Alert) shown (Alert.class)).getString ().startsWith ("Mit der Navigationstaste"));
	}

	@Test
	public void exitEndsTheMidlet () throws Exception {
		choose ("Exit");
		// Polls up to 100 times at 50 ms, about 5 s, until Eggs is no longer the current MIDlet.
		for (int i = 0; i < 100 && MIDletBridge.getCurrentMIDlet () instanceof Eggs; i++)
			Thread.sleep (50);
		assertFalse (MIDletBridge.getCurrentMIDlet () instanceof Eggs);
	}
}
