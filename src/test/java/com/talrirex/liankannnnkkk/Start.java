/*
 * Launches the app as the launcher would and reports what its first screen shows. It asks the
 * package manager which activity answers a MAIN/LAUNCHER intent in this package, builds that
 * activity with Robolectric and runs the main looper until idle. It then prints each shown view
 * that has an app id or text, plus any showing dialog. Finally it draws the window at 480 by 800
 * into target/start.png with native graphics.
 */
package com.talrirex.liankannnnkkk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: does the launcher's part under Robolectric, the app's host here. Run it with
 * mvn test -Dtest=Start (plain mode) or mvn test -Dtest=Start -DIS_WHITE_USER=false (ad mode).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends ScreenTest {

	@Override
	public void plainMode() {
		// The ad config comes from the command line here; leave it as given.
	}

	@Test
	public void start() throws Exception {
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		String name = RuntimeEnvironment.getApplication().getPackageManager()
				.queryIntentActivities(launch, 0).get(0).activityInfo.name;
		Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class)).setup().get();
		// Idling the looper lets work posted during setup run before the screen is printed.
		shadowOf(Looper.getMainLooper()).idle();

		System.out.println("Screen of " + name + " (IS_WHITE_USER=" + System.getProperty("IS_WHITE_USER") + "):");
		View root = activity.getWindow().getDecorView();
		print(root);
		Dialog dialog = ShadowDialog.getLatestDialog();
		System.out.println("Dialog: " + (dialog != null && dialog.isShowing() ? dialog : "none"));

		// The decor view is measured and laid out by hand at exactly 480 by 800, the bitmap's
		// size, so draw has bounds to paint into.
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
		Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// Maven builds into target; FileOutputStream overwrites the picture on each run.
		try (FileOutputStream out = new FileOutputStream("target/start.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Picture: target/start.png");
	}

	/**
	 * Walks the tree depth first and returns at a view that is not shown. isShown is also false
	 * under a hidden ancestor, so a hidden group's whole subtree is skipped.
	 */
	private static void print(View view) {
		if (!view.isShown()) {
			return;
		}
		// Ids whose top byte is 0x7f belong to the app's own resources (for example 0x7f080001 >>>
		// 24 is 0x7f), so only these get an entry name. getId() > 0 rules out NO_ID, and a
		// framework view is printed only if it is a TextView.
		if (view.getId() > 0 && (view.getId() >>> 24) == 0x7f) {
			String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
			System.out.println("  " + view.getResources().getResourceEntryName(view.getId()) + " "
					+ view.getClass().getSimpleName() + text);
		} else if (view instanceof TextView) {
			System.out.println("  (no id) " + view.getClass().getSimpleName() + " \"" + ((TextView) view).getText() + "\"");
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
