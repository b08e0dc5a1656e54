/*
 * Shows a level-selection grid of 30 cells. Each cell is marked unlocked or locked by comparing
 * its position with topLevel, which is read from shared preferences. The IS_WHITE_USER config
 * value is read through AppConnect into the static shenhe and copied to fengmianActivity.shenhe.
 * The string "false" in that field turns on the ads, the confirmation dialog before play, and the
 * ad variant of the locked-level game list. Tapping an unlocked cell starts Cocos2dMainActivity,
 * and tapping a locked one opens a game list through Function. Back returns to MainList.
 */
package com.talrirex.liankannnnkkk;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.baidu.ops.appunion.sdk.AppUnionSDK;
import com.laiye.chongchong.AppConnect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

public class SelectActivity extends Activity implements GestureDetector.OnGestureListener  {
	
	private Context mContext;
	
	private GridView levelLayout;
	/**
	 * Static, so its value outlives this activity; in this file only mUpdateResults writes it.
	 */
	public static int jifen = 0;
	public static String shenhe;//"true" false
	private final int costLY = 20;
	private final int packageNeedUnlock = 20;
	private boolean isFullversion;
	/**
	 * Highest unlocked level, counted from 1, while grid positions count from 0, so the code
	 * compares position <= topLevel - 1 and i > topLevel - 1.
	 */
	private int topLevel;
	private final int pageLevels = 20;
	private int totalLevels = 0;
	private int currentLevel;
	private int pageNumber;
	private Vector levelList;
	private ImageButton btn_prev;
	private ImageButton btn_next;
	private TextView txt_ly;
	
	public static int point=0;
	boolean update_text = false;
	String displayText;
	TextView pointsTextView;
	private ProgressDialog progressDialogse = null;
	final Handler mHandlerse = new Handler();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.select);
		
		mContext=this;
		
		// With no stored value the default 1 leaves only position 0 unlocked.
		SharedPreferences p = this.getSharedPreferences("com.babaqunale.lianlian", Activity.MODE_WORLD_READABLE);
		// 取得已解锁的最高关卡，如果没有该值，用1作为默认值
		topLevel = p.getInt("levelCustom", 1);
			
			
		
		AppConnect.getInstance(fengmianActivity.jf_wpkey, fengmianActivity.jf_wpqd, this);
		shenhe = AppConnect.getInstance(this).getConfig("IS_WHITE_USER");
		AppConnect.getInstance(this).initPopAd(this);
		
		// Copied because the click listener tests fengmianActivity.shenhe, so it sees the value
		// just read here.
		fengmianActivity.shenhe=shenhe;
		if(fengmianActivity.shenhe.equals("false")){
			AppConnect.getInstance(this).showPopAd(this);
			LinearLayout layout = (LinearLayout)findViewById(R.id.AdLinearLayout);
			AppConnect.getInstance(this).showBannerAd(this, layout);
			/* 在layout中显示小图标广告 */
			layout = (LinearLayout)findViewById(R.id.miniAdLinearLayout);
			AppConnect.getInstance(this).showMiniAd(this, layout, 10); // 需传入显示区域，以及请求的广告数
		}else{
			// Outside ad mode the app-list button is hidden; its listener is still attached below
			// but cannot be tapped while the view is gone.
			findViewById(R.id.button_play).setVisibility(View.GONE);
		}
		ImageButton btnb = (ImageButton) findViewById(R.id.button_play);
		btnb.setOnClickListener(new onclick());
		GridView gridview = (GridView) findViewById(R.id.level_grid);
		
		ArrayList<HashMap<String, Object>> imagelist=new ArrayList<HashMap<String, Object>>(); 
		// Builds 30 cells, indexing text, image_on and image_off by i, so each array needs at
		// least 30 entries. With topLevel 3, i > 2 makes positions 3 to 29 locked and 0 to 2
		// unlocked; a topLevel of 30 or more unlocks all cells.
		for(int i=0;i<30;i++)
		{
			HashMap<String, Object> map = new HashMap<String, Object>();
			if(i>topLevel-1){
				map.put("image", image_off[i]);
				map.put("text", text[i]);
			}else{
				map.put("image", image_on[i]);
				map.put("text", text[i]);
			}
			imagelist.add(map);
		}
		
		
		// The keys "image" and "text" bind in order to R.id.image and R.id.title inside
		// R.layout.items.
		SimpleAdapter simpleAdapter =  new SimpleAdapter(this, 
				imagelist, 
				R.layout.items, 
				new String[]{"image","text"}, 
				new int[]{R.id.image,R.id.title});
		
		gridview.setAdapter(simpleAdapter);
		gridview.setOnItemClickListener(new ItemClickListener());
	}
	/**
	 * Pages 18 levels at a time: levelPage 1 gives levelNumber 18 to 35, labelled 19 to 36. Only
	 * cells with levelNumber > topLevel get an ItemImage entry; ItemText holds an Integer, not a
	 * String. The ly count comes from the "lay" preferences file, defaulting to 0.
	 */
	private void renderList( int levelPage)
    {
		SharedPreferences sp = getSharedPreferences("lay", Context.MODE_PRIVATE);
		int ly = sp.getInt("ly", 0); 
        txt_ly.setText(getString(R.string.title_lt)+":"+ly);
        
        levelLayout = (GridView) findViewById(R.id.level_grid);
        
        ArrayList<HashMap<String, Object>> imageItem = new ArrayList<HashMap<String, Object>>();
        
        for(int i = 0; i < 18; i++)
        {
        	 int levelNumber = i + levelPage * 18;
        	 HashMap<String, Object> map = new HashMap<String, Object>();
        	 if(levelNumber>topLevel)
        		 map.put("ItemImage", R.drawable.lv_unclearoff);
        	 map.put("ItemText", levelNumber+1);
             imageItem.add(map);
           
        }
        SimpleAdapter levelCardAdapter = new SimpleAdapter(this, imageItem, R.layout.items, 
        		new String[]{"ItemImage","ItemText"},new int[] {R.id.image,R.id.title});
        	        
        levelLayout.setAdapter(levelCardAdapter);
        levelLayout.setOnItemClickListener(new ItemClickListener());
        
    }
   
	
	/**
	 * Cell labels; index i shows level i + 1.
	 */
	private String[]  text={ "1","2","3","4","5","6","7","8","9","10","11","12","13","14","15"
			,"16","17","18","19","20","21","22","23","24","25","26","27","28","29","30"};
	
	private int[] image = {
		R.drawable.lv_clear,
		R.drawable.lv_unclearoff,
		R.drawable.lv_unclearoff,
		R.drawable.lv_unclearoff,
		R.drawable.lv_unclearoff,
		R.drawable.lv_unclearoff,
		R.drawable.lv_unclearoff,
		R.drawable.lv_unclearoff,
		R.drawable.lv_unclearoff,
		R.drawable.lv_unclearoff,
		R.drawable.lv_unclearoff,
		R.drawable.lv_unclearoff,
		R.drawable.lv_unclearoff,
		R.drawable.lv_unclearoff,
		R.drawable.lv_unclearoff,
		R.drawable.lv_unclearoff,
		R.drawable.lv_unclearoff,
		R.drawable.lv_unclearoff,
		R.drawable.lv_unclearoff,
		R.drawable.lv_unclearoff,
		R.drawable.lv_unclearoff,
		R.drawable.lv_unclearoff,
		R.drawable.lv_unclearoff,
		R.drawable.lv_unclearoff,
		R.drawable.lv_unclearoff,
		R.drawable.lv_unclearoff,
		R.drawable.lv_unclearoff,
		R.drawable.lv_unclearoff,
		R.drawable.lv_unclearoff,
		R.drawable.lv_unclearoff,

	};
	/**
	 * Unlocked-cell image, indexed by grid position 0 to 29 in onCreate; image_off below plays the
	 * same role for locked cells.
	 */
	private int[] image_on = {
			R.drawable.lv_clear,
			R.drawable.lv_clear,
			R.drawable.lv_clear,
			R.drawable.lv_clear,
			R.drawable.lv_clear,
			R.drawable.lv_clear,
			R.drawable.lv_clear,
			R.drawable.lv_clear,
			R.drawable.lv_clear,
			R.drawable.lv_clear,
			R.drawable.lv_clear,
			R.drawable.lv_clear,
			R.drawable.lv_clear,
			R.drawable.lv_clear,
			R.drawable.lv_clear,
			R.drawable.lv_clear,
			R.drawable.lv_clear,
			R.drawable.lv_clear,
			R.drawable.lv_clear,
			R.drawable.lv_clear,
			R.drawable.lv_clear,
			R.drawable.lv_clear,
			R.drawable.lv_clear,
			R.drawable.lv_clear,
			R.drawable.lv_clear,
			R.drawable.lv_clear,
			R.drawable.lv_clear,
			R.drawable.lv_clear,
			R.drawable.lv_clear,
			R.drawable.lv_clear,

		};
	private int[] image_off = {
			R.drawable.lv_unclearoff,
			R.drawable.lv_unclearoff,
			R.drawable.lv_unclearoff,
			R.drawable.lv_unclearoff,
			R.drawable.lv_unclearoff,
			R.drawable.lv_unclearoff,
			R.drawable.lv_unclearoff,
			R.drawable.lv_unclearoff,
			R.drawable.lv_unclearoff,
			R.drawable.lv_unclearoff,
			R.drawable.lv_unclearoff,
			R.drawable.lv_unclearoff,
			R.drawable.lv_unclearoff,
			R.drawable.lv_unclearoff,
			R.drawable.lv_unclearoff,
			R.drawable.lv_unclearoff,
			R.drawable.lv_unclearoff,
			R.drawable.lv_unclearoff,
			R.drawable.lv_unclearoff,
			R.drawable.lv_unclearoff,
			R.drawable.lv_unclearoff,
			R.drawable.lv_unclearoff,
			R.drawable.lv_unclearoff,
			R.drawable.lv_unclearoff,
			R.drawable.lv_unclearoff,
			R.drawable.lv_unclearoff,
			R.drawable.lv_unclearoff,
			R.drawable.lv_unclearoff,
			R.drawable.lv_unclearoff,
			R.drawable.lv_unclearoff,

		};
	
	
	   /**
	    * Returns null for every name.
	    */
	   private Object getLevel(String name)
	    {
			return null;
	    	
	    }
	/**
	 * Position p is playable when p <= topLevel - 1; with topLevel 1 only the first cell opens the
	 * game.
	 */
	class ItemClickListener implements AdapterView.OnItemClickListener
	{

		@Override
		public void onItemClick(AdapterView parent,//The AdapterView where the click happened
				View view,//The view within the AdapterView that was clicked
				int position,//The position of the view in the adapter
				long id//The row id of the item that was clicked
				) {	
			if(position<=topLevel-1)	
			{
				// In ad mode the player confirms in a dialog, and a pop-up ad is requested right
				// after show() returns, without waiting for the button press.
				if(fengmianActivity.shenhe.equals("false")){
					new AlertDialog.Builder(SelectActivity.this).setTitle("温馨提示！").setIcon(R.drawable.icon)
					.setMessage("准备好了吗？舞动你的手指吧！！")
					.setNeutralButton("进入游戏",new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Only the extra mode = "normal" is set; the same intent is built in
							// the non-ad branch below.
							Intent intent = new Intent();
							intent.putExtra("mode", "normal");
							intent.setClass(SelectActivity.this,Cocos2dMainActivity.class);
							startActivity(intent);
						}
					}).show();
				AppConnect.getInstance(SelectActivity.this).showPopAd(SelectActivity.this);
				}else{
					Intent intent = new Intent();
					intent.putExtra("mode", "normal");
					intent.setClass(SelectActivity.this,Cocos2dMainActivity.class);
					startActivity(intent);
				}
			}else{
				//进行积分墙下载
				if(fengmianActivity.shenhe.equals("false")){
				Function.Show_gamelist(getResources().getString(R.string.app_name),SelectActivity.this);}
				else{
					Function.Show_gamelist_nocp(getResources().getString(R.string.app_name),SelectActivity.this);	
				}
				}
		}
	}
	
	/**
	 * Only R.id.button_play is matched; any other view id falls through the switch with no effect.
	 */
	class onclick implements View.OnClickListener{

		@Override
		public void onClick(View v) {
			switch(v.getId())
			{     				
			case R.id.button_play:			
				AppUnionSDK.getInstance(SelectActivity.this).showAppList();
				break;  	
				  			
			}
		}		
	}
	
    /**
     * Returns true for every key, so no key reaches the default handling; Back opens MainList and
     * finishes this screen so it leaves the back stack.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	if(keyCode==KeyEvent.KEYCODE_BACK)
    	{
            Intent intent = new Intent(SelectActivity.this,MainList.class);
        	startActivity(intent);

    		finish();
    	}
		return true;
    }

	/**
	 * Each gesture callback returns false or does nothing, so no gesture is consumed.
	 */
	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		return false;
	}
	@Override
	public void onLongPress(MotionEvent e) {
		
	}
	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}
	@Override
	public void onShowPress(MotionEvent e) {
		
	}
	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}
	
	/**
	 * Copies point into both jifen and fengmianActivity.jf_wp so the two hold the same total; it
	 * runs only when posted to a handler.
	 */
	final Runnable mUpdateResults = new Runnable() {
		@Override
		public void run() {
			jifen = point;
			fengmianActivity.jf_wp=jifen;
		}
	};
}
