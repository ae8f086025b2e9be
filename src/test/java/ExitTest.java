/*
 * Picking the fifth menu item (index 4) with KEY_NUM5 must leave the MIDlet with no context in the
 * bridge.
 */
import static org.junit.Assert.*;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest {
	@Test
	public void exitEndsTheMidlet() throws Exception {
		Main main = Phone.start();
		Phone.menu(4).keyPressed(GameMenu.KEY_NUM5);
		assertNull(MIDletBridge.getMIDletContext(main));
	}
}
