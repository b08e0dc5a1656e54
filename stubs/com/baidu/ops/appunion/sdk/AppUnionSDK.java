// Stand-in for the app-list ad SDK (the real one is not to be had here): the list is a plain Toast.
package com.baidu.ops.appunion.sdk;

import android.content.Context;
import android.widget.Toast;

public class AppUnionSDK {
	private static final AppUnionSDK INSTANCE = new AppUnionSDK();
	private Context context;

	public static AppUnionSDK getInstance(Context context) {
		INSTANCE.context = context;
		return INSTANCE;
	}

	public void initSdk() {
	}

	public void showAppList() {
		Toast.makeText(context, "应用推荐", Toast.LENGTH_SHORT).show();
	}
}
