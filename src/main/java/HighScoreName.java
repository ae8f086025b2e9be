/*
 * Form that asks for a name of up to four characters and, on OK, gives it to the game to save,
 * then shows a high score list.
 */
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

public class HighScoreName extends Form implements CommandListener{
    private Command ok = new Command(Resources.getString(Resources.ID_GAME_OK), Command.OK, 2);
    private Game parent = null;
    private Main grandParent = null;
    private TextField textField;
    private String urutan[] = {"st","nd","rd","th","th","th","th","th","th","th"}; //ordinal suffixes
    private Alert alert;

    public HighScoreName(String title, Game parent, Main grandParent){
        super(title);
        this.parent = parent;
        this.grandParent = grandParent;
        try{
            textField = new TextField("Enter your name",null,4,TextField.ANY);
        }catch(Exception e){e.printStackTrace();}
        parent.alert=null;
        append(textField);
        addCommand(ok);
        setCommandListener(this);
    }
	
    public void commandAction(Command command, Displayable displayable){
        if (command == ok){
            parent.hsName = textField.getString();
            System.out.println("name "+parent.hsName);
            parent.saveScore();
            // displayGameMenu sets the menu mode first, and the next call replaces it on screen
            // with a new Score screen built after saveScore has run.
            grandParent.displayGameMenu();
            grandParent.setDisplayable(new Score(Resources.getString(Resources.ID_GAME_HIGHSCORES),grandParent));
	}
    }
}
