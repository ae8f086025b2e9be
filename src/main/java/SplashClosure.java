/*
 * Timer task that repaints its Splash each time it fires.
 */
import java.util.TimerTask;

public class SplashClosure extends TimerTask
{
    Splash parent;
    public SplashClosure(Splash p)
    {
        parent=p;
    }
    
    public void run()
    {
        parent.repaint();
    }
}
