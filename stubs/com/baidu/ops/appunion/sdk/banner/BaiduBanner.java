// Stand-in for the app-list SDK's banner view (the real one is not to be had here): a word, sized to it.
package com.baidu.ops.appunion.sdk.banner;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup.LayoutParams;
import android.widget.TextView;

public class BaiduBanner extends TextView {
	public BaiduBanner(Context context) {
		super(context);
		setText("横幅广告");
		setTextColor(Color.BLACK);
		setBackgroundColor(0xFFFFF59D);
		setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
	}
}
