import java.lang.reflect.Method;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;

import org.junit.Before;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import static org.junit.Assert.fail;

/**
 * Starts the real Eggs MIDlet in MicroEmulator's headless mode, anew for each test, and works
 * its screens as the phone's keys do.
 */
public abstract class PhoneTest {

	static Eggs		midlet;
	static Intro	intro;

	/**
	 * Starts Eggs in MicroEmulator, which shows the intro.
	 */
	@Before
	public void start () throws Exception {
		Headless.main (new String [] {"--rms", "memory", "--appclassloader", "system", "Eggs"});
		midlet	= (Eggs) MIDletBridge.getCurrentMIDlet ();
		intro	= (Intro) shown (Intro.class);
	}

	/**
	 * @return the screen the phone shows.
	 */
	static Displayable current () {
		return midlet.display.getCurrent ();
	}

	/**
	 * Waits up to 5 s for the phone to show a screen of a type, as it shows each screen in turn
	 * on its own thread.
	 *
	 * @param type the screen's class.
	 * @return the screen the phone shows then.
	 */
	static Displayable shown (Class type) throws Exception {
		for (int i = 0; i < 100 && !type.isInstance (current ()); i++)
			Thread.sleep (50);
		return current ();
	}

	/**
	 * @return the labels of the commands of the screen the phone shows, in the order added.
	 */
	static Vector commands () throws Exception {
		Method method = Displayable.class.getDeclaredMethod ("getCommands");

		method.setAccessible (true);
		return (Vector) method.invoke (current ());
	}

	/**
	 * Chooses a command of the screen the phone shows, as its menu does.
	 *
	 * @param label the command's label.
	 */
	static void choose (String label) throws Exception {
		Vector commands = commands ();

		for (int i = 0; i < commands.size (); i++) {
			Command command = (Command) commands.elementAt (i);

			if (command.getLabel ().equals (label)) {
				MIDletBridge.getMIDletAccess (midlet).getDisplayAccess ().commandAction (command, current ());
				return;
			}
		}
		fail ("no command " + label + " on " + current ());
	}
}
