package com.talrirex.liankannnnkkk;

import static org.junit.Assert.*;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ShowTest extends ScreenTest {

	@Test
	public void splashShowsItsLayoutAndStartsNothing() {
		show a = Robolectric.buildActivity(show.class).setup().get();
		idle(5000);
		assertEquals(1, ((android.view.ViewGroup) a.findViewById(android.R.id.content)).getChildCount());
		assertNull(started(a));
	}
}
