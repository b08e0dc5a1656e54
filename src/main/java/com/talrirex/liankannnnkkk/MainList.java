/*
 * Shows three mode pictures in a ViewFlipper, with two arrow images floating over the screen in
 * their own WindowManager windows and looping background music. onCreate builds the flipper and
 * adds the arrows. It reads the IS_WHITE_USER config from AppConnect into shenhe; only when that
 * equals "false" does it call showPopAd, showBannerAd and showMiniAd, and otherwise it hides the
 * play button. Touches fade the arrows in and, after a pause, out, through mHandler messages that
 * share mAlpha and isHide. A tap on the flipper acts on the page shown, and onDestroy removes the
 * arrows and releases the player.
 */
package com.talrirex.liankannnnkkk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import com.laiye.chongchong.AppConnect;

public class MainList extends Activity implements GestureDetector.OnGestureListener {

	private ImageView btnLeft = null;
	private ImageView btnRight = null;
	private WindowManager wm = null;
	private WindowManager.LayoutParams wmParams = null;

	/**
	 * Opacity of both arrows, kept within 0 to 255; both fade loops in mHandler read and change
	 * it.
	 */
	private int mAlpha = 0;
	/**
	 * True while fading out: message 1 stops rescheduling once it is set, and message 0 stops once
	 * it is cleared.
	 */
	private boolean isHide;
	public static SoundPlay soundPlay;
	private MediaPlayer player;
	/**
	 * Holds the IS_WHITE_USER config string read in onCreate; onclick compares it with "false" to
	 * choose which game list to show.
	 */
	public static String shenhe;
	private static boolean soundOn  = true ;

	private ViewFlipper viewFlipper = null;
	private GestureDetector detector;
	/**
	 * Message 1 fades in by 50 every 100 ms: from 0 it goes 50, 100, 150, 200, 250, then clamps to
	 * 255, so six steps. Message 0 fades out by 10 every 800 ms, so from 255 it takes 26 steps,
	 * about 20 seconds, to reach 0. Each branch reschedules itself only while isHide still matches
	 * its direction.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {

			if (msg.what == 1 && mAlpha < 255) {

				mAlpha += 50;
				if (mAlpha > 255) {
					mAlpha = 255;
				}
				btnLeft.setAlpha(mAlpha);
				btnLeft.invalidate();
				btnRight.setAlpha(mAlpha);
				btnRight.invalidate();
				if (!isHide && mAlpha < 255) {
					mHandler.sendEmptyMessageDelayed(1, 100);
				}

			} else if (msg.what == 0 && mAlpha > 0) {

				mAlpha -= 10;
				if (mAlpha < 0) {
					mAlpha = 0;
				}
				btnLeft.setAlpha(mAlpha);
				btnLeft.invalidate();
				btnRight.setAlpha(mAlpha);
				btnRight.invalidate();

				if (isHide && mAlpha > 0) {
					mHandler.sendEmptyMessageDelayed(0, 800);
				}
			}
		};
	};

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.mainlist);

		viewFlipper = (ViewFlipper) findViewById(R.id.myViewFlipper);
		detector = new GestureDetector(this);

		// Creates the overlay arrows and starts their fade-in, so they show as soon as the
		// activity opens.
		initImageButtonView();
		// addImageView
		viewFlipper.addView(addImageView(R.drawable.mode_1));
		// Together with mode_1 above, this order fixes the indexes that onclick switches on:
		// mode_1 is 0, mode_2 is 1, mode_3 is 2.
		viewFlipper.addView(addImageView(R.drawable.mode_2));
		viewFlipper.addView(addImageView(R.drawable.mode_3));

		ImageButton button_play = (ImageButton) this
				.findViewById(R.id.button_play);
		/** 取得显示后一张图片按钮 */
		ImageButton btn_next = (ImageButton) this.findViewById(R.id.btn_next);
		/** 取得显示前一张图片按钮 */
		ImageButton btn_prev = (ImageButton) this.findViewById(R.id.btn_prev);
		findViewById(R.id.myViewFlipper).setOnClickListener(new onclick());

		

		// 初始化SDK
		AppConnect.getInstance(fengmianActivity.jf_wpkey,
				fengmianActivity.jf_wpqd, MainList.this);

		shenhe = AppConnect.getInstance(MainList.this).getConfig(
				"IS_WHITE_USER");

		AppConnect.getInstance(MainList.this).initPopAd(MainList.this);

		// The config value is also copied into fengmianActivity.shenhe, and the check below reads
		// that copy.
		fengmianActivity.shenhe = shenhe;
		if (fengmianActivity.shenhe.equals("false")) {
			AppConnect.getInstance(MainList.this).showPopAd(MainList.this);

			

			LinearLayout AdLinearLayout = (LinearLayout) this
					.findViewById(R.id.AdLinearLayout);
			AppConnect.getInstance(MainList.this).showBannerAd(MainList.this,
					AdLinearLayout);
			LinearLayout miniLayout = (LinearLayout) findViewById(R.id.miniAdLinearLayout);
			AppConnect.getInstance(this).showMiniAd(this, miniLayout,
					10); // 显示迷你广告条
		} else {

			// For any value other than "false" the play button is hidden, so its dianjin_jifen
			// click cannot be reached.
			findViewById(R.id.button_play).setVisibility(View.GONE);

		}
		player = MediaPlayer.create(MainList.this, R.raw.game_bg);
		// The music loops until onDestroy stops and releases it.
		player.setLooping(true);
		player.start();

		/** 给按钮加监听器 */
		button_play.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				Function.dianjin_jifen("game", MainList.this);
			}
		});

		// btn_next and the right overlay arrow share the push_right animations and showNext;
		// btn_prev and the left arrow share the push_left ones and showPrevious.
		btn_next.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				viewFlipper.setInAnimation(MainList.this, R.anim.push_right_in);
				viewFlipper.setOutAnimation(MainList.this,
						R.anim.push_right_out);
				viewFlipper.showNext();
			}
		});
		btn_prev.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				viewFlipper.setInAnimation(MainList.this, R.anim.push_left_in);
				viewFlipper.setOutAnimation(MainList.this, R.anim.push_left_out);
				viewFlipper.showPrevious();
			}
		});
	}

	/**
	 * Acts on the index of the shown child. Page 0 opens SelectActivity and finishes this
	 * activity. Pages 1 and 2 both open the game list, using Show_gamelist when shenhe is "false"
	 * and Show_gamelist_nocp otherwise. Any other index does nothing.
	 */
	class onclick implements View.OnClickListener {

		@Override
		public void onClick(View v) {

			int id = viewFlipper.getDisplayedChild();
			// Debug output only; it does not affect the switch below.
			System.out.println("viewFlipper="
					+ viewFlipper.getDisplayedChild()
					+ "           Dn=" + R.drawable.mode_1 + "|");
			switch (id) {
			case 0:// play
				Intent intent = new Intent(MainList.this,
						SelectActivity.class);
				startActivity(intent);
				MainList.this.finish();
				break;
			case 1:
				
				if (shenhe.equals("false")) {
					Function.Show_gamelist(getResources().getString(
							R.string.app_name), MainList.this);
				} else {
					Function.Show_gamelist_nocp(getResources().getString(
							R.string.app_name), MainList.this);
				}
				break;
			case 2:
				if (shenhe.equals("false")) {
					Function.Show_gamelist(getResources().getString(
							R.string.app_name), MainList.this);
				} else {
					Function.Show_gamelist_nocp(getResources().getString(
							R.string.app_name), MainList.this);
				}
				break;

			default:
				break;
			}
		}

	}

	/** ViewFlipper 添加图 */
	private View addImageView(int resId) {
		ImageView iv = new ImageView(this);
		iv.setImageResource(resId);
		return iv;
	}

	/**
	 * Both arrows share one wmParams: a 50 by 50 window at offset 0,0. Its flags keep the window
	 * from taking key focus and let touches outside it reach the windows behind.
	 */
	private void initImageButtonView() {
		wm = (WindowManager) getApplicationContext().getSystemService(
				Context.WINDOW_SERVICE);

		wmParams = new WindowManager.LayoutParams();
		wmParams.type = WindowManager.LayoutParams.TYPE_PHONE;
		wmParams.format = PixelFormat.RGBA_8888;
		wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
				| WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
		wmParams.x = 0;
		wmParams.y = 0;
		wmParams.width = 50;
		wmParams.height = 50;

		createLeftButtonView();
		createRightButtonView();

		showImageButtonView();
	}

	private void createLeftButtonView() {

		btnLeft = new ImageView(this);
		btnLeft.setImageResource(R.drawable.left);
		// Starts fully transparent; the fade-in begun by showImageButtonView raises it.
		btnLeft.setAlpha(0);
		btnLeft.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {

				viewFlipper.setInAnimation(MainList.this, R.anim.push_left_in);
				viewFlipper.setOutAnimation(MainList.this, R.anim.push_left_out);
				viewFlipper.showPrevious();
			}
		});
		// The gravity must be set before addView, because wmParams is shared with the right arrow,
		// which later sets its own gravity.
		wmParams.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
		wm.addView(btnLeft, wmParams);
	}

	private void createRightButtonView() {

		btnRight = new ImageView(this);
		btnRight.setImageResource(R.drawable.right);
		btnRight.setAlpha(0);
		btnRight.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {

				viewFlipper.setInAnimation(MainList.this, R.anim.push_right_in);
				viewFlipper.setOutAnimation(MainList.this,
						R.anim.push_right_out);
				viewFlipper.showNext();
			}
		});
		wmParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
		wm.addView(btnRight, wmParams);
	}

	private void showImageButtonView() {

		isHide = false;
		mHandler.sendEmptyMessage(1);
	}

	/**
	 * Waits 1500 ms on a background thread, then sets isHide and posts message 0 so the fade-out
	 * runs on mHandler's thread.
	 */
	private void hideImageButtonView() {

		new Thread() {
			public void run() {
				try {
					Thread.sleep(1500);
					isHide = true;
					mHandler.sendEmptyMessage(0);
				} catch (Exception e) {
				}
			};
		}.start();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Down and move restart the fade-in, so the arrows stay visible while the screen is
		// touched; up starts the fade-out.
		detector.onTouchEvent(event);
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:

			showImageButtonView();
			break;
		case MotionEvent.ACTION_UP:

			hideImageButtonView();
			break;
		case MotionEvent.ACTION_MOVE:

			showImageButtonView();
			break;
		}
		return true;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The arrows were added to the WindowManager rather than to the layout, so they are
		// removed here or they would stay on screen after the activity ends.
		wm.removeView(btnLeft);
		wm.removeView(btnRight);

		player.stop();
		player.release();
	}

	/**
	 * The gesture callbacks below return false or do nothing, so the detector fed in onTouchEvent
	 * never turns a page; only the buttons, arrows and taps do.
	 */
	@Override
	public boolean onDown(MotionEvent arg0) {
		return false;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent e) {
		// Every key returns true, so all key presses are consumed; only Back acts, opening
		// fengmianActivity and finishing this activity.
		if(keyCode==KeyEvent.KEYCODE_BACK)
		{
			Intent intent = new Intent(MainList.this, fengmianActivity.class);
			startActivity(intent);
			MainList.this.finish();
		}
		return true;
	}
	
	@Override
	public void onLongPress(MotionEvent arg0) {

	}

	@Override
	public boolean onScroll(MotionEvent arg0, MotionEvent arg1, float arg2,
			float arg3) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent arg0) {

	}

	@Override
	public boolean onSingleTapUp(MotionEvent arg0) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent arg0, MotionEvent arg1, float arg2,
			float arg3) {
		return false;
	}

}
