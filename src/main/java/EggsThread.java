/**
 * Utility class that runs the game loop.
 */
public class EggsThread extends Thread {

	private final EggsCanvas canvas;
	
	boolean suspendFlag;	// Flag to indicate that the thread should be suspended.
	
	public EggsThread (EggsCanvas canvas) {
		this.canvas = canvas;
	}
	
	/**
	 * Synchronized because notify needs the monitor; this wakes the wait in run.
	 */
	public synchronized void myResume () {
		suspendFlag = false;
		notify ();
	}

	public void mySuspend () {
		suspendFlag = true;
	}

	public void run () {

	  	long 		t;
	  
	  	// If the game is already over when the thread starts, skip the loop and go straight to the
	  	// score screen.
	  	if (canvas.lives <= 0)
		{
	  		// Canvas is already in "game over" state. Simply return to the intro
	  		// by showing the score display.
			
	  		// Strictly greater: a score equal to the top score shows "Game over" with no name
	  		// entry.
	  		if (Score.score > Score.highScore) {
	  			canvas._midlet.display.setCurrent (new HighScore (canvas._midlet, canvas._intro, "Top score", 0));
	  		}
	  		else {
	  			canvas._midlet.display.setCurrent (new HighScore (canvas._midlet, canvas._intro, "Game over", 1));
	  		}
	    
	  		return;
	  	}

	  	// Make sure, the game isn't suspended.

	for (;;) {
	  	synchronized(this) {
	      	// The flag is rechecked after every wakeup, and an interrupt only leads back into
	      	// waiting.
	      	while (suspendFlag) {
	        	try {
	          		wait();
	        	}
	        	catch (InterruptedException e) {
	        	}
	    	}
	    }
	    
	      if (Score.score < 0) Score.score = 0;
	      
	      // At most maxEggs eggs at once, and a new one no sooner than 200 ms after the last.
	      if (canvas.eggs.size() < canvas.maxEggs && System.currentTimeMillis() - canvas.lastEgg >= 200) {
	        		canvas.eggs.addElement(canvas.generate());
	        		canvas.lastEgg = System.currentTimeMillis();
	      	}
	        
	      // The timing starts after spawning and covers update plus paint, since serviceRepaints
	      // blocks until painting is done.
	      t = System.currentTimeMillis();
	      
	      canvas.updateState(2);
	      canvas.repaint();
	      canvas.serviceRepaints();

	      // deleteNumbers runs at most once every 80 seconds.
	      if (System.currentTimeMillis() - canvas.lastNumbers >= 80000)	{
	      	canvas.deleteNumbers();
	      	canvas.lastNumbers = System.currentTimeMillis();
	      }

	      long diff = System.currentTimeMillis() - t;
	      
	        try {
	          // Sleep tops the frame up to getSleep ms: with getSleep 100 and a 30 ms frame, it
	          // sleeps 70 ms.
	          if (diff < canvas.getSleep ()) Thread.sleep (canvas.getSleep () - diff);
	        }
	        catch(Exception e) {
	          	e.printStackTrace();
	        }
	      
	      	// Check if the game has ended.

	      	if (canvas.lives > 0) continue;
	      
	      	break;
	    }
	  
	  	// Show the "top score" playscreen if the score
	  	// is higher than the top score.
	  
	  	if (canvas.lives > 0) return;

	  	if (Score.score > Score.highScore) {
	  		canvas._midlet.display.setCurrent (new HighScore (canvas._midlet, canvas._intro, "Top score", 0));
	  	}
	  	else {
	  		canvas._midlet.display.setCurrent (new HighScore (canvas._midlet, canvas._intro, "Game over", 1));
	  	}
	}
}
