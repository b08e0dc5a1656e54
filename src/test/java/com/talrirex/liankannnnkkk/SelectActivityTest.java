/*
 * Checks the level grid: which levels are lit, how a click starts the game or shows the notice,
 * and the ads and exits. Progress is written to shared preferences before the screen opens, so the
 * grid reflects it from creation. A game launch is read as the intent the screen started, and one
 * test carries that intent into Cocos2dMainActivity to see the mode arrive.
 */
package com.talrirex.liankannnnkkk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class SelectActivityTest extends ScreenTest {

	/**
	 * commit writes levelCustom synchronously into the com.babaqunale.lianlian preferences before
	 * open reads it; zero or less writes nothing and leaves the key unset.
	 */
	private static SelectActivity openWithLevel(int levelCustom) {
		if (levelCustom > 0) {
			RuntimeEnvironment.getApplication().getSharedPreferences("com.babaqunale.lianlian", Context.MODE_PRIVATE)
					.edit().putInt("levelCustom", levelCustom).commit();
		}
		return open(SelectActivity.class);
	}

	private static GridView grid(Activity a) {
		return (GridView) a.findViewById(R.id.level_grid);
	}

	private static Object image(Activity a, int position) {
		// Each adapter item is a map with image and text keys, and image holds a drawable resource
		// id.
		return ((Map<?, ?>) grid(a).getAdapter().getItem(position)).get("image");
	}

	@Test
	public void gridLightsLevelsUpToTheStoredOne() {
		SelectActivity a = openWithLevel(3);
		// Levels are 1-based: with levelCustom 3, position 2 (level 3) is lit with lv_clear,
		// position 3 (level 4) is locked, and the last of 30 items reads 30.
		assertEquals(30, grid(a).getCount());
		assertEquals(R.drawable.lv_clear, image(a, 2));
		assertEquals(R.drawable.lv_unclearoff, image(a, 3));
		assertEquals("30", ((Map<?, ?>) grid(a).getAdapter().getItem(29)).get("text"));
	}

	@Test
	public void withNothingStoredOnlyTheFirstLevelIsOpen() {
		// With no key stored, position 0 is still lit, so a fresh install opens the first level
		// only.
		SelectActivity a = openWithLevel(0);
		assertEquals(R.drawable.lv_clear, image(a, 0));
		assertEquals(R.drawable.lv_unclearoff, image(a, 1));
	}

	@Test
	public void adModeShowsAdsAndAsksBeforeTheGame() {
		adMode();
		SelectActivity a = openWithLevel(2);
		assertEquals(1, children(a, R.id.AdLinearLayout));
		assertEquals(1, children(a, R.id.miniAdLinearLayout));
		// Position 1 is level 2, which is open, so in ad mode the click shows the pop ad and a
		// dialog instead of starting the game.
		grid(a).performItemClick(null, 1, 1);
		assertEquals("插屏广告", toast());
		assertNull(started(a));
		assertEquals("进入游戏", dialog().getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
		// The neutral 进入游戏 button is what starts Cocos2dMainActivity, with the extra mode set to
		// normal.
		press(AlertDialog.BUTTON_NEUTRAL);
		Intent game = shadowOf(a).getNextStartedActivity();
		assertEquals(Cocos2dMainActivity.class.getName(), game.getComponent().getClassName());
		assertEquals("normal", game.getStringExtra("mode"));
	}

	@Test
	public void plainModeHidesTheAppListAndStartsTheGameAtOnce() {
		SelectActivity a = openWithLevel(2);
		assertEquals(View.GONE, a.findViewById(R.id.button_play).getVisibility());
		grid(a).performItemClick(null, 1, 1);
		Intent game = shadowOf(a).getNextStartedActivity();
		assertEquals(Cocos2dMainActivity.class.getName(), game.getComponent().getClassName());
		assertEquals("normal", game.getStringExtra("mode"));
		// Building Cocos2dMainActivity from the captured intent checks that the mode extra reaches
		// the game screen, which shows it as its only TextView.
		Activity screen = Robolectric.buildActivity(Cocos2dMainActivity.class, game).setup().get();
		ViewGroup content = (ViewGroup) screen.findViewById(android.R.id.content);
		assertEquals("normal", ((TextView) content.getChildAt(0)).getText().toString());
	}

	@Test
	public void lockedLevelShowsTheNoticeWithAppListInAdModeOnly() {
		adMode();
		SelectActivity a = openWithLevel(2);
		// Position 2 is level 3, beyond the stored 2, so it is locked and nothing starts.
		grid(a).performItemClick(null, 2, 2);
		assertNull(started(a));
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals("应用推荐", toast());
		// Clears ad mode mid-test so the second screen opens plain.
		plainMode();
		a = openWithLevel(2);
		grid(a).performItemClick(null, 2, 2);
		assertNull(started(a));
		assertTrue(dialog().isShowing());
		assertEquals(View.GONE, dialog().getButton(AlertDialog.BUTTON_POSITIVE).getVisibility());
	}

	@Test
	public void playButtonOpensAppListAndBackReturnsToModes() {
		adMode();
		SelectActivity a = openWithLevel(1);
		a.findViewById(R.id.button_play).performClick();
		assertEquals("应用推荐", toast());
		a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(MainList.class.getName(), started(a));
		assertTrue(a.isFinishing());
	}
}
