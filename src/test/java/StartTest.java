/*
 * Boots the MIDlet without pressing keys and times the splash: the logo shows first and is gone
 * 1.2 s after loading, and the menu appears no sooner than about 3 s after loading.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class StartTest {
	@Test
	public void logoThenLoadingThenMenuAfterThreeSeconds() {
		Main main = Phone.boot();
		Splash splash = Phone.waitFor(Splash.class);
		assertTrue("the logo comes first", splash.preSplash);
		Phone.await("loading", () -> main.getPercentage() >= 100);
		long loaded = System.currentTimeMillis();
		Phone.sleep(1200);
		assertFalse("the logo is gone after 1 s", splash.preSplash);
		assertSame(splash, Phone.current());
		Phone.waitFor(GameMenu.class, 5000);
		assertTrue("the menu waits 3 s after loading", System.currentTimeMillis() - loaded >= 2900);
	}
}
