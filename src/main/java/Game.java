/*
 * Runs a shooting round on a full-screen canvas: an actor stands in one of nine holes, a digit key
 * fires a pie at a hole, and paint draws into an offscreen image and copies it to the screen.
 * paint also drives the state machine: it scores a shot once the pie lands, ends the shot, and on
 * End chooses between the next level and game over. AnimTask moves the pie and Clock sets End when
 * time runs out, so m_GameState and the shot fields are shared across threads. Each call to start
 * resets the round's counters and builds a fresh Clock and OpeningStage.
 */
import com.nokia.mid.ui.FullCanvas;

import java.util.Random;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Game extends FullCanvas
{
	Main parent = null;
	Clock clock = null;
	HighScoreManager hsManager;
	Alert alert;
	// constants
	public static final int SIZE = 42;
	public static final int WIDTH = 3;
	public static final int HEIGHT = 3;
	public static final int MAXSTEP = 2;
	public static final int MAXLEVEL = 6;
	public static final int DURATION = 60;// batas waktu per level 60
	
		
	// image for offscreen (double buffer)
	Image offscreenImg = null;
	Graphics offscreen = null;
	
	// variables
	boolean active = false;
	boolean animation = false;
	boolean shown = true;
	boolean couldChange = false;
	boolean displayed = false;
	boolean isHighScore = false;
	boolean hit = false;
		
	int w = 0;
	int h = 0;
	int i = 0;
	int finishX = 0;
	int finishY = 0;
	int posX = 0;
	int incX = 0;
	int posY = 0;
	int incY = 0;
	int number = 0;
	int startX = 0;  
	int startX2 = 0;  
	int startY = 0;  
	int heartY = 0;  
	/**
	 * 1-based hole of the current actor; the position arrays are read at Col-1.
	 */
	int Col = 1;
	int Row = 0;
	int lastCol = 1;
	/**
	 * Values below 2 draw a villain and 2 draws the girl; shot scoring in paint tests Char == 2.
	 */
	int Char = 0; 
	int level = 1;
	int lives = 3;
	int score = 0;
	int shoot = 0; 
	/**
	 * Advanced by AnimTask: 0 and 1 show the flying pie, 2 scores the shot, 2 to 4 show the splat
	 * or miss image, and 5 ends the shot.
	 */
	int step = 0;
	int delay = 100;
	int peringkat = -1;
	int numBadGuy = 0;
	int numHitBadGuy = 0;
	/**
	 * Index k is column k%3, row k/3 of a 3x3 grid in keypad order; posisiY3 replaces posisiY
	 * above level 4.
	 */
	int[] posisiX = {36,79,122,36,79,122,36,79,122};//posisi lubang
	int[] posisiY = {36,36,36,78,78,78,126,126,126};
	int[] posisiY3 = {45,49,49,82,84,82,124,126,125};
	private String[] urutan = {"st","nd","rd","th","th","th","th","th","th","th"};
	private int[][] penjahat = {{0,1},{1,2},{0,3},{1,3},{0,2},{2,3}};
	private int[] addOnPos = {137,93,66};
	private static Font font = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_LARGE);
	OpeningStage opening;
	
	// array of graphics
    private Image[] bgImage;
    private Image[] bgAddOn;
    private Image[] villianImage;
    private Image[] girlImage;
    private Image[] pieImage;
    private Image handImage;
    private Image hand2Image;
    private Image crotImage;
    private Image missImage;
    private Image heartImage;
    
	private Thread gameThread = null;
	private Thread blinkThread = null;
	public static final int Ready = 0;
	public static final int Paused = 1;
	public static final int End = 2;
	public static final int Options = 3;
	public static final int LowMemory = 4;
	public static final int Shooting = 5;
	public static final int Restart = 6;// buat nanya lanjut
	public static final int Calling = 7;
        public static final int Opening = 8;
        /**
         * Also written by the Clock thread, which sets End when time runs out.
         */
        int m_GameState = Ready;
        String hsName;
        String strTmp;
        String strScore = "Score : 0";
        int indexGambar;
        Random random = new Random();

	
	public Game(Main m)
	{
		super();
		parent = m;
		
		// get references to images
		bgImage = parent.getBgImage();
		bgAddOn = parent.getBgAddOn();
		villianImage = parent.getVillianImage();
		girlImage = parent.getGirlImage();
		crotImage = parent.getCrotImage();
		missImage = parent.getMissImage();
		pieImage = parent.getPieImage();
		handImage = parent.getHandImage();
		hand2Image = parent.getHand2Image();
		heartImage = parent.getHeartImage();
		// construct the offscreen buffer
		makeOffScreen();
		active = true;
		score = 0;
		lives = 3;
		// (level-1)/2 picks the background, so levels 1-2 use index 0, 3-4 index 1 and 5-6 index
		// 2; the hands are centred horizontally and, drawn with a BOTTOM anchor, rest on the
		// background's bottom edge.
		startX = (bgImage[(level-1)/2].getWidth()-handImage.getWidth()) /2;
		startX2 = (bgImage[(level-1)/2].getWidth()-hand2Image.getWidth()) /2;
		startY = bgImage[(level-1)/2].getHeight();
		heartY = bgImage[(level-1)/2].getHeight()-12;
		
		hsManager = new HighScoreManager();
	
	}
	
	private void makeOffScreen()
    {
      // At least 1, because Image.createImage rejects a zero width or height.
      w = Math.max(1, bgImage[(level-1)/2].getWidth());
		h = Math.max(1, bgImage[(level-1)/2].getHeight());
		offscreenImg = Image.createImage(w, h);
		offscreen = offscreenImg.getGraphics();
		
		setupFont();
		
		repaint();
    }
  
  public void setupFont()
	{
        offscreen.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL));

  }
  
  public void paint(Graphics g) 
  {
	  offscreen.drawImage(bgImage[(level-1)/2],0,0, Graphics.TOP|Graphics.LEFT);
	if (m_GameState == End)
	{
		// The player advances when at least half the bad guys were hit, halved with integer
		// division, so 7 bad guys need 3 hits.
		if (lives >= 0 && level < MAXLEVEL)
		{
				if (numHitBadGuy >= numBadGuy/2)
				{
					System.out.println("To next level ...");
					m_GameState = Restart;
					level ++;
					if (level != MAXLEVEL)
					{
						alert = new Alert(null,"Proceed to level "+level+"\nYour score is "+score,null,AlertType.INFO);
						alert.setTimeout(Alert.FOREVER);
						parent.setDisplayable(alert, this);
					}
					else
					{
						alert = new Alert(null,"Proceed to level "+level+"\nNow you have to shoot the girl to finish the stage\nYour score is "+score,null,AlertType.INFO);
						alert.setTimeout(Alert.FOREVER);
						parent.setDisplayable(alert, this);
					}
				}
				else
				{
					System.out.println("Cannot proceed");
					// Forcing lives below zero leaves the state at End, so the next paint takes
					// the game-over branch.
					lives = -1;
					alert = new Alert(null,"Sorry, you only hit "+numHitBadGuy+" of "+numBadGuy+" badguy",null,AlertType.INFO);
					alert.setTimeout(Alert.FOREVER);
					parent.setDisplayable(alert, this);
				}
		}
		else
		{
			System.out.println("Game over");
			hsManager.loadHighScore();
			peringkat = hsManager.isHighScore(score);
			stop();
			System.out.println("Peringkat : "+peringkat);
					if (peringkat != -1)
					{
						System.out.println("HighScore");
						isHighScore = true;
						// With rank 2, (peringkat+1) and urutan[2] give 3rd; the name entry screen
						// follows the alert.
						alert = new Alert("High Score!","You Placed "+(peringkat+1)+urutan[peringkat]+"\nYour Score is "+score,null,AlertType.INFO);//"(1st,2nd,3rd,4th,...)
						alert.setTimeout(Alert.FOREVER);
						parent.setDisplayable(alert, new HighScoreName(Resources.getString(Resources.ID_GAME_HIGHSCORES),this,parent));
					}
					else
					{
						System.out.println("!HighScore");
						isHighScore = false;
						alert = new Alert("Game Over!","Your Score is "+score,null,AlertType.INFO);
						alert.setTimeout(Alert.FOREVER);
						parent.setDisplayable(alert, parent.getMenu());
					}
			
		}
	  }
	else if (m_GameState != Opening)
	{
		offscreen.setColor(0);
		
		strTmp = null;
		strTmp = clock.asString();
		offscreen.drawString(strTmp,getWidth()/2-15,5,Graphics.TOP | Graphics.LEFT);// posisi waktu
		offscreen.drawString(strScore,getWidth()/2+30,5,Graphics.TOP | Graphics.LEFT);
		
		strTmp = null;
		strTmp = new StringBuffer().append("Level : ").append(level).toString();
			offscreen.drawString(strTmp ,15,5, Graphics.LEFT|Graphics.TOP);
		for (i=0;i<lives;i++)
		{
			offscreen.drawImage(heartImage,i*12, heartY,Graphics.BOTTOM| Graphics.LEFT);
			
		}
		
		if (shown == true)
		{//Layer aktor A
			if (level > 4)
			{
				// Above level 4 the actor sits between three foreground layers: layers drawn
				// before it appear behind it, the rest cover it, and each layer is drawn once. Col
				// 5 gives Row 1, so bgAddOn[2] is drawn first, then the actor, then layers 0 and
				// 1.
				Row = (Col-1) / 3;
				if (Row != 0)
				{
					if (Row == 1)
					{
							offscreen.drawImage(bgAddOn[Row+1],29,addOnPos[Row+1],Graphics.TOP|Graphics.LEFT);
					}
					else
					{
							offscreen.drawImage(bgAddOn[1],29,addOnPos[1],Graphics.TOP|Graphics.LEFT);
					}
				}
				
				if (Char <2)
				{
					offscreen.drawImage(villianImage[indexGambar],posisiX[Col-1],posisiY3[Col-1], Graphics.TOP|Graphics.LEFT);
				}
				else 
				{
					offscreen.drawImage(girlImage[indexGambar],posisiX[Col-1],posisiY3[Col-1], Graphics.TOP|Graphics.LEFT);
				}
				
				// draw the foreground layers in front of the actor's row
				if (Row == 0)
				{
					for (i=0;i<3;i++)
					{
						offscreen.drawImage(bgAddOn[i],29,addOnPos[i],Graphics.TOP|Graphics.LEFT);
					}
				}
				else if (Row == 1)
				{
					for (i=0;i<2;i++)
					{
						offscreen.drawImage(bgAddOn[i],29,addOnPos[i],Graphics.TOP|Graphics.LEFT);
					}
				}
				else
				{
					offscreen.drawImage(bgAddOn[0],29,addOnPos[0],Graphics.TOP|Graphics.LEFT);
					offscreen.drawImage(bgAddOn[2],29,addOnPos[2],Graphics.TOP|Graphics.LEFT);
				}
			}
			else
			{// Level1-4
				if (Char <2)
				{
					offscreen.drawImage(villianImage[indexGambar],posisiX[Col-1],posisiY[Col-1], Graphics.TOP|Graphics.LEFT);
				}
				else 
				{
					offscreen.drawImage(girlImage[indexGambar],posisiX[Col-1],posisiY[Col-1], Graphics.TOP|Graphics.LEFT);
				}
			}
		}// Layer aktor B
		else 
		{
			
			if (level > 4)
			{
						for (i=0;i<3;i++)
						{
							offscreen.drawImage(bgAddOn[i],29,addOnPos[i],Graphics.TOP|Graphics.LEFT);
						}
			}
		}
	}else if (m_GameState == Opening){
			if (level > 4){
				offscreen.drawImage(bgAddOn[0],23,addOnPos[0], Graphics.TOP|Graphics.LEFT);
				for(i=1;i<3;i++){
					offscreen.drawImage(bgAddOn[i],20,addOnPos[i], Graphics.TOP|Graphics.LEFT);
				}
			}
	}
		
	if (m_GameState == Shooting)
	{
		if (step < MAXSTEP)
		{
			offscreen.drawImage(pieImage[step], posX,posY, Graphics.TOP|Graphics.LEFT);
		}
		else
		{
			// Scoring happens once per shot: hit turns true on a hit, and a miss changes nothing.
			if (hit == false)
			{//nembak
				if (level != MAXLEVEL)
				{
					// Outside the last level, hitting the girl costs a life and 5 points, while
					// hitting a villain earns 10 and counts toward numHitBadGuy.
					if (Col == shoot)
					{
						couldChange = false;
						//Hit target
						if (Char == 2)
						{//Kena girl
							lives = lives-1;
							score = score-5;
						}
						else
						{
							score = score+10;
							numHitBadGuy ++;
						}
						hit = true;
					}
					strScore = new StringBuffer().append("Score : ").append(score).toString();
				}
				else
				{
					// On the last level the roles swap: the girl is the target, and hitting a
					// villain costs a life and 5 points.
					if (Col == shoot)
					{
						couldChange = false;
						//Hit target (last level)
						if (Char != 2)
						{//Kena badguy
							lives = lives-1;
							score = score-5;
						}
						else
						{
							score = score+10;
							numHitBadGuy ++;
						}
						hit = true;
					}
					strScore = new StringBuffer().append("Score : ").append(score).toString();
				}
			}
			if (step < 5)
			{
				if (Col == shoot)
				{
					if (level > 4)
					{
						offscreen.drawImage(crotImage,posisiX[shoot-1],posisiY3[shoot-1], Graphics.TOP|Graphics.LEFT);
							
					}
					else
					{
						offscreen.drawImage(crotImage,posisiX[shoot-1],posisiY[shoot-1], Graphics.TOP|Graphics.LEFT);
					}
				}
				else
				{
					if (level > 4)
					{	
						offscreen.drawImage(missImage,posisiX[shoot-1],posisiY3[shoot-1], Graphics.TOP|Graphics.LEFT);
					}
					else
					{
						offscreen.drawImage(missImage,posisiX[shoot-1],posisiY[shoot-1], Graphics.TOP|Graphics.LEFT);
					}
				}
			}
			else
			{
				// Step 5 ends the shot: the actor is hidden, keys are accepted again in Ready, and
				// End is set if lives fell below zero.
				animation = false;
				couldChange = true;
				shown = false;
				m_GameState = Ready;
				if (lives < 0)
				{
					System.out.println("Nyawa abis");
					m_GameState = End;
				}
				
				parent.randomTask.next();

			}
		}
		offscreen.drawImage(hand2Image, startX2, startY,Graphics.BOTTOM| Graphics.LEFT);
			
	}
	else
	{
		offscreen.drawImage(handImage, startX, startY,Graphics.BOTTOM| Graphics.LEFT);
	}
	if (m_GameState != End)			
	{
		g.drawImage(offscreenImg, 0,0, Graphics.TOP | Graphics.LEFT);
		if (m_GameState == Opening){
		// The level banner goes straight to the screen: dark text offset 2 px down and right under
		// white text, as a shadow.
		g.setFont(font);
		g.setColor(0x000F);
		strTmp = null;
		strTmp = new StringBuffer().append("Level ").append(level).toString();
		g.drawString(strTmp,68,99,Graphics.TOP | Graphics.LEFT);
		g.setColor(0xFFFFFF);
		g.drawString(strTmp,66,97,Graphics.TOP | Graphics.LEFT);
		}
	}
}
	
	public void resetBoard()
    {
		
        m_GameState = Ready;
        repaint();

    }
    
    /**
     * Order matters: reset stamps start and activates the clock, resume only shifts the times if
     * the clock was paused, and setHowLong then puts end 60000 ms after start.
     */
    public void resetClock()
    {
    	clock.reset();
    	clock.resume();
    	clock.setHowLong(DURATION);
    }
	
	/**
	 * Prepares the current level: resets the counters and sets lives to 3, replaces the clock,
	 * passes a new OpeningStage and 2000L to parent.customSched, then sets the 60 s limit and
	 * starts the timer thread.
	 */
	public void start()
	{
		m_GameState = Opening;
		animation = false;
		numBadGuy = 0;
		numHitBadGuy = 0;
		couldChange = true;
		lives = 3;
		parent.setSchedule(this,level);
		
		if (clock != null)
		{clock = null;}
		clock = new Clock(this);
		opening = null;
		System.gc();
		opening = new OpeningStage(this,parent);
		parent.customSched(opening,2000L);
		resetClock();
		clock.start();
		
	}
	
	public void pause()
	{
		System.out.println("Pausing game");
		m_GameState = Paused;
		if (clock != null)
		{clock.pause();}
	}
	
	public void resume()
	{
		m_GameState = Ready;
		clock.resume();
	}
	
	/**
	 * Clock.stop ends the timer loop; with clock nulled, only start creates a new one in this
	 * class.
	 */
	public void stop()
	{
		System.out.println("Game.stop");
		m_GameState = End;
		
		if (clock != null)
		{clock.stop();}
		clock = null;
		
	}
	/**
	 * Shots start only from Ready with no pie in flight; in Paused or LowMemory any key only
	 * re-pauses the clock.
	 */
	public void keyPressed(int keyCode)
	{
		if ((m_GameState == Paused) || (m_GameState == LowMemory))
		{
			System.out.println("Pausing game...");
			clock.pause();
		}
		else
		{
			if (m_GameState == Ready && (animation == false))
			{
				switch (keyCode)
				{
				case -6 :/*SOFT KEY 1 - Pause*/
					System.out.println("Pausing game");
					m_GameState = Paused;
					pause();
					parent.displayGameMenu();
					
					break;
				// -7 shows the game menu with the state left at Ready rather than Paused.
				case -7:
					if (gameThread != null)
					gameThread = null;
					m_GameState = Ready;
					parent.displayGameMenu();
					break;
				// Digit keys 1-7 and 9 pick the target hole in keypad order; any other key leaves
				// the state at Ready.
				case '1':
					shoot = 1;
					m_GameState = Shooting;
					step = 0;
					break;
				case '2':
					shoot = 2;
					m_GameState = Shooting;
					step = 0;
					break;
				case '3':
					shoot = 3;
					m_GameState = Shooting;
					step = 0;
					break;
				case '4':
					shoot = 4;
					m_GameState = Shooting;
					step = 0;
					break;
				case '5':
					shoot = 5;
					m_GameState = Shooting;
					step = 0;
					break;
				case '6':
					shoot = 6;
					m_GameState = Shooting;
					step = 0;
					break;
				case '7':
					shoot = 7;
					m_GameState = Shooting;
					step = 0;
					break;
				case '9':
					shoot = 9;
					m_GameState = Shooting;
					step = 0;
					break;
				}
				// The flight is split into thirds from the hand to the hole with integer division;
				// posX and posY start one third along, and AnimTask adds the remaining two thirds.
				// If startY were 200 and the hole y 78, incY = -122/3 = -40, so posY goes 160,
				// 120, 80.
				if ((m_GameState == Shooting) && (step == 0))
				{
					if (animation == false){
						hit = false;
						lastCol = Col;
						if (level > 4)
						{
							incY = (posisiY3[shoot - 1] - startY)/3;
							
						}
						else
						{
							incY = (posisiY[shoot - 1] - startY)/3;
						}
						incX = (posisiX[shoot - 1] - startX)/3;
						posX = startX + incX;
						posY = startY + incY;
						animation = true;
					}
				}
			}
		}
	}
	/**
	 * Runs when the canvas becomes visible: Calling becomes Paused with the game menu shown,
	 * Paused resumes play, and Restart starts the next level, which is how the proceed alert leads
	 * into it.
	 */
	public void showNotify()
	{
		if (m_GameState == Calling){
			System.out.println("Pausing");
			m_GameState = Paused;
			parent.displayGameMenu();
		}else if (m_GameState == Paused){
			resume();
		}else if (m_GameState == Restart)
			start();
	}
	/**
	 * Runs when the canvas is hidden; play or a shot in flight is paused, together with the clock.
	 */
	public void hideNotify()
	{
		System.out.println("hideNotify");
		if ((m_GameState == Ready) || (m_GameState == Shooting)){
		m_GameState = Paused;
		if (clock != null){
			clock.pause();
		}
		}
	}
	
	public void saveScore(){
		hsManager.saveHighScore(hsName,score);

	}
	
}
