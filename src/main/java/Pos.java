/**
 * A screen position, at which the canvas draws an egg.
 */
public class Pos {

	public int	x;
	public int	y;

	/**
	 * Constructs a screen position.
	 *
	 * @param x the x coordinate.
	 * @param y the y coordinate.
	 */
	public Pos (int x, int y) {
		this.x = x;
		this.y = y;
	}
}
