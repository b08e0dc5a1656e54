package com.talrirex.liankannnnkkk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.ViewGroup;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** What every screen test shares: the media host, the ad mode switch and a few looks at the screen. */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {

	/** The media host's part: every source is a long sound, so MediaPlayer.create gives a player. */
	@Before
	public void mediaHost() {
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
	}

	@After
	public void plainMode() {
		System.clearProperty("IS_WHITE_USER");
	}

	static void adMode() {
		System.setProperty("IS_WHITE_USER", "false");
	}

	static <T extends Activity> T open(Class<T> screen) {
		return Robolectric.buildActivity(screen).setup().get();
	}

	/** How many views the app put into the layout with this id: an ad shows as one. */
	static int children(Activity a, int id) {
		return ((ViewGroup) a.findViewById(id)).getChildCount();
	}

	static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	static AlertDialog dialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/** Presses a dialog button; the dialog runs its click through the main looper. */
	static void press(int which) {
		dialog().getButton(which).performClick();
		idle(0);
	}

	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** The class name of the activity that a started, or null if it started none. */
	static String started(Activity a) {
		android.content.Intent intent = shadowOf(a).getNextStartedActivity();
		return intent == null ? null : intent.getComponent().getClassName();
	}
}
