import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;

/**
 * The score of the running game and the top score of all games, which is kept in the one
 * record of the MIDlet's record store.
 */
public class Score {

	// The record store holding the top score.

	private static final String	STORE		= "EggsScore";

	public static int			score;
	public static int			highScore;
	public static String		name		= "";

	/**
	 * Reads the saved top score and its name from the record store. With nothing saved yet, both
	 * stay as they are. An error is only reported, nothing more.
	 */
	public static void getHighScore () {
		try {
			RecordStore store = RecordStore.openRecordStore (STORE, true);

			if (store.getNumRecords () > 0) {
				DataInputStream in = new DataInputStream (new ByteArrayInputStream (store.getRecord (1)));

				highScore	= in.readInt ();
				name		= in.readUTF ();
			}
			store.closeRecordStore ();
		}
		catch (Exception e) {
			e.printStackTrace ();
		}
	}

	/**
	 * Writes a top score and its name to the record store, in place of what was there. An error
	 * is only reported, nothing more.
	 *
	 * @param score the top score.
	 * @param name the name of the player who made it.
	 */
	public static void postScore (int score, String name) {
		try {
			ByteArrayOutputStream	bytes	= new ByteArrayOutputStream ();
			DataOutputStream		out		= new DataOutputStream (bytes);

			out.writeInt (score);
			out.writeUTF (name);

			byte []		data	= bytes.toByteArray ();
			RecordStore	store	= RecordStore.openRecordStore (STORE, true);

			if (store.getNumRecords () > 0)
				store.setRecord (1, data, 0, data.length);
			else
				store.addRecord (data, 0, data.length);
			store.closeRecordStore ();
		}
		catch (Exception e) {
			e.printStackTrace ();
		}
	}
}
