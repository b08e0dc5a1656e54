// Stand-in for the points and ad service's AppConnect (the real ad SDK is not to be had here): the
// config comes from Java system properties, the balance stays 0, and each ad is a plain placeholder.
package com.laiye.chongchong;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class AppConnect {
	private static final AppConnect INSTANCE = new AppConnect();
	private int points = 0;

	public static AppConnect getInstance(String appId, String channel, Context context) {
		return INSTANCE;
	}

	public static AppConnect getInstance(Context context) {
		return INSTANCE;
	}

	/** The value set for key on this machine (-Dkey=value), "" when none is set. */
	public String getConfig(String key) {
		return System.getProperty(key, "");
	}

	public void getPoints(UpdatePointsListener listener) {
		listener.getUpdatePoints("积分", points);
	}

	public void initPopAd(Context context) {
	}

	public void showPopAd(Context context) {
		Toast.makeText(context, "插屏广告", Toast.LENGTH_SHORT).show();
	}

	public void showBannerAd(Context context, LinearLayout layout) {
		layout.addView(placeholder(context, "横幅广告"));
	}

	public void showMiniAd(Context context, LinearLayout layout, int count) {
		layout.addView(placeholder(context, "迷你广告"));
	}

	public void close() {
	}

	/** A word on a light background: what the screens show where an ad would be. */
	private static TextView placeholder(Context context, String word) {
		TextView view = new TextView(context);
		view.setText(word);
		view.setTextColor(Color.BLACK);
		view.setBackgroundColor(0xFFFFF59D);
		return view;
	}
}
