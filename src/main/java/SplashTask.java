/*
 * After its delay, ends the splash's pre-splash phase and cancels its pre-splash timer.
 */
import java.util.TimerTask;

public class SplashTask extends TimerTask
{
    Splash parent;
    public SplashTask(Splash p)
    {
        parent=p;
    }
    
    public void run()
    {
        parent.preSplash=false;
        parent.preTimer.cancel();
    }
}
