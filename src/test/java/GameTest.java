import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The game, started with Play on the intro and paused with *, so that EggsThread does not race
 * the test.
 */
public class GameTest extends PhoneTest {

	EggsCanvas	canvas;

	/**
	 * Chooses Play and pauses the game, once its thread runs.
	 */
	@Before
	public void play () throws Exception {
		choose ("Play");
		canvas = (EggsCanvas) shown (EggsCanvas.class);
		while (canvas.thread == null)
			Thread.sleep (10);
		canvas.keyPressed (Canvas.KEY_STAR);
		while (canvas.thread.getState () != Thread.State.WAITING)
			Thread.sleep (10);
		canvas.eggs.removeAllElements ();
	}

	/**
	 * Puts an egg on a path, some points before its last.
	 *
	 * @param path the egg's path.
	 * @param fromEnd how many points before the last.
	 */
	private void egg (Pos [] path, int fromEnd) {
		Egg egg = new Egg ();

		egg.pos		= path;
		egg.index	= path.length - 1 - fromEnd;
		canvas.eggs.addElement (egg);
	}

	@Test
	public void playStartsANewGameAndDrawsIt () throws Exception {
		Image	image	= Image.createImage (Eggs.width, Eggs.height);
		int []	rgb		= new int [1];
		Vector	paths	= new Vector ();

		Score.score = 7;
		midlet.display.setCurrent (intro);
		shown (Intro.class);
		play ();
		assertEquals (0, Score.score);
		assertEquals (3, canvas.lives);

		egg (Egg.path1, 0);
		canvas.paint (image.getGraphics ());
		image.getRGB (rgb, 0, 1, 29, 83, 1, 1);
		assertEquals (0xd08000, rgb [0] & 0xffffff);

		for (int i = 0; i < 100; i++) {
			Egg egg = canvas.generate ();

			assertEquals (0, egg.index);
			if (!paths.contains (egg.pos))
				paths.addElement (egg.pos);
		}
		assertEquals (4, paths.size ());
	}

	/**
	 * Lets an egg at the end of its path move on.
	 *
	 * @param path the egg's path.
	 * @param carried the eggs the rabbit then carries.
	 * @param lives the lives then left.
	 */
	private void lastPoint (Pos [] path, int carried, int lives) {
		egg (path, 0);
		canvas.updateState (1);
		assertEquals (carried, canvas.carried);
		assertEquals (lives, canvas.lives);
		assertEquals (0, canvas.eggs.size ());
	}

	@Test
	public void eggAtTheEndOfItsPathIsCaughtOrMissed () {
		canvas.keyPressed (Canvas.KEY_NUM6);
		lastPoint (Egg.path1, 1, 3);
		lastPoint (Egg.path2, 1, 2);
		canvas.carried = 9;
		lastPoint (Egg.path1, 9, 1);

		// Path 2 is one point longer than path 1.
		egg (Egg.path2, 1);
		canvas.updateState (1);
		assertEquals (1, canvas.eggs.size ());
		assertEquals (1, canvas.lives);
	}

	@Test
	public void eggsMoveEveryStepthFrame () {
		egg (Egg.path3, 5);
		canvas.updateState (3);
		canvas.updateState (3);
		canvas.updateState (3);
		assertEquals (Egg.path3.length - 5, ((Egg) canvas.eggs.elementAt (0)).index);
	}

	@Test
	public void eggsAreDeliveredAtTheBasketOnly () {
		canvas.carried = 3;
		canvas.keyPressed (Canvas.KEY_NUM6);
		canvas.updateState (1);
		assertEquals (3, canvas.carried);

		canvas.keyPressed (Canvas.KEY_NUM4);
		canvas.updateState (1);
		assertEquals (0, canvas.carried);
		assertEquals (3, Score.score);
		assertEquals (new Integer (3), canvas.numbers.elementAt (0));
	}

	@Test
	public void movesStopAtEitherEnd () {
		canvas.keyPressed (canvas.getKeyCode (Canvas.LEFT));
		assertEquals (0, canvas.place);
		for (int i = 0; i < 5; i++)
			canvas.keyPressed (canvas.getKeyCode (Canvas.RIGHT));
		assertEquals (4, canvas.place);
		canvas.keyPressed (Canvas.KEY_NUM6);
		assertEquals (4, canvas.place);
		canvas.keyPressed (Canvas.KEY_NUM4);
		assertEquals (3, canvas.place);
	}

	@Test
	public void starResumesAndSuspendsTheGame () throws Exception {
		canvas.keyPressed (Canvas.KEY_STAR);
		assertFalse (canvas.thread.suspendFlag);
		for (int i = 0; i < 100 && canvas.eggs.size () == 0; i++)
			Thread.sleep (50);
		assertEquals (1, canvas.eggs.size ());

		canvas.keyPressed (Canvas.KEY_STAR);
		assertTrue (canvas.thread.suspendFlag);
	}

	@Test
	public void pauseAndResumeKeepTheGame () throws Exception {
		MIDletAccess	access	= MIDletBridge.getMIDletAccess (midlet);
		Image			back	= EggsCanvas.images [0];

		access.pauseApp ();
		access.startApp ();
		Thread.sleep (500);
		assertSame (back, EggsCanvas.images [0]);
		assertSame (canvas, current ());
	}

	@Test
	public void poundTurnsTheSoundOffAndOn () {
		canvas.keyPressed (Canvas.KEY_POUND);
		assertFalse (canvas.sound);
		canvas.keyPressed (Canvas.KEY_POUND);
		assertTrue (canvas.sound);
	}

	@Test
	public void framesGetShorterWithTheScore () {
		Score.score = 30;
		assertEquals (70, canvas.getSleep ());
		Score.score = 80;
		assertEquals (40, canvas.getSleep ());
	}

	@Test
	public void lastLifeEndsTheGame () throws Exception {
		assertEquals ("Top score", end (5, 0));
		choose ("cancel");
		shown (Intro.class);
		play ();
		assertEquals ("Game over", end (5, 5));
	}

	/**
	 * Lets the last life go with an egg missed.
	 *
	 * @param score the game's score.
	 * @param highScore the top score.
	 * @return the title of the form that ends the game.
	 */
	private String end (int score, int highScore) throws Exception {
		Score.score		= score;
		Score.highScore	= highScore;
		canvas.lives	= 1;
		egg (Egg.path4, 0);
		canvas.keyPressed (Canvas.KEY_STAR);
		return shown (HighScore.class).getTitle ();
	}
}
