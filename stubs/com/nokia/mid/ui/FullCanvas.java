/*
 * Stand-in for the Nokia UI API's com.nokia.mid.ui.FullCanvas, which no registry
 * serves: only what Western Conflict uses. A Canvas that covers the whole screen,
 * so the soft keys reach keyPressed as key codes -6 and -7.
 */
package com.nokia.mid.ui;

import javax.microedition.lcdui.Canvas;

public abstract class FullCanvas extends Canvas {
	protected FullCanvas() {
		super();
		setFullScreenMode(true);
	}
}
