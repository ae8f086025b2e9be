/*
 * Tests HighScoreManager's ranked table and the Score list that shows it. Each test starts the
 * MIDlet and resets the table. save loads the table, stores the entry only when isHighScore gives
 * a rank other than -1, and loads again so the returned manager holds the result.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.List;

import org.junit.Before;
import org.junit.Test;

public class HighScoreTest {
	@Before
	public void emptyTable() {
		Phone.start();
		new HighScoreManager().resetHighScore();
	}

	static HighScoreManager save(String name, int score) {
		HighScoreManager manager = new HighScoreManager();
		manager.loadHighScore();
		if (manager.isHighScore(score) != -1)
			manager.saveHighScore(name, score);
		manager.loadHighScore();
		return manager;
	}

	@Test
	public void listShowsBestFirstAndResetEmptiesIt() throws Exception {
		save("BOB", 20);
		save("ANN", 40);
		Phone.menu(1).keyPressed(GameMenu.KEY_NUM5);
		Score score = Phone.waitFor(Score.class);
		assertEquals("Name    Score", score.getString(0));
		assertEquals("1. ANN   40", score.getString(1));
		assertEquals("2. BOB   20", score.getString(2));
		// Selecting a row must leave the header and both rows in place.
		score.commandAction(List.SELECT_COMMAND, score);
		assertEquals("selecting a row keeps the table", 3, score.size());
		Phone.command("Reset");
		assertEquals(1, score.size());
		assertEquals("High Score is Empty", score.getString(0));
		Phone.command("Back");
		Phone.waitFor(GameMenu.class);
	}

	@Test
	public void fullTableRanksAndDropsTheLowest() {
		// Ten scores saved out of order fill the table from 100 down to 10, so 5 ranks nowhere and
		// gets -1.
		int[] order = {30, 100, 10, 70, 50, 90, 20, 60, 80, 40};
		for (int i = 0; i < order.length; i++)
			save("P" + order[i], order[i]);
		HighScoreManager manager = save("LOW", 5);
		assertEquals(-1, manager.isHighScore(5));
		// 50 sits at index 5 (100, 90, 80, 70, 60, 50); a tie ranks after it at 6. 55 then takes
		// index 5, 50 moves to 6, 10 drops off and 20 becomes last.
		assertEquals("a tie ranks below", 6, manager.isHighScore(50));
		manager = save("NEW", 55);
		assertEquals(10, manager.getScores().length);
		assertEquals(100, manager.getScores()[0]);
		assertEquals("NEW", manager.getNames()[5]);
		assertEquals(50, manager.getScores()[6]);
		assertEquals(20, manager.getScores()[9]);
	}
}
