/*
 * Drives the real Game canvas through Phone. Each test starts the MIDlet and empties the high
 * score table. It then sets Game fields directly (column, actor, level, counts, lives) and sends
 * key codes, waiting on state flags or on the screen shown. throwAt and endLevel are the shared
 * steps: throwAt stages a target and waits for the pie to land, and endLevel runs the clock out
 * and returns the alert's text. endClock stops the game's clock after each test that set one.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class GameTest {
	Main main;
	Game game;

	@Before
	public void start() throws Exception {
		main = Phone.start();
		// Starting from an empty table lets a score such as 25 place 1st and fixes which alert the
		// game ends with.
		new HighScoreManager().resetHighScore();
	}

	@After
	public void endClock() {
		// The null checks cover a test that failed before setting game and a game whose clock was
		// never made.
		if (game != null && game.clock != null)
			game.clock.stop();
	}

	/** Puts an actor (0, 1: a bad guy, 2: the girl) at a window and throws a pie at another. */
	void throwAt(int window, int actor, int shoot) {
		// couldChange is cleared before Col, Char and indexGambar are staged, so the throw is
		// judged against the actor the test placed.
		game.couldChange = false;
		game.Col = window;
		game.Char = actor;
		game.indexGambar = 0;
		// '0' + shoot gives the digit key for the window, e.g. shoot 5 gives '5'; windows use the
		// same numbering as Col.
		game.keyPressed('0' + shoot);
		// Score and lives are read only after animation turns false, once the pie has landed.
		Phone.await("the pie to land", () -> !game.animation);
	}

	/** Lets the clock run out now and waits for the alert that ends the level. */
	String endLevel() {
		game.couldChange = false;
		// setHowLong(0) ends the level's time at once, and the alert that follows is given up to 3
		// s to appear.
		game.clock.setHowLong(0);
		return Phone.waitFor(Alert.class, 3000).getString();
	}

	@Test
	public void newGameShowsLevelThenCountsAndThrows() throws Exception {
		game = Phone.newGame();
		assertEquals(Game.Opening, game.m_GameState);
		Phone.sleep(1500);
		// At 1.5 s the banner is still up; one second after the level starts, the clock reads
		// 00:01.
		assertEquals("the banner lasts 2 s", Game.Opening, game.m_GameState);
		Phone.await("the level's start", () -> game.m_GameState != Game.Opening);
		Phone.sleep(1100);
		assertEquals("00:01", game.clock.asString());
		// A shown actor always stands in a window from 1 to 9, never 8.
		assertTrue(game.shown && game.Col >= 1 && game.Col <= 9 && game.Col != 8);
		int actor = game.Char;
		throwAt(game.Col, actor, game.Col);
		// A bad guy (Char 0 or 1) gives +10 and keeps 3 lives; the girl (Char 2) gives -5 and
		// takes a life, 3 to 2.
		assertEquals(actor < 2 ? 10 : -5, game.score);
		assertEquals(actor < 2 ? 3 : 2, game.lives);
	}

	@Test
	public void hitsAndMissesScore() throws Exception {
		game = Phone.play();
		// Trace: bad guy at 5 gives 10 and one hit; girl at 9 gives 10 - 5 = 5 and lives 2; a
		// throw at 3 while the actor is at 1 misses, so nothing changes.
		throwAt(5, 0, 5);
		assertEquals(10, game.score);
		assertEquals(1, game.numHitBadGuy);
		throwAt(9, 2, 9);
		assertEquals(5, game.score);
		assertEquals(2, game.lives);
		throwAt(1, 1, 3);
		assertEquals(5, game.score);
		assertEquals(2, game.lives);
		assertEquals(1, game.numHitBadGuy);
	}

	@Test
	public void lastLevelTurnsTheRuleRound() throws Exception {
		game = Phone.play();
		// At MAXLEVEL the rule turns: the girl gives +10 and counts as a bad-guy hit, and a bad
		// guy costs 5 points and a life.
		game.level = Game.MAXLEVEL;
		throwAt(2, 2, 2);
		assertEquals(10, game.score);
		assertEquals(1, game.numHitBadGuy);
		throwAt(4, 1, 4);
		assertEquals(5, game.score);
		assertEquals(2, game.lives);
	}

	@Test
	public void halfTheBadGuysHitGoesToTheNextLevel() throws Exception {
		game = Phone.play();
		// 2 hits of 4 is exactly half, which is enough for level 2; the alert repeats the score.
		game.numBadGuy = 4;
		game.numHitBadGuy = 2;
		game.score = 20;
		assertEquals("Proceed to level 2\nYour score is 20", endLevel());
		Phone.command("OK");
		Phone.await("level 2's banner", () -> game.m_GameState == Game.Opening);
		assertEquals(2, game.level);
	}

	@Test
	public void fewerBadGuysHitEndsTheGame() throws Exception {
		game = Phone.play();
		game.numBadGuy = 4;
		game.numHitBadGuy = 1;
		// 1 hit of 4 is below half, so the game ends after OK instead of moving on.
		assertEquals("Sorry, you only hit 1 of 4 badguy", endLevel());
		Alert sorry = (Alert) Phone.current();
		Phone.command("OK");
		// Waiting for the sorry alert to leave first keeps waitFor from returning that same Alert.
		Phone.await("the next alert", () -> Phone.current() != sorry);
		assertEquals("High Score!", Phone.waitFor(Alert.class).getTitle());
	}

	@Test
	public void levelFiveWarnsOfTheTurnedRuleAndDrawsTheForeground() throws Exception {
		game = Phone.play();
		// One pixel of the first add-on image, read at (1, 1), is compared with the painted screen
		// at (30, 138): they differ before level 5 and match at level 5, so the layer is drawn
		// from then on.
		Image layer = main.getBgAddOn()[0];
		int[] layerPixel = new int[1], painted = new int[1];
		layer.getRGB(layerPixel, 0, 1, 1, 1, 1, 1);
		assertNotEquals(layerPixel[0], pixelAt(30, 138, painted));
		game.level = 5;
		assertEquals(layerPixel[0], pixelAt(30, 138, painted));
		// With numBadGuy 0 the level passes at any hit count; going from 5 to 6, the alert adds
		// the warning.
		game.numBadGuy = 0;
		assertTrue(endLevel().startsWith("Proceed to level 6\nNow you have to shoot the girl"));
	}

	/**
	 * Paints the game into an off-screen 176x208 image and returns the ARGB pixel at (x, y)
	 * through the one-element buffer.
	 */
	private int pixelAt(int x, int y, int[] pixel) {
		Image screen = Image.createImage(176, 208);
		game.paint(screen.getGraphics());
		screen.getRGB(pixel, 0, 1, x, y, 1, 1);
		return pixel[0];
	}

	@Test
	public void pauseStopsTheClockAndContinueGoesOn() throws Exception {
		game = Phone.play();
		Phone.await("a second gone", () -> game.clock.asString().equals("00:01"));
		// -6 is the left soft key code under FullCanvas; it pauses the game and shows the menu.
		game.keyPressed(-6);
		assertTrue(main.isGamePaused());
		GameMenu menu = Phone.waitFor(GameMenu.class);
		// Two seconds in the menu must not advance the clock: after resuming it still reads 00:01
		// and the game is Ready.
		Phone.sleep(2000);
		menu.keyPressed(GameMenu.KEY_NUM5);
		assertSame(game, Phone.waitFor(Game.class));
		assertEquals(Game.Ready, game.m_GameState);
		assertEquals("00:01", game.clock.asString());
		// -7, the right soft key, also brings up the menu, and the hidden game then pauses.
		game.keyPressed(-7);
		Phone.waitFor(GameMenu.class);
		Phone.await("the hidden game to pause", main::isGamePaused);
	}

	@Test
	public void noHeartsLeftEndsTheGameAndARankingScoreSavesTheName() throws Exception {
		game = Phone.play();
		// Hitting the girl turns 30 into 25; with no lives left that throw ends the game, and 25
		// ranks 1st on the empty table.
		game.score = 30;
		game.lives = 0;
		throwAt(6, 2, 6);
		Alert alert = Phone.waitFor(Alert.class);
		assertEquals("High Score!", alert.getTitle());
		assertEquals("You Placed 1st\nYour Score is 25", alert.getString());
		Phone.command("OK");
		HighScoreName form = Phone.waitFor(HighScoreName.class);
		((TextField) form.get(0)).setString("ABCD");
		Phone.command("Ok");
		assertEquals("1. ABCD  25", Phone.waitFor(Score.class).getString(1));
	}

	@Test
	public void otherScoreGivesGameOverAndTheMenu() throws Exception {
		// Ten scores of 100 fill the table, so this game's score cannot rank and Game Over shows
		// instead.
		for (int i = 0; i < 10; i++)
			HighScoreTest.save("TOP", 100);
		game = Phone.play();
		game.lives = 0;
		throwAt(6, 2, 6);
		Alert alert = Phone.waitFor(Alert.class);
		assertEquals("Game Over!", alert.getTitle());
		Phone.command("OK");
		Phone.waitFor(GameMenu.class);
	}

	@Test
	public void levelOneDoesNotEndBeforeItsTime() throws Exception {
		// Thirty fresh games, each checked 50 ms after its start, must still show the banner; each
		// clock is stopped by hand, since endClock runs once per test.
		for (int i = 0; i < 30; i++) {
			game = Phone.newGame();
			Phone.sleep(50);
			assertEquals("game " + i, Game.Opening, game.m_GameState);
			game.clock.stop();
		}
	}

	@Test
	public void levelWhoseTimeRanOutEnds() throws Exception {
		game = Phone.play();
		// A game paused for 2 s and resumed from the menu must still have a clock that endLevel
		// can run out.
		game.keyPressed(-6);
		Phone.sleep(2000);
		Phone.waitFor(GameMenu.class).keyPressed(GameMenu.KEY_NUM5);
		Phone.waitFor(Game.class);
		endLevel();
	}
}
