/**
 * Times a level on its own thread: start launches run, which, while active, checks the deadline
 * about once a second, repaints the game and sets Game.End once end is reached. reset must come
 * before setHowLong, since end is computed from start. pause and resume shift both start and end
 * by the paused span, and asString formats the elapsed seconds for the HUD.
 */
public class Clock implements Runnable 
{
    private Game parent;

	private long start;
	private long end;
	
	private long pauseStart;
	private long pauseEnd;
	
	private volatile boolean interrupted;
	private volatile boolean active;
	private boolean paused = false;
	
	private Thread clockThread;
	
	private String currentTime;
	private String timeText;
	private StringBuffer buffer = new StringBuffer();
	char[] angka = {'0','1','2','3','4','5','6','7','8','9'};
	char[] jam = {'0','0',':','0','0'};
	String jamD = "00:00";
	int h,m,s;
	
	public Clock(Game g)
	{
	 super();
	 parent = g;
	}
	
	public void start()
	{
		interrupted = false;
		if (clockThread == null)
		{
			clockThread = new Thread(this);
			clockThread.start();
		}
	}
	
	public void setHowLong(int seconds)
	{
		// With start at 10000 ms and 60 seconds, end becomes 70000 ms.
		end = start + (seconds * 1000);
	}
	
	public void stop()
	{
		interrupted = true;
		active = false;
		// Clearing the thread reference lets a later start launch a new thread.
		clockThread = null;
	}
	
	public synchronized void reset()
	{
		active = true;
		start = System.currentTimeMillis();
	}
	
	public void pause()
	{
		active = false;
		paused = true;
		pauseStart = System.currentTimeMillis();
		System.out.println("pausing clock");
		
		
	}
	
	public void resume()
	{
		
		if (paused == true)
		{
			pauseEnd = System.currentTimeMillis();
			System.out.println("resuming clock");
			// shift both ends by the time spent paused
			start = start + (pauseEnd - pauseStart);
			end = end + (pauseEnd - pauseStart);
			paused = false;
		}
		active = true;
	}
	
	public String asString()
	{
	    currentTime = null;
		// Shows 00:00 while paused or stopped, because active is false then.
		currentTime = (active && !interrupted) ? convertTime((System.currentTimeMillis() - start)/1000) : jamD;
		return currentTime;
	}

	public void run() 
	{
		while (!interrupted)
		{
			while(active)
			{
				long currentTime = System.currentTimeMillis();
				if (currentTime>=end)
				{
					active = false;
					interrupted = true;
					parent.m_GameState = Game.End;
				}
				parent.repaint();
				// Sleeps for what is left of the second after repainting: a 30 ms repaint leaves
				// 970 ms, and nothing left means no sleep.
				long sleep = 1000 - (System.currentTimeMillis() - currentTime);
				
				if (sleep <= 0)
				{
					System.out.println("dropping frame...");
				}
				else
				{
					try 
					{
						Thread.sleep(sleep);
						Thread.yield();
					} 
					catch (InterruptedException e) 
					{
						e.printStackTrace();
					}
				}
			}
		}
	}
	
	public String convertTime(long totalSec)
	{
	
		// Only minutes and seconds are shown: 75 s gives m 1 and s 15, so the text is 01:15.
		h = (int)(totalSec / 3600);
		m = (int)((totalSec / 60)-h*60);
		s = (int)(totalSec - m*60);
		
		jam[0] = angka[m/10];
		jam[1] = angka[m%10];
		jam[3] = angka[s/10];
		jam[4] = angka[s%10];
		
		timeText = null;
		timeText = String.valueOf(jam);
		return timeText;
	}
}
