import java.lang.reflect.Field;
import java.util.Vector;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.ui.CommandUI;

/**
 * Starts the real MIDlet in MicroEmulator's headless host and gives tests the
 * screens it shows, the commands on them and a way to wait for the next one.
 */
public class Phone {
	static Main main;

	/** Starts the MIDlet, leaving its splash screen as it is. */
	static synchronized Main boot() {
		// One MIDlet per JVM; every later call reuses it.
		if (main == null) {
			// The system class loader lets tests cast to the MIDlet's own classes; record stores
			// are kept in memory.
			Headless.main(new String[] {"--usesystemclassloader", "--rms", "memory", "Main"});
			main = (Main) MIDletBridge.getCurrentMIDlet();
		}
		return main;
	}

	/** Starts the MIDlet and, once it has loaded, leaves the splash with a key. */
	static synchronized Main start() {
		// If boot ran first, the splash is left as it is here.
		if (main == null) {
			boot();
			Splash splash = waitFor(Splash.class);
			await("loading", () -> main.getPercentage() >= 100);
			sleep(200);	// a key pressed before the splash sets its timer leaves the timer running
			splash.keyPressed(Canvas.KEY_NUM5);
			waitFor(GameMenu.class);
		}
		return main;
	}

	static Displayable current() {
		return Display.getDisplay(main).getCurrent();
	}

	static <T> T waitFor(Class<T> screen, long millis) {
		// Polls every 10 ms and fails with the screen then shown.
		await(millis, "a " + screen.getSimpleName() + " shown", () -> screen.isInstance(current()));
		return screen.cast(current());
	}

	static void await(long millis, String what, BooleanSupplier done) {
		long until = System.currentTimeMillis() + millis;
		while (!done.getAsBoolean()) {
			if (System.currentTimeMillis() > until)
				throw new AssertionError("waited in vain for " + what + "; shown: " + current());
			sleep(10);
		}
	}

	static void await(String what, BooleanSupplier done) {
		await(10000, what, done);
	}

	static <T> T waitFor(Class<T> screen) {
		return waitFor(screen, 10000);
	}

	/** Shows the game menu, as the game does, and moves its highlight down to the item. */
	static GameMenu menu(int item) throws Exception {
		main.displayGameMenu();
		GameMenu menu = waitFor(GameMenu.class);
		Field cur = GameMenu.class.getDeclaredField("cur");
		cur.setAccessible(true);
		// Five items wrap, so at most 6 presses reach any item; a missing one ends the loop
		// instead of spinning.
		for (int i = 0; cur.getInt(menu) != item && i < 6; i++)
			menu.keyPressed(Canvas.KEY_NUM8);
		return menu;
	}

	/** Picks New game in the menu and gives the game shown, in its "Level 1" banner. */
	static Game newGame() throws Exception {
		// While a game is paused the menu has an extra first item, so New game is item 1.
		menu(main.isGamePaused() ? 1 : 0).keyPressed(Canvas.KEY_NUM5);
		return waitFor(Game.class);
	}

	/** Starts a new game and waits for its banner to end. */
	static Game play() throws Exception {
		Game game = newGame();
		await("the level's start", () -> game.m_GameState != Game.Opening);
		return game;
	}

	/** Runs the command labelled so on the screen shown, as its soft key does. */
	static void command(String label) {
		DisplayAccess access = MIDletBridge.getMIDletAccess(main).getDisplayAccess();
		Displayable screen = current();
		// The emulator's commands on the current screen, so only commands actually shown can run.
		Vector commands = access.getCurrentUI().getCommandsUI();
		for (int i = 0; i < commands.size(); i++) {
			Command c = ((CommandUI) commands.elementAt(i)).getCommand();
			// The first command with an equal label is run.
			if (c.getLabel().equals(label)) {
				access.commandAction(c, screen);
				return;
			}
		}
		throw new AssertionError("no command " + label + " on " + screen);
	}

	static void sleep(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			// Rethrown unchecked so callers and lambdas need no throws clause.
			throw new RuntimeException(e);
		}
	}
}
