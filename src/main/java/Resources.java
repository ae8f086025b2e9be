/**
 * Maps integer ids to fixed English strings for command labels, screen titles and the about and
 * instruction texts. The ids are not contiguous, so getString is a plain switch rather than an
 * array lookup.
 */
public class Resources{
    public static final int ID_GAME_NAME = 0;
    public static final int ID_GAME_BACK = 1;
    public static final int ID_GAME_OK = 2;
    public static final int ID_GAME_CONTINUE = 11;
    public static final int ID_GAME_NEW = 12;
    public static final int ID_GAME_OPTIONS = 13;
    public static final int ID_GAME_HIGHSCORES = 14;
    public static final int ID_GAME_INSTRUCTIONS = 15;
    public static final int ID_GAME_ABOUT = 16;
    public static final int ID_GAME_EXIT = 17;
    public static final int ID_GAME_SELECT = 18;
    public static final int ID_GAME_LEVEL = 20;
    public static final int ID_GAME_SOUNDS = 21;
    public static final int ID_GAME_VIBRA = 22;
    public static final int ID_GAME_MORE = 30;
    public static final int ID_ABOUT_STRING = 40;
    public static final int ID_INSTRUCTIONS_STRING = 41;
    public static final int ID_SAVE = 42;

    /**
     * An id with no case, such as ID_GAME_SELECT or any unknown number, returns "Not Available"
     * rather than null or an exception.
     */
    public static String getString(int id){
        switch (id){
            case ID_GAME_NAME: return "Western Conflict";
            case ID_GAME_BACK: return "Back";
            case ID_GAME_OK: return "Ok";
            case ID_GAME_CONTINUE: return "Continue";
            case ID_GAME_NEW: return "New game";
            case ID_GAME_OPTIONS: return "Options";
            case ID_GAME_HIGHSCORES: return "High Scores";
            case ID_GAME_INSTRUCTIONS: return "Instructions";
            case ID_GAME_ABOUT: return "About";
            case ID_GAME_EXIT: return "Exit";
            case ID_GAME_LEVEL: return "Level";
            case ID_GAME_SOUNDS: return "Sounds";
            case ID_GAME_VIBRA: return "Vibra";
            case ID_GAME_MORE: return "More";
            case ID_ABOUT_STRING: return " Western Conflict v1.0\n Copyright"+String.valueOf('\u00A9')+" 2003 by Example Studio\n http:\\\\www.studio.example     Distributed by Example Publisher";
            case ID_INSTRUCTIONS_STRING: return "To start A Game, Select 'New game' from the option list.\n\nThe Objective of this game is to throw the bad guy with pies. But you are not allowed to throw the pies to the blondie girl. If you throw the girl more than 3 times, your game will be over.\n\nAfter the certain minutes, your points will be calculated according to the number of bad guy that you had threw with pies. And you will move to the next level.\n\nOnce you completed the game you can see if you are in the best times list. Improve your skill to beat the fastest time.\n\nControls:\nThere will be 9 windows as 9 keypads for number (one to nine) on your mobile phone. So when the villian show up the window number one, you will have to press keypad number one to throw the pie to window number one. It will hit the villian if he still at that window.";
            case ID_SAVE: return "The game has been saved!";
            default: return "Not Available";
        }
    }
}
