/*
 * Drives the start screen through Robolectric and checks what it shows, plays and opens. Each test
 * builds the screen with ScreenTest.open, so calling adMode first, which sets the system property
 * IS_WHITE_USER to false, decides which entries and ads appear, and ScreenTest clears the property
 * after each test. The music player is read from the screen's private field player by reflection.
 * Dialogs and toasts are read back afterwards from Robolectric's shadows.
 */
package com.talrirex.liankannnnkkk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class FengmianActivityTest extends ScreenTest {

	/**
	 * Reflection reaches the private player field, so a test can tell whether toggling sound kept
	 * the same MediaPlayer object or made a new one.
	 */
	private static MediaPlayer player(fengmianActivity a) {
		return ReflectionHelpers.getField(a, "player");
	}

	@Test
	public void opensWithLoopingMusicScreenOnAndPointsDialogClosed() {
		// Keeps the controller rather than using open so the test can pause the screen later and
		// see the wake lock released.
		ActivityController<fengmianActivity> controller = Robolectric.buildActivity(fengmianActivity.class).setup();
		fengmianActivity a = controller.get();
		for (int id : new int[] { R.id.play_1, R.id.play_2, R.id.play_4, R.id.btn_sound }) {
			assertTrue(a.findViewById(id).isShown());
		}
		assertTrue(player(a).isPlaying() && player(a).isLooping());
		// The latest dialog is a ProgressDialog that was made but not shown, so opening the screen
		// leaves no dialog up.
		assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		controller.pause();
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
	}

	@Test
	public void plainModeHidesAdEntries() {
		fengmianActivity a = open(fengmianActivity.class);
		assertEquals(View.GONE, a.findViewById(R.id.play_3).getVisibility());
		assertEquals(View.GONE, a.findViewById(R.id.btn_more).getVisibility());
	}

	@Test
	public void adModeShowsBannerAndMiniAdAndAppList() {
		adMode();
		fengmianActivity a = open(fengmianActivity.class);
		// Each ad call adds one child to its layout, so a count of one means each ad was placed
		// exactly once.
		assertEquals(1, children(a, R.id.AdLinearLayout));
		assertEquals(1, children(a, R.id.miniAdLinearLayout));
		a.findViewById(R.id.play_3).performClick();
		a.findViewById(R.id.btn_more).performClick();
		// The two clicks together raise exactly two toasts, and the latest carries 应用推荐, the text
		// AppUnionSDK.showAppList shows.
		assertEquals(2, ShadowToast.shownToastCount());
		assertEquals("应用推荐", toast());
	}

	@Test
	public void soundButtonTurnsMusicOffAndOn() {
		fengmianActivity a = open(fengmianActivity.class);
		View button = a.findViewById(R.id.btn_sound);
		// The first player is kept to show later that turning sound back on builds a new player
		// instead of restarting this one.
		MediaPlayer first = player(a);
		button.performClick();
		assertEquals(R.drawable.sound_off, shadowOf(button.getBackground()).getCreatedFromResId());
		assertFalse(first.isPlaying());
		// A screen opened after the toggle also starts silent with the off icon, so the setting
		// carries over to a new screen instance.
		fengmianActivity again = open(fengmianActivity.class);
		assertFalse(player(again).isPlaying());
		assertEquals(R.drawable.sound_off,
				shadowOf(again.findViewById(R.id.btn_sound).getBackground()).getCreatedFromResId());
		button.performClick();
		assertEquals(R.drawable.sound_on, shadowOf(button.getBackground()).getCreatedFromResId());
		assertNotSame(first, player(a));
		assertTrue(player(a).isPlaying() && player(a).isLooping());
	}

	@Test
	public void playButtonsOpenModesOrLevelsWithThePoints() {
		int[] buttons = { R.id.play_1, R.id.play_2 };
		Class<?>[] screens = { MainList.class, SelectActivity.class };
		for (int i = 0; i < 2; i++) {
			fengmianActivity a = open(fengmianActivity.class);
			// jifen is static and set after open, so the click must read it at click time: on the
			// first pass 7 reaches jf_wp, and on the second pass 8 does.
			fengmianActivity.jifen = 7 + i;
			a.findViewById(buttons[i]).performClick();
			assertEquals(screens[i].getName(), started(a));
			assertTrue(a.isFinishing());
			assertEquals(7 + i, fengmianActivity.jf_wp);
		}
	}

	@Test
	public void backAsksBeforeLeavingAndCancelStays() {
		fengmianActivity a = open(fengmianActivity.class);
		// Back is sent as a down and then an up event, so the screen gets a whole key press
		// whichever half it acts on.
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		AlertDialog dialog = dialog();
		assertTrue(dialog.isShowing());
		// A GONE neutral button means the exit dialog has no app-list button, as
		// Function.exitDialog builds it alone.
		assertEquals(View.GONE, dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getVisibility());
		assertFalse(a.isFinishing());
		press(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(dialog.isShowing());
		assertFalse(a.isFinishing());
		// play_4 raises the same exit dialog, and its positive button finishes the screen, as the
		// 退出 listener in exitDialog calls activity.finish().
		a.findViewById(R.id.play_4).performClick();
		press(AlertDialog.BUTTON_POSITIVE);
		assertTrue(a.isFinishing());
	}

	@Test
	public void adModeExitDialogAlsoOffersTheAppList() {
		adMode();
		fengmianActivity a = open(fengmianActivity.class);
		a.findViewById(R.id.play_4).performClick();
		// The neutral button opens the app list and leaves the screen running, since the appList
		// listener calls only showAppList.
		press(AlertDialog.BUTTON_NEUTRAL);
		assertEquals("应用推荐", toast());
		assertFalse(a.isFinishing());
	}
}
