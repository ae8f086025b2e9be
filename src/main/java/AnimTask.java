/*
 * Timer task that, except while the game is Paused or End, moves the pie one increment per tick
 * while step is below Game.MAXSTEP, advances step while animating, and repaints the game; every
 * 41st active tick it also calls System.gc.
 */
import java.util.Random;
import java.util.TimerTask;

public class AnimTask extends TimerTask
{
	private Game parent;
	private Main grandParent;
    private Random random;
    byte counter = 0;
    byte randomizer = 0;
	

	public AnimTask(Game g,Main m)
	{
		super();
		random = new Random();
		parent = g;
		grandParent = m;
	}

	public final void run()
	{
		    if(parent.m_GameState == Game.Paused || parent.m_GameState == Game.End){
    			// nothing to animate while paused or after the game ended
    		}
    		else{
		    System.out.println("running");
				if (parent.animation == true)
				{
					if (parent.step < Game.MAXSTEP)
					{
						parent.posX = parent.posX + parent.incX;
						parent.posY = parent.posY + parent.incY;
					}
					parent.step++;
				}
		parent.repaint();
		
		if (counter >= 40)
		{
			System.gc();
			counter = 0;
		}
		else
		{
			counter++;
		}
		
	}
	}

}
