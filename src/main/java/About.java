/*
 * Form that shows the about text with one back command; it handles its own commands and returns to
 * the game menu through Main when back is chosen.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

public class About extends Form implements CommandListener {

	private Command back = new Command(Resources.getString(Resources.ID_GAME_BACK),Command.BACK,2);
	private Main parent = null;
	
	public About(String title,Main m) {
		super(title);
		parent = m;
		addCommand(back);
		setCommandListener(this);
		this.append(Resources.getString(Resources.ID_ABOUT_STRING));
	}
	
	public void commandAction(Command c, Displayable d){
		if (c == back)	{
			parent.displayGameMenu();
		}
	}
}
