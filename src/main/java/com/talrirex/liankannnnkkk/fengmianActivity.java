/*
 * Runs the start screen. It wires six buttons to one click handler, loops background music, and
 * holds a full wake lock between onResume and onPause. It also requests the user's point total
 * from AppConnect. A progress dialog stays up until either points callback posts mUpdateResults,
 * which copies the total into jifen and dismisses the dialog. jifen is then copied into the static
 * jf_wp before moving to MainList or SelectActivity. The static shenhe, read from the
 * IS_WHITE_USER config, decides whether ads appear and which exit dialog Back and play_4 show;
 * SelectActivity overwrites the same field.
 */
package com.talrirex.liankannnnkkk;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.ops.appunion.sdk.AppUnionSDK;
import com.baidu.ops.appunion.sdk.banner.BaiduBanner;
import com.laiye.chongchong.AppConnect;
import com.laiye.chongchong.UpdatePointsListener;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class fengmianActivity extends Activity implements View.OnClickListener,UpdatePointsListener{
	public static String shenhe;//"true" false
	public static int level=0;  	//0表示开始界面  1表示选关界面   2表示游戏界面
	public static long gk=0;	//游戏运行时关卡数
    public static boolean  gamesoundOn=true;
	private static boolean soundOn=true;//菜单背景音乐开关   
	
	public static String jf_wpkey = "YOUR_WAPS_APP_ID";	//万普
	public static String jf_wpqd="baidu";	//效果统计的渠道号
	
	/**
	 * Set from jifen just before each screen switch in onclick, and also by SelectActivity's
	 * mUpdateResults.
	 */
	public static int jf_wp=0;//万普积分
	public static float jf_dj=0;//点金石积分
	/**
	 * Set from point in mUpdateResults after the SDK reports a total or a failure.
	 */
	public static int jifen;
	
	public static SoundPlay soundPlay; //音乐播放
	
	private MediaPlayer player;//背景音乐播放器
    
	
	 private Context mContext;
		
	 private Button btn_sound;//菜单背景音乐开关
	 
	 private Button kkk1,kkk2;//广告
	 public static int point=0;//从服务器上获取的积分值
	 
	 PowerManager powerManager = null;
	 /**
	  * Acquired in onResume and released in onPause, so each resume holds one count and each pause
	  * gives it back.
	  */
	 PowerManager.WakeLock wakeLock = null;
	 
	 public static long currtime;
	 public static long aftertime;
	 
	 public static float jifen_dianjin = 0;
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.welcome);
      
        btn_sound = (Button) findViewById(R.id.btn_sound);//游戏开始界面背景音乐开关提示信息显示
        
        //屏幕保持
        powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "My Lock");
        
       
        
        // Each button gets its own onclick instance; the switch on the view id picks the action.
        Button btn = (Button) findViewById(R.id.play_1);
		btn.setOnClickListener(new onclick());
		
		btn = (Button) findViewById(R.id.play_2);
		btn.setOnClickListener(new onclick());
		
		btn = (Button) findViewById(R.id.play_3);
		btn.setOnClickListener(new onclick());
	       
		btn = (Button) findViewById(R.id.play_4);
		btn.setOnClickListener(new onclick());
		
		btn = (Button) findViewById(R.id.btn_sound);
		btn.setOnClickListener(new onclick());
		
		btn = (Button) findViewById(R.id.btn_more);
		btn.setOnClickListener(new onclick());
		
		//背景音乐
		
		player=MediaPlayer.create(fengmianActivity.this, R.raw.game_bg); 
		// Looping is set before start so the track repeats; since soundOn is static, an earlier
		// off setting leaves this new player unstarted and shows the off image.
		player.setLooping(true); // 单曲循环         	
		if(soundOn) player.start();
		else btn_sound.setBackgroundResource(R.drawable.sound_off);
		AppUnionSDK.getInstance(this).initSdk();  
	  
	   Calendar cl = Calendar.getInstance();
	   // Both values are milliseconds since the epoch, as returned by getTimeInMillis.
	   currtime = cl.getTimeInMillis();
	   Calendar gc = new GregorianCalendar(2012, 2, 9, 19, 30, 0);
	   aftertime = gc.getTimeInMillis();

       // The indeterminate dialog stays until mUpdateResults dismisses it, after either points
       // callback.
       progressDialog = ProgressDialog.show(this, "请稍等...", "获取数据中...", true);	 
	      
       AppConnect.getInstance(jf_wpkey, jf_wpqd, this);
       shenhe = AppConnect.getInstance(this).getConfig("IS_WHITE_USER");
       // The total comes back through getUpdatePoints or getUpdatePointsFailed on this listener.
       AppConnect.getInstance(this).getPoints(this);	     

       AppConnect.getInstance(this).initPopAd(this);
       // Only the exact string "false" turns on the banner and mini ads; "true" and any other
       // value both hide play_3 and btn_more.
       if(shenhe.equals("false")){				
			/* 在layout中显示横幅广告 */
			LinearLayout layout = (LinearLayout)findViewById(R.id.AdLinearLayout);
			BaiduBanner baiduBanner = new BaiduBanner(this);
			layout.addView(baiduBanner);
			
			/* 在layout中显示小图标广告 */
			layout = (LinearLayout)findViewById(R.id.miniAdLinearLayout);
			AppConnect.getInstance(this).showMiniAd(this, layout, 10); 
		}
		else if(shenhe.equals("true")){
			findViewById(R.id.btn_more).setVisibility(View.GONE);
			findViewById(R.id.play_3).setVisibility(View.GONE);
		}
		else {
			findViewById(R.id.play_3).setVisibility(View.GONE);
			findViewById(R.id.btn_more).setVisibility(View.GONE);
		}
       
        
       final WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
       windowManager.getDefaultDisplay();

   }
	
   
   @Override
   public boolean onKeyDown(int keyCode, KeyEvent event) {
   	// A repeat count of 0 limits this to the first press, so holding Back does not stack exit
   	// dialogs.
   	if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
   		if(shenhe.equals("false")){
   		//有积分墙的时候
   			Function.showExitGameWP(getResources().getString(R.string.app_name),this);
   		}else{
   		//无积分墙的时候
   			Function.showExitGameAlert(getResources().getString(R.string.app_name),this);
   		}
   		// The dialog decides: Back stops here so that cancelling keeps this screen.
   		return true;
	}
	return super.onKeyDown(keyCode, event);
   }
   
   
   @Override
   public void onClick(View v) {
   	
	
   }
   
   class onclick implements View.OnClickListener{

  	@Override
  	public void onClick(View v) {
  		int id = v.getId();
  		// play_1 and play_2 copy jifen into jf_wp so the next screen reads the latest total, then
  		// finish this activity, which leads to onDestroy stopping the music.
  		switch(id){
  			case R.id.play_1:{
					Intent intent=new Intent(fengmianActivity.this,MainList.class);
					jf_wp=jifen;
					startActivity(intent);
					finish();  					
  				break;
  			}  			
  			
  			
  			case R.id.play_2:{  				 				
  					Intent intent=new Intent(fengmianActivity.this,SelectActivity.class);
  					jf_wp=jifen;
  					startActivity(intent);
  					finish();  				
  				break;  				
  			}
  			// play_3 and btn_more both open the app list, and both are hidden unless shenhe is
  			// "false".
  			case R.id.play_3:{
  				AppUnionSDK.getInstance(fengmianActivity.this).showAppList();
  				break; 
  			}
  			case R.id.play_4:{
  				if(shenhe.equals("false")){
  					Function.showExitGameWP(getResources().getString(R.string.app_name),fengmianActivity.this);
         		}else{
         			Function.showExitGameAlert(getResources().getString(R.string.app_name),fengmianActivity.this);
         		}
  				break;
  				
  			}
  			
  			case R.id.btn_sound:{
  				toggleSoundStatus();
  				break;
  			}
  			case R.id.btn_more:{
  				AppUnionSDK.getInstance(fengmianActivity.this).showAppList();	
  				break;
  			}
  		}
  		
  	}
  	
  }
   boolean update_text = false;
   String displayText;
   TextView pointsTextView;
   private ProgressDialog progressDialog = null;
   final Handler mHandler = new Handler();

    @Override
     protected void onDestroy() {
    		 AppConnect.getInstance(this).close();

    		 // Stops and releases whichever player is current, including one recreated by
    		 // toggleSoundStatus.
    		 player.stop();
    		 player.release();
    		 super.onDestroy();
     }
    @Override
     protected void onResume() {

    		 // Points are requested on every resume, so returning to this screen refreshes the
    		 // total and posts mUpdateResults again.
    		 AppConnect.getInstance(this).getPoints(this);
    		 super.onResume();
    		 wakeLock.acquire();
    }
    @Override
    protected void onPause() {
    		 super.onPause();
    		 wakeLock.release();
    }
    
    
    /**
     * Stores the total in point and posts mUpdateResults, so jifen and the dialog are updated on
     * the thread of mHandler, which was built with the activity.
     */
    @Override
    public void getUpdatePoints(String currencyName, int pointTotal){
		update_text = true;
		displayText = currencyName + ": " + pointTotal;
		point=pointTotal;
		mHandler.post(mUpdateResults);
	}	
	@Override
	public void getUpdatePointsFailed(String error){
		update_text = true;
		displayText = error;
		mHandler.post(mUpdateResults);
	}
	
	final Runnable mUpdateResults = new Runnable() {
		@Override
		public void run() {
			jifen = point;
			progressDialog.dismiss();
		}
	};
	 
	/**
	 * A stopped MediaPlayer is not restarted here. Turning sound back on releases it and creates and
	 * starts a new player. soundOn is static, so the on/off state is shared by every instance.
	 */
	private void toggleSoundStatus(){
		if(soundOn){
			btn_sound.setBackgroundResource(R.drawable.sound_off);
			player.stop();
			soundOn=false;
			
		}
		else{
			btn_sound.setBackgroundResource(R.drawable.sound_on);
			player.release();
			player=MediaPlayer.create(fengmianActivity.this, R.raw.game_bg); 
			player.setLooping(true); // 单曲循环         	
			player.start();
			soundOn=true;
			
		}
	}

}
