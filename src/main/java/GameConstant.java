/**
 * Groups constants for key event kinds, menu and game action codes, difficulty levels and board
 * values, plus a fixed string table read by index through getString. Nothing in it changes at run
 * time. The menu IDs double as string indexes, so ID_GAME_CONTINUE through ID_GAME_SELECT return
 * the matching menu labels.
 */
public class GameConstant {
	public static final boolean hpVer = false;
	public static final String TITLE = "Western Conflict";
	public static final String SIGNATURE = "Gamebox";
	public static final String COPYRIGHT = "Copyright" + '\u00A9' + " 2003 by Gamebox ";
	
	/**
	 * Distinct byte codes 0 to 3 for key event kinds.
	 */
	public static final byte NONE         = 0;
	public static final byte PRESS        = 1;
	public static final byte RELEASE      = 2;
	public static final byte REPEAT       = 3;
	
	// Menu Constant
	public static final int ID_GAME_CONTINUE		= 3;
	public static final int ID_GAME_NEW 			= 4;
	public static final int ID_GAME_OPTIONS 		= 5; 
	public static final int ID_GAME_HIGHSCORES 		= 6;  
	public static final int ID_GAME_INSTRUCTIONS 	= 7;
	public static final int ID_GAME_ABOUT       	= 8;
	public static final int ID_GAME_EXIT 	    	= 9; 
	public static final int ID_GAME_SELECT 	    	=10; 
	// Game Constant
	public static final byte RESUME        = 1;
	
	/**
	 * Action codes all fit in a byte, up to ERROR at 127.
	 */
	public static final byte INVENTORY		= 7;
	public static final byte SOUND         = 8;
	public static final byte ANIMATION     = 32;
	public static final byte SAVEMENU      = 9;
	public static final byte BACKTOMENU    = 10;
	public static final byte QUIT          = 11;
	
	public static final byte ACTION		= 12;
	public static final byte GIVE			= 13;
	public static final byte USE			= 14;
	public static final byte PRE_KILL		= 15;
	public static final byte GET_KILL		= 16;
	
	public static final byte RESTART       = 26;
	public static final byte RUN           = 27;
	public static final byte THEEND       	= 31;

	/**
	 * SETLEVEL is followed by one code per difficulty, 34 to 38, in the same order as BEGINNER to
	 * EXPERT at 0 to 4, so SETLEVEL + 1 + difficulty gives the code, e.g. 33 + 1 + 4 = 38 for
	 * EXPERT.
	 */
	public static final byte SETLEVEL 	  		= 33;
	public static final byte SETLEVELBEGINNER	= 34;
	public static final byte SETLEVELEASY 		= 35;
	public static final byte SETLEVELMEDIUM	= 36;
	public static final byte SETLEVELHARD 		= 37;
	public static final byte SETLEVELEXPERT 	= 38;
	
	public static final byte ERROR = 127;
	   
	// value dari disc di board -------------------------------------
	// harus 0 (Empty)
	public static final int EMPTY = 0;
	/**
	 * GOOD and BAD have opposite signs around EMPTY at 0, so negating a cell value swaps GOOD and
	 * BAD and leaves an empty cell empty.
	 */
	public static final int GOOD = 1;
	public static final int BAD = -1;
	
	/**
	 * Separate from Game.MAXLEVEL, which is 6.
	 */
	public static final int MAXLEVEL = 5;
	
	/**
	 * Difficulty levels 0 to 4, usable as offsets from SETLEVELBEGINNER.
	 */
	public static final int BEGINNER = 0;	
	public static final int EASY     = 1;	
	public static final int MEDIUM   = 2;		
	public static final int HARD     = 3;	
	public static final int EXPERT   = 4;
	   
	// ----------------------- begin table of strings ---------------------------------------
	private static final String strings[] =
	{	// menu
		"Conveto",							//0  CONVETO
		"Back",								//1  BACK
		"Ok",								//2  OK
		"Continue",							//3  CONTINUE
		"New game",							//4  NEWGAME
		"Options",							//5  OPTIONS
		"High Scores",						//6  HIGHSCORES
		"Instructions",						//7  INSTRUCTIONS
		"About",							//8  ABOUT
		"Exit",								//9  EXIT
		"Select",							//10 SELECT
		// options menu
		"Level",							//11 LEVEL
		"Sounds",							//12 SOUNDS
		"More",								//13 MORE
		// about
		" Conveto v1.0\n" +
		" Copyright" + '\u00A9' + " 2003 by Gamebox\n" +
		" " + "http:\\\\www.studio.example",
		// gamehelp
		"To start a game, select 'New game' from the " +
		"option list.\n"+
		"\n"+
		"The objective of the game is to captured your " +
		"opponent's discs and turn it into your color." +
		"At the end, who has more disc on board will win the game.\n"+
		"\n"+
		"Controls:\n"+
		" Move the joystick left, right, up and down to " +
		"navigate. Keys (2),(4), (6) and (8) work in the same " +
		"direction as the joystick. Press the" +
		"joystick or the (5) key to execute and action."+
		"",

		"Yes",							//16 YES	
		"Back to menu",					//17 BACKTOMENU
		
	};
	
	/**
	 * Valid indexes are 0 to 17 following the table's own numbering, with the about text at 14 and
	 * the help text at 15; any other index throws ArrayIndexOutOfBoundsException.
	 */
	public static final String getString(int index)
	{
		return strings[index];
	}
	
	// end table of strings
}
