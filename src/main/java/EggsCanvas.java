import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The game screen: eggs roll down four paths, the rabbit catches them and carries them to the
 * basket, left of path 1.
 */
public class EggsCanvas extends Canvas {

	// The pictures, loaded by Eggs: 0 back, 1 man1, 2 man2, 3 status, 4 eggs_intro.

	public static Image []			images		= new Image [5];

	// The egg paths. The rabbit stands at the basket at place 0, under PATHS [i] at place i + 1.

	private static final Pos [][]	PATHS		= {Egg.path1, Egg.path2, Egg.path3, Egg.path4};

	Eggs			_midlet;
	Intro			_intro;
	EggsThread		thread;					// Runs the game, from the first showNotify on.

	int				lives		= 3;
	Vector			eggs		= new Vector ();	// The Egg objects on screen.
	int				maxEggs		= 2;		// Most eggs at once.
	long			lastEgg;				// When EggsThread added the last egg.
	long			lastNumbers;			// When EggsThread last deleted the numbers.

	int				place;					// Where the rabbit stands.
	int				carried;				// The eggs the rabbit carries.
	Vector			numbers		= new Vector ();	// The points of each delivery.
	boolean			sound		= true;

	private int		frames;					// The updateState calls so far.
	private Random	random		= new Random ();

	/**
	 * Constructs the game screen and starts a new game.
	 *
	 * @param midlet the midlet running this code.
	 * @param intro the intro form to return to when the game is over.
	 */
	public EggsCanvas (Eggs midlet, Intro intro) {
		_midlet			= midlet;
		_intro			= intro;
		Eggs.width		= getWidth ();
		Eggs.height		= getHeight ();
		Eggs.fontHeight	= Font.getDefaultFont ().getHeight ();
		Score.score		= 0;
	}

	/**
	 * Starts the game thread when the canvas is first shown.
	 */
	protected void showNotify () {
		if (thread == null) {
			thread = new EggsThread (this);
			thread.start ();
		}
	}

	/**
	 * Makes a new egg at the start of a path chosen at random.
	 *
	 * @return the new egg.
	 */
	public Egg generate () {
		Egg egg	= new Egg ();

		egg.pos	= PATHS [(random.nextInt () >>> 1) % PATHS.length];
		return egg;
	}

	/**
	 * Computes one frame. Every step-th call, each egg moves on one point. An egg at the end of
	 * its path is caught when the rabbit stands under it and carries fewer than 9 eggs, else it
	 * costs a life. At the basket, the rabbit delivers the eggs it carries.
	 *
	 * @param step the number of frames an egg takes to move one point.
	 */
	public void updateState (int step) {
		if (++frames % step == 0) {
			for (int i = eggs.size () - 1; i >= 0; i--) {
				Egg egg = (Egg) eggs.elementAt (i);

				if (egg.index + 1 < egg.pos.length) {
					egg.index++;
					continue;
				}
				if (place > 0 && egg.pos == PATHS [place - 1] && carried < 9) {
					carried++;
					play (AlertType.CONFIRMATION);
				}
				else {
					lives--;
					play (AlertType.ERROR);
				}
				eggs.removeElementAt (i);
			}
		}
		if (place == 0 && carried > 0) {
			Score.score += carried;
			numbers.addElement (new Integer (carried));
			carried = 0;
		}
	}

	/**
	 * Plays a sound, while the sound is on.
	 *
	 * @param type the kind of sound.
	 */
	private void play (AlertType type) {
		if (sound)
			type.playSound (_midlet.display);
	}

	/**
	 * Deletes the points of the deliveries drawn by the basket.
	 */
	public void deleteNumbers () {
		numbers.removeAllElements ();
	}

	/**
	 * Tells how long a frame takes: the higher the score, the faster the game.
	 *
	 * @return the frame time in ms.
	 */
	public int getSleep () {
		return Math.max (40, 100 - Score.score);
	}

	/**
	 * {@inheritDoc}
	 */
	protected void paint (Graphics g) {
		int			bottom	= images [0].getHeight ();
		Pos []		path	= PATHS [Math.max (0, place - 1)];
		Pos			pos;

		g.setColor (0xffffff);
		g.fillRect (0, 0, Eggs.width, Eggs.height);
		g.drawImage (images [0], 0, 0, Graphics.TOP | Graphics.LEFT);

		g.setColor (0xd08000);
		for (int i = 0; i < eggs.size (); i++) {
			Egg egg	= (Egg) eggs.elementAt (i);

			pos		= egg.pos [egg.index];
			g.fillArc (pos.x, pos.y, 5, 6, 0, 360);
		}

		g.drawImage (images [carried == 0 ? 1 : 2], place == 0 ? 8 : path [path.length - 1].x + 2,
					 bottom, Graphics.BOTTOM | Graphics.HCENTER);

		g.setColor (0);
		for (int i = 0; i < numbers.size (); i++)
			g.drawString ("+" + numbers.elementAt (i), 2, bottom - images [1].getHeight () - i * Eggs.fontHeight,
						  Graphics.BOTTOM | Graphics.LEFT);

		g.drawImage (images [3], 0, bottom, Graphics.TOP | Graphics.LEFT);
		g.drawString (Score.score + "  Lives " + lives + "  Eggs " + carried, 2, bottom + 1,
					  Graphics.TOP | Graphics.LEFT);
	}

	/**
	 * Left and right, or 4 and 6, move the rabbit; * pauses and resumes the game; # turns the
	 * sound off and on.
	 *
	 * @param keyCode the key pressed.
	 */
	protected void keyPressed (int keyCode) {
		int action = getGameAction (keyCode);

		if ((action == LEFT || keyCode == KEY_NUM4) && place > 0)
			place--;
		else if ((action == RIGHT || keyCode == KEY_NUM6) && place < PATHS.length)
			place++;
		else if (keyCode == KEY_STAR && thread.suspendFlag)
			thread.myResume ();
		else if (keyCode == KEY_STAR)
			thread.mySuspend ();
		else if (keyCode == KEY_POUND)
			sound = !sound;
	}
}
