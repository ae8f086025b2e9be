/*
 * Drives GameMenu with key codes and checks the screens its items open. Phone.menu moves the
 * highlight, KEY_NUM5 selects, and each screen's Back command must return to the menu.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

import org.junit.Before;
import org.junit.Test;

public class MenuTest {
	@Before
	public void start() {
		Phone.start();
	}

	@Test
	public void keysMoveTheHighlightRoundFiveItems() throws Exception {
		GameMenu menu = Phone.menu(0);
		menu.keyPressed(-1);	// up from New game wraps to Exit
		menu.keyPressed(GameMenu.KEY_NUM8);	// down from Exit wraps to New game
		// The -2 presses and KEY_NUM2 step the highlight 0 to 1 to 2 and back to 1, and -5 then
		// selects item 1, the Score list.
		menu.keyPressed(-2);
		menu.keyPressed(-2);
		menu.keyPressed(GameMenu.KEY_NUM2);
		menu.keyPressed(-5);
		Phone.waitFor(Score.class);
	}

	@Test
	public void instructionsShowTheHelpAndGoBack() throws Exception {
		Phone.menu(2).keyPressed(GameMenu.KEY_NUM5);
		assertTrue(text(Phone.waitFor(Instructions.class)).indexOf("throw the bad guy with pies") > 0);
		Phone.command("Back");
		Phone.waitFor(GameMenu.class);
	}

	@Test
	public void aboutShowsTheGameAndGoesBack() throws Exception {
		Phone.menu(3).keyPressed(GameMenu.KEY_NUM5);
		assertTrue(text(Phone.waitFor(About.class)).indexOf("Western Conflict v1.0") >= 0);
		Phone.command("Back");
		Phone.waitFor(GameMenu.class);
	}

	private static String text(Form form) {
		// The form's first item must be a StringItem, or the cast fails.
		return ((StringItem) form.get(0)).getText();
	}
}
