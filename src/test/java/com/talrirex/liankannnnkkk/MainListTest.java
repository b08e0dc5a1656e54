/*
 * Checks the mode list screen: a three-page ViewFlipper moved by buttons, arrows and touch, plus
 * its ads and its exits. The pages are read from myViewFlipper, and the arrow images and the
 * player from private fields by reflection. A click on the flipper acts on whichever child is
 * shown, so the tests pick a page with setDisplayedChild before clicking.
 */
package com.talrirex.liankannnnkkk;

import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

public class MainListTest extends ScreenTest {

	private static ViewFlipper pages(MainList a) {
		return (ViewFlipper) a.findViewById(R.id.myViewFlipper);
	}

	@Test
	public void buttonsAndArrowsFlipThePagesWhileMusicLoops() {
		MainList a = open(MainList.class);
		MediaPlayer player = ReflectionHelpers.getField(a, "player");
		assertTrue(player.isPlaying() && player.isLooping());
		// There are three pages with index 0 first, so next and then prev from page 0 goes to 1
		// and back to 0.
		assertEquals(3, pages(a).getChildCount());
		a.findViewById(R.id.btn_next).performClick();
		assertEquals(1, pages(a).getDisplayedChild());
		a.findViewById(R.id.btn_prev).performClick();
		assertEquals(0, pages(a).getDisplayedChild());
		ImageView left = ReflectionHelpers.getField(a, "btnLeft");
		ImageView right = ReflectionHelpers.getField(a, "btnRight");
		right.performClick();
		assertEquals(1, pages(a).getDisplayedChild());
		left.performClick();
		assertEquals(0, pages(a).getDisplayedChild());
	}

	@Test
	public void arrowsFadeOutAfterTheTouchAndInWhenTouched() throws InterruptedException {
		MainList a = open(MainList.class);
		ImageView left = ReflectionHelpers.getField(a, "btnLeft");
		// After a second of looper time with no touch, the arrows still show at full alpha, 255.
		idle(1000);
		assertEquals(255, left.getImageAlpha());
		a.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
		// Waits 1.7 s of real time and then runs 30 s of looper time, so the fade has passed
		// whether it counts wall-clock time or looper time; afterwards alpha is 0.
		Thread.sleep(1700);
		idle(30000);
		assertEquals(0, left.getImageAlpha());
		// A down event brings the arrows back to 255 within one second of looper time.
		a.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		idle(1000);
		assertEquals(255, left.getImageAlpha());
	}

	@Test
	public void adModeShowsPopBannerAndMiniAds() {
		adMode();
		MainList a = open(MainList.class);
		// Opening in ad mode raises the pop ad at once, and its toast text is 插屏广告, from
		// AppConnect.showPopAd.
		assertEquals("插屏广告", toast());
		assertEquals(1, children(a, R.id.AdLinearLayout));
		assertEquals(1, children(a, R.id.miniAdLinearLayout));
		a.findViewById(R.id.button_play).performClick();
		assertEquals("应用推荐", toast());
	}

	@Test
	public void plainModeHidesThePlayButton() {
		assertEquals(View.GONE, open(MainList.class).findViewById(R.id.button_play).getVisibility());
	}

	@Test
	public void firstPageOpensLevelSelect() {
		MainList a = open(MainList.class);
		// Page 0 is shown by default, so this click opens level select and finishes the list.
		pages(a).performClick();
		assertEquals(SelectActivity.class.getName(), started(a));
		assertTrue(a.isFinishing());
	}

	@Test
	public void otherPagesShowTheNoticeWithAppListInAdModeOnly() {
		adMode();
		MainList a = open(MainList.class);
		pages(a).setDisplayedChild(1);
		pages(a).performClick();
		// Page 1 in ad mode gives the not-open notice, and its positive button opens the app list.
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals("应用推荐", toast());
		// plainMode is the @After hook, called here mid-test to clear IS_WHITE_USER before the
		// second screen opens.
		plainMode();
		a = open(MainList.class);
		pages(a).setDisplayedChild(2);
		pages(a).performClick();
		assertTrue(dialog().isShowing());
		// In plain mode the notice has no positive button, as in Function.Show_gamelist_nocp, and
		// no screen is started.
		assertEquals(View.GONE, dialog().getButton(AlertDialog.BUTTON_POSITIVE).getVisibility());
		assertNull(started(a));
	}

	@Test
	public void backReturnsToTheStartScreen() {
		MainList a = open(MainList.class);
		// Calls onKeyDown directly rather than dispatching, so only the down half of a back press
		// is exercised.
		a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(fengmianActivity.class.getName(), started(a));
		assertTrue(a.isFinishing());
	}
}
