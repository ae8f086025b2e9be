/*
 * Shows the stored high scores as an implicit list screen, with a back command that returns to the
 * parent's game menu and a reset command. The rows are built the same way in the constructor and
 * in reload: a short-lived HighScoreManager is created and loaded, its parallel names and scores
 * arrays are read, and one row per entry is appended under a header, or a single placeholder row
 * when there are no names. Reset asks a fresh manager to reset, then calls reload to rebuild the
 * rows.
 */
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

public class Score extends List implements CommandListener

{
    private Command back= new Command(Resources.getString(Resources.ID_GAME_BACK), Command.BACK, 2);
    private Command resetScore= new Command("Reset", Command.SCREEN, 1);
    private Main parent=null;
    private String []names;
    private int []scores;
    private String highScores;
    private HighScoreManager hsManager;
    private String padding="    ";
    private int maxRecord;
    public Score(String title,Main p)
    {
        super(title,Choice.IMPLICIT);
        parent=p;
        addCommand(back);
        addCommand(resetScore);
        setCommandListener(this);
        //highscore management
        hsManager=new HighScoreManager();//to access highscore
        hsManager.loadHighScore();

        names=hsManager.getNames();
        maxRecord=names.length;
        if(maxRecord!=0)
        {
            scores=hsManager.getScores();
            highScores="";
            append("Name    Score",null);
            for(int i=0;i<maxRecord;i++)
            {
               // Names must be at most four characters, since the padding slice is four minus the
               // name length; for name "AB" and score 120 this gives "1. AB    120".
               append((i+1)+". "+names[i]+(padding.substring(0,4-names[i].length()))+"  "+scores[i],null);
            }
        }
        else
        {
            append("High Score is Empty",null);
        }
        hsManager=null;
    }

    void reload()
    {
        int size=size();
        if(size!=0)//to clear the list one by one
        {
            // Deleting index 0 once per original row empties the list, because each delete shifts
            // the remaining rows up.
            for(int i=size-1;i>=0;i--)
                delete(0);
        }
        hsManager=new HighScoreManager();
        hsManager.loadHighScore();
        names=hsManager.getNames();
        maxRecord=names.length;
        if(maxRecord!=0)
        {
            scores=hsManager.getScores();
            highScores="";
            append("Name    Score",null);
            for(int i=0;i<maxRecord;i++)
            {
                append((i+1)+". "+names[i]+(padding.substring(0,4-names[i].length()))+"  "+scores[i],null);
            }
        }
        else
        {
            append("High Score is Empty",null);
        }
        hsManager=null;
    }

    public void commandAction(Command c,Displayable d)
    {
        if(c==back)
            parent.displayGameMenu();
        else if(c==resetScore)//reset request
        {
            hsManager=new HighScoreManager();
            hsManager.resetHighScore();
            hsManager=null;
            reload();
        }
    }


}
