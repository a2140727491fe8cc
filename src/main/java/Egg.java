/**
 * Holds the fixed screen points of four egg paths, shared as static arrays. Each Egg instance
 * walks one path through its pos array, with index marking its current point. Every path ends at y
 * 80.
 */
public class Egg {
	
	// Screen positions along each of the four egg paths.
	
	public static Pos [] path1 = {
		new Pos (18, 27),
		new Pos (23, 27),
		new Pos (27, 27),
		new Pos (27, 34),
		new Pos (27, 41),
		new Pos (27, 48),
		new Pos (27, 56),
		new Pos (27, 63),
		new Pos (27, 70),
		new Pos (27, 80),
	};
	
	public static Pos [] path2 = {
		new Pos (44, 16),
		new Pos (39, 19),
		new Pos (39, 26),
		new Pos (39, 33),
		new Pos (39, 40),
		new Pos (39, 46),
		new Pos (39, 53),
		new Pos (39, 60),
		new Pos (39, 67),
		new Pos (39, 74),
		new Pos (39, 80),
	};
	
	public static Pos [] path3 = {
		new Pos (62, 16),
		new Pos (67, 19),
		new Pos (67, 26),
		new Pos (67, 33),
		new Pos (67, 40),
		new Pos (67, 46),
		new Pos (67, 53),
		new Pos (67, 60),
		new Pos (67, 67),
		new Pos (67, 74),
		new Pos (67, 80),
	};
	
	public static Pos [] path4 = {
		new Pos (83, 19),
		new Pos (79, 22),
		new Pos (79, 29),
		new Pos (79, 36),
		new Pos (79, 43),
		new Pos (79, 50),
		new Pos (79, 57),
		new Pos (79, 64),
		new Pos (79, 71),
		new Pos (79, 80),
	};

	/**
	 * Starts at the first point of whichever path is assigned to pos.
	 */
	public int 	index 	= 0;
	public Pos [] 	pos;
}
