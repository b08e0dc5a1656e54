/*
 * Checks the splash screen: one view in its content, and no screen started even after five seconds
 * of looper time.
 */
package com.talrirex.liankannnnkkk;

import static org.junit.Assert.*;

import org.junit.Test;

public class ShowTest extends ScreenTest {

	@Test
	public void splashShowsItsLayoutAndStartsNothing() {
		show a = open(show.class);
		idle(5000);
		assertEquals(1, children(a, android.R.id.content));
		assertNull(started(a));
	}
}
