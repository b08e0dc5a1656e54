// Stand-in for the game screen, which runs in the cocos2d engine (not rebuilt here): it shows the
// mode that it was started in.
package com.talrirex.liankannnnkkk;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class Cocos2dMainActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView view = new TextView(this);
		view.setText(getIntent().getStringExtra("mode"));
		setContentView(view);
	}
}
