package com.talrirex.liankannnnkkk;

import android.app.Activity;
import android.os.Bundle;

/**
 * 欢迎界面
 *
 */
public class show extends Activity  {

	private final int SPLASH_DISPLAY_LENGTH = 3000; 
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only sets the splash layout. This activity starts no other screen by itself.
        setContentView(R.layout.show);
    }
}
