import com.nokia.mid.ui.FullCanvas;

import java.util.Timer;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The <code>FullCanvas</code> for the splash screen
 */
public class Splash extends FullCanvas {
	Main parent = null;

	private Timer timer = null;

	private Image imgSplash = null;
	private Font f = null;
	
	private int data = 0;
	private boolean timerStarted = false;
	private String msg = "";
	boolean preSplash;
	Timer preTimer;
	SplashTask preTask;
	private Image preImg = null;


	
	/**
	 * Creates a Splash canvas.
	 * @param parent parent object
	 */
	public Splash(Main parent) {
		this.parent = parent;
		f = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
		try{
			preImg = Image.createImage("/hipmobile.png");
		}catch(Exception ex){
			ex.printStackTrace();
		}
        preSplash=true;
        preTimer=new Timer();
        preTask=new SplashTask(this);
        // After one second SplashTask clears preSplash, so paint switches from the logo to the
        // progress bar.
        preTimer.schedule(preTask,1000L);
	}
	
	/**
	 * Paints the canvas.
	 * @param g <code>Graphics</code> instance to paint canvas
	 */
	protected void paint(Graphics g) {
        if(preSplash)
        {
            if(preImg != null)
                g.drawImage(preImg, (getWidth() ) / 2,  (getHeight() ) / 2,
                        Graphics.HCENTER | Graphics.VCENTER );
        }
        else
        {
            preImg=null;
            if(data < 100) {
                g.setColor(0x0);
                g.fillRect(0, getHeight() - f.getHeight(), getWidth(), f.getHeight());
                g.setColor(0xff);
                // Bar width scales with progress, e.g. data 50 on a 176-pixel screen gives 88
                // pixels.
                g.fillRect(0, getHeight() - f.getHeight(), data * getWidth() / 100, f.getHeight());
                g.setColor(0xffffff);
                if(msg != null)
                    g.drawString(msg, (getWidth() - f.stringWidth(msg))/2, getHeight(), Graphics.BOTTOM | Graphics.LEFT);
            }
            else {
                if(timer != null) {
                    timer.cancel();
                    timer = null;
                }
                // Once loading reaches 100, any repaint leaves the splash and stops the closing
                // timer.
                parent.displayGameMenu();
            }
        }
	}
	
	/**
	 * When a key is pressed after loading completes, stops the timer and displays the game menu.
	 * @param keyCode Key code of the key that has been pressed.
	 */
	protected void keyPressed(int keyCode) {
		// Keys are ignored until loading completes.
		if(data >= 100) {
			if(timer != null) {
				timer.cancel();
				timer = null;
			}
			parent.displayGameMenu();
		}
	}
	
	/**
	 * Starts timer when loading at 100%
	 */
	private void startTimer() {
        System.out.println("starting timer");
        
		// Repeated setData calls at 100 or more must not schedule a second timer.
		if(timerStarted == true)
			return;

		timerStarted = true;
		SplashClosure task = new SplashClosure(this);
		timer = new Timer();
		timer.schedule(task, 3000L);

	}
	
	/**
	 * Sets the loading progress in percentage. If 100, starts timer.
	 * @param data loading progress in percentage
	 */
	public void setData(int data) {
		this.data = data;
		if(this.data >= 100) {
			startTimer();
		}
	}
	
	/**
	 * Sets the loading description message
	 * @param msg loading description message
	 */
	public void setMessage(String msg) {
		this.msg = msg;
	}
    
    
}
