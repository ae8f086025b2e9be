/*
 * Draws a full-screen menu over a splash image and moves a highlight through it with up and down
 * keys, wrapping at both ends. A flag picks a five-entry list or a six-entry list that adds a
 * continue entry first, and paint and keyPressed must agree on which index means which action.
 * Selecting an entry calls back into Main, or shows a high score, instruction or about screen held
 * in static fields shared by every menu instance.
 */
import com.nokia.mid.ui.FullCanvas;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class GameMenu extends FullCanvas{
	/**
	 * Used in pairs: paint draws one index for an unselected entry and its partner when
	 * highlighted, e.g. 0 and 4, 8 and 10, 9 and 11.
	 */
	private Image[] menuImage = new Image[12];
	private Image back;
	private Main parent;
	private boolean withContinue;
	private int cur = 0;
	/**
	 * Top y of each row, 18 pixels apart; the sixth row is only used in six-entry mode.
	 */
	private int[] pos = {78,96,114,132,150,168};
	private static Instructions instructions;
	private static About about;
	private static Score score;
	
	public GameMenu(Main parent, boolean withContinue) {
		this.parent = parent;
		this.withContinue = withContinue;
		
		// All loads share one try, so a failing image leaves that entry and every later one null.
		try{
			back = Image.createImage("/splash.png");
			menuImage[0] = Image.createImage("/sp_gamestart01.png");
			menuImage[1] = Image.createImage("/sp_instructions01.png");
			menuImage[2] = Image.createImage("/sp_about01.png");
			menuImage[3] = Image.createImage("/sp_quit01.png");
			menuImage[4] = Image.createImage("/sp_gamestart02.png");
			menuImage[5] = Image.createImage("/sp_instructions02.png");
			menuImage[6] = Image.createImage("/sp_about02.png");
			menuImage[7] = Image.createImage("/sp_quit02.png");
			menuImage[8] = Image.createImage("/sp_highscore01.png");
			menuImage[9] = Image.createImage("/sp_continue01.png");
			menuImage[10] = Image.createImage("/sp_highscore02.png");
			menuImage[11] = Image.createImage("/sp_continue02.png"); 
		}catch(IOException e){e.printStackTrace();}
	}
	
	public void setFirst(){
	}
		
	public void paint(Graphics g){
		g.drawImage(back,0,0,g.TOP|g.LEFT);
		if(!withContinue){
			// In this mode slot 1 is high scores, 2 instructions, 3 about and 4 quit, the same
			// order keyPressed uses.
			g.drawImage(menuImage[(cur==0?4:0)],36,pos[0],g.TOP|g.LEFT);
			g.drawImage(menuImage[(cur==1?10:8)],36,pos[1],g.TOP|g.LEFT);
			g.drawImage(menuImage[(cur==2?5:1)],36,pos[2],g.TOP|g.LEFT);
			g.drawImage(menuImage[(cur==3?6:2)],36,pos[3],g.TOP|g.LEFT);
			g.drawImage(menuImage[(cur==4?7:3)],39,pos[4],g.TOP|g.LEFT);
		}else{
			// Six-entry mode moves every entry down one row so continue takes row 0.
			g.drawImage(menuImage[(cur==0?11:9)],36,pos[0],g.TOP|g.LEFT);
			g.drawImage(menuImage[(cur==1?4:0)],36,pos[1],g.TOP|g.LEFT);
			g.drawImage(menuImage[(cur==2?10:8)],36,pos[2],g.TOP|g.LEFT);
			g.drawImage(menuImage[(cur==3?5:1)],36,pos[3],g.TOP|g.LEFT);
			g.drawImage(menuImage[(cur==4?6:2)],36,pos[4],g.TOP|g.LEFT);
			g.drawImage(menuImage[(cur==5?7:3)],39,pos[5],g.TOP|g.LEFT);
		}
	}
		
	public void keyPressed(int keyCode){
		if(!withContinue){
			switch(keyCode){
				case -5:
				case FIRE:
				case 13:
				case 32:
				case KEY_NUM5:
					switch(cur){
						case 0:
							parent.newGame();
							break;
						case 1:
							// The score screen is built once and reloaded on later visits;
							// instructions and about are reused unchanged.
							if (score == null)
								score = new Score(GameConstant.getString(GameConstant.ID_GAME_HIGHSCORES), parent);
							else
								score.reload();
							
							parent.setDisplayable(score);
							break;
						case 2:
							if (instructions == null)
								instructions = new Instructions(GameConstant.getString(GameConstant.ID_GAME_INSTRUCTIONS),parent);
							parent.setDisplayable(instructions);
							break;
						case 3:
							if (about == null)
								about = new About(GameConstant.getString(GameConstant.ID_GAME_ABOUT), parent);
							parent.setDisplayable(about);
							break;
						case 4:
							parent.exitGame();
							break;
						default:
					}
					break;
				case -1:
				case UP:
				case KEY_NUM2:
					// Up from 0 wraps to 4, and down from 4 wraps to 0.
					if(cur==0){
						cur=4;
					}else{
						cur--;
					}
					break;
				case -2:
				case DOWN:
				case KEY_NUM8:
					if(cur==4){
						cur=0;
					}else{
						cur++;
					}
					break;
				default:
			}
		}else{
			switch(keyCode){
				case -5:
				case FIRE:
				case 13:
				case 32:
				case KEY_NUM5:
					switch(cur){
						case 0:
							parent.continueGame();
							break;
						case 1:
							parent.newGame();
							break;
						case 2:
							if (score == null)
								score = new Score(GameConstant.getString(GameConstant.ID_GAME_HIGHSCORES), parent);
							else
								score.reload();
								
							parent.setDisplayable(score);
							break;
						case 3:
							if (instructions == null)
								instructions = new Instructions(GameConstant.getString(GameConstant.ID_GAME_INSTRUCTIONS),parent);
							parent.setDisplayable(instructions);
							break;
						case 4:
							if (about == null)
								about = new About(GameConstant.getString(GameConstant.ID_GAME_ABOUT), parent);
								
							parent.setDisplayable(about);
							break;
						case 5:
							parent.exitGame();
							break;
						default:
					}
					break;
				case -1:
				case UP:
				case KEY_NUM2:
					// The range here is 0..5, so the wrap goes from 0 to 5 and from 5 to 0.
					if(cur==0){
						cur=5;
					}else{
						cur--;
					}
					break;
				case -2:
				case DOWN:
				case KEY_NUM8:
					if(cur==5){
						cur=0;
					}else{
						cur++;
					}
					break;
				default:
			}
		}
		// Every key, handled or not, leads to a repaint.
		repaint();
	}
	
	/**
	 * Drops the three cached screens so the next visit builds them again.
	 */
	public void cleanAll(){
		instructions = null;
		about = null;
		score = null;
		System.gc();
	}
	
	/**
	 * cur is kept, so the highlighted index carries over when the mode changes.
	 */
	public void setType(boolean withContinue){
		this.withContinue=withContinue;
	}
}
