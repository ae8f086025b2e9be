/*
 * Form that shows the fixed instruction text and has a Back command that returns to the menu.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

public class Instructions extends Form implements CommandListener{
    private Command back = new Command(Resources.getString(Resources.ID_GAME_BACK), Command.BACK, 2);
    private Main parent = null;

    public Instructions(String title, Main parent){
        super(title);
        this.parent = parent;
        addCommand(back);
        setCommandListener(this);
        append(Resources.getString(Resources.ID_INSTRUCTIONS_STRING));
    }

    /**
     * Only back is handled; displayGameMenu picks the menu mode from whether a game is paused.
     */
    public void commandAction(Command command, Displayable displayable){
        if (command == back)
            parent.displayGameMenu();
    }
}
