/*
 * A MIDlet that owns the display, the menu and the current game, and switches the screen between
 * them. On start it shows a splash screen and loads the images on a background thread, updating
 * the splash with a percentage after each load. It also owns a single Timer shared by all game
 * tasks. customSched and setSchedule each cancel the running timer, which discards every task on
 * it, before they schedule their own. Other classes fetch the loaded images through getters.
 */
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class Main extends MIDlet implements Runnable{
	private Display display = null;
	private Timer timer = null;
	private Splash splash;
	private Game game;
	private GameMenu menu;
	RandomTask randomTask;
	private AnimTask animTask;
	/**
	 * Period of the random task for each level, indexed by level minus one; a level outside 1..6
	 * throws ArrayIndexOutOfBoundsException.
	 */
	private int[] delayX={1500,1350,1200,1000,900,800};
	//image general
	private Image[] bgImage = new Image[3];
	private Image[] bgAddOn = new Image[3];
	private Image[] villianImage = new Image[4];	
	private Image[] girlImage = new Image[3];
	private Image[] pieImage = new Image[2];
	private Image crotImage, missImage;
    private Image handImage,hand2Image;
    private Image heartImage;
	
	private int id;
	/**
	 * loadImages makes exactly 20 trackMedia calls when every load succeeds.
	 */
	private int nImg=20;
	
	/**
	 * Always hands back the menu in five-entry mode.
	 */
	public Displayable getMenu(){
		menu.setType(false);
		return menu;
	}
	
	public Main(){}
	
	public void startApp(){
		display = Display.getDisplay(this);
		displayScreenSaver();
		// The menu starts in six-entry mode, and loading runs on its own thread so startApp
		// returns while the splash shows progress.
		menu = new GameMenu(this,true);
		new Thread(this).start();
	}
		
	public void pauseApp(){
	}		
	
	public void destroyApp(boolean unconditional){
	}	
	
	public void setDisplayable(Displayable d){
		display.setCurrent(d);
	}
	
	public void setDisplayable(Alert d, Displayable d1){
		display.setCurrent(d,d1);
	}
	
	public void displayScreenSaver(){
		if(splash == null){
			splash = new Splash(this);
		}

		setDisplayable(splash);
	}
	
	public void displayGameMenu(){
		// A paused game gets the six-entry menu with continue, and any other state gets the
		// five-entry one.
		if (isGamePaused()){
			menu.setType(true);
			setDisplayable(menu);
        }
		else{
			menu.setType(false);
			setDisplayable(menu);
		}	
    }	
	
	public boolean isGamePaused(){
        if (game != null){
            if (game.m_GameState == Game.Paused)
                return true;
			else
                return false;       				
        }
		else
            return false;
    }
	
	public boolean isGameStarted(){
		return true;
	}
	
	public void newGame(){
		if (game != null){
			game = null;
		}
		
		game = new Game(this);	
		game.start();
		setDisplayable(game);			
	}
	
	/**
	 * game must already exist, and it is shown before resume is called.
	 */
	public void continueGame(){
		setDisplayable(game);
		game.resume();					
		System.out.println("Continue existing game");
	}

	public void exitGame(){
		System.out.println("Exiting game");
		// The platform does not call destroyApp after notifyDestroyed, so it is called here first.
		destroyApp(false);
		notifyDestroyed();			
	}
	
	public void backToMenu(){
		displayGameMenu();
	}
	
	public void run(){
                loadImages();
                loadSounds();
	}
	
	/**
	 * Runs t once after time milliseconds on a new timer, dropping every task the old timer held.
	 */
	public void customSched(TimerTask t, long time){
		if(timer!=null)
			timer.cancel();
        	timer=null;
        	System.gc();
        	timer=new Timer();
	    	timer.schedule(t, time);		
	}
	
	public void setSchedule(Game ob , int next){
		if(timer!=null)
			timer.cancel();
	        timer=null;
        	timer=new Timer();
	    	randomTask=new RandomTask(ob);
	    	// One pick runs at once on the calling thread, and then the timer repeats it from time
	    	// zero every delayX[next-1] ms. The animation task runs 30 times as often: level 1
	    	// gives 1500 and 50 ms, and level 6 gives 800 and 26 ms after integer division.
	    	randomTask.run();
	    	timer.schedule(randomTask, 0, delayX[next-1]);
	    	animTask=new AnimTask(ob,this);
	    	timer.schedule(animTask, 0,delayX[next-1]/30);
		System.out.println("delay : "+delayX[next-1]);
	}		
	
	public Image[] getBgImage(){
		return bgImage;
	}
	
	public Image[] getBgAddOn(){
		return bgAddOn;
	}
	
	public Image[] getVillianImage(){
		return villianImage;
	}
	
	public Image[] getGirlImage(){
		return girlImage;
	}
	
	public Image[] getPieImage(){
		return pieImage;
	}
	
	public Image getHandImage(){
		return handImage;
	}

	public Image getHand2Image(){
		return hand2Image;
	}
	
	public Image getCrotImage(){
		return crotImage;
	}
	
	public Image getMissImage(){
		return missImage;
	}
	
	public Image getHeartImage(){
            return heartImage;
	}
	
	public int getPercentage(){
		// Integer percentage, e.g. 5 of 20 images gives 25.
		return (id*100)/nImg;
	}

	public void trackMedia(){
		id++;
		splash.setData(getPercentage());
		// A load that throws skips its trackMedia call, so the splash then never reaches 100.
		if(getPercentage() >= 100)
			splash.setMessage("complete!");
		else
			splash.setMessage("Loading "+getPercentage()+"%");
		splash.repaint();
	}
		
        public void loadImages(){
        	//load all the images and track it for progress bar purpose
        	id=0;
        	for(int i=0;i<3;i++){
        		try{
        			bgImage[i]=Image.createImage("/images/latar_level"+(i+1)+".png");
        			trackMedia();
        		}catch(Exception e){e.printStackTrace();}
        	}
        	
        	for(int i=0;i<3;i++){
        		try{
        			bgAddOn[i]=Image.createImage("/images/latar_level3_"+(i+1)+".png");
        			trackMedia();
        		}catch(Exception e){e.printStackTrace();}
        	}
        	
        	for(int i=0;i<4;i++){
        		try{
        			villianImage[i]=Image.createImage("/images/badguy"+(i+1)+".png");	
        			trackMedia();
        		}catch(Exception e){e.printStackTrace();}	
        	}
        	
        	for(int i=0;i<3;i++){
        		try{
        			girlImage[i]=Image.createImage("/images/girl"+(i+1)+".png");	
        			trackMedia();
        		}catch(Exception e){e.printStackTrace();}	
        	}
        	
        	try{
        		crotImage=Image.createImage("/images/crot.png");
        		trackMedia();
        	}catch(Exception e){e.printStackTrace();}
        	
        	try{
        		missImage=Image.createImage("/images/miss.png");
        		trackMedia();
        	}catch(Exception e){e.printStackTrace();}
        	
        	for(int i=0;i<2;i++){
        		try{
        			pieImage[i]=Image.createImage("/images/pie"+(i+1)+".png");	
        			trackMedia();
        		}catch(Exception e){e.printStackTrace();}	
        	}
        	try{
        		handImage=Image.createImage("/images/tangan_default.png");
        		trackMedia();
        	}catch(Exception e){e.printStackTrace();}
            
            try{
        		hand2Image=Image.createImage("/images/tangan_lempar.png");
        		trackMedia();
        	}catch(Exception e){e.printStackTrace();}
        	
        	try{
        		heartImage=Image.createImage("/images/heart.png");
                trackMedia();
            }catch(Exception e){e.printStackTrace();}
	}
        
    public void loadSounds(){
	}		
}
