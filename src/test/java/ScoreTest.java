import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.TextField;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

/**
 * The forms that end a game, the top score they save in the record store, and the intro's
 * Top score alert.
 */
public class ScoreTest extends PhoneTest {

	/**
	 * Shows the form that EggsThread shows after a game.
	 *
	 * @param score the game's score.
	 * @param title the form's title.
	 * @param showTopScore 0 to ask for a name, 1 to show the top score.
	 * @return the form, once shown.
	 */
	private HighScore after (int score, String title, int showTopScore) throws Exception {
		Score.score = score;
		midlet.display.setCurrent (new HighScore (midlet, intro, title, showTopScore));
		return (HighScore) shown (HighScore.class);
	}

	/**
	 * Reads the top score back from the record store, into cleared fields.
	 */
	private void readBack () {
		Score.highScore	= 0;
		Score.name		= "";
		Score.getHighScore ();
	}

	@Test
	public void saveReplacesTheStoredNameAndScore () throws Exception {
		Score.postScore (3, "Bob");
		((TextField) after (12, "Top score", 0).get (1)).setString ("Ann");
		choose ("save");
		assertSame (intro, shown (Intro.class));
		readBack ();
		assertEquals (12, Score.highScore);
		assertEquals ("Ann", Score.name);
	}

	@Test
	public void cancelStoresNothing () throws Exception {
		after (7, "Top score", 0);
		choose ("cancel");
		assertSame (intro, shown (Intro.class));
		readBack ();
		assertEquals (0, Score.highScore);
	}

	@Test
	public void continueReturnsToIntro () throws Exception {
		after (3, "Game over", 1);
		choose ("continue");
		assertSame (intro, shown (Intro.class));
	}

	@Test
	public void topScoreShowsNameAndScore () throws Exception {
		Score.name		= "Ann";
		Score.highScore	= 12;
		choose ("Top score");
		assertEquals ("Ann : 12", ((Alert) shown (Alert.class)).getString ());
	}
}
