package com.talrirex.liankannnnkkk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.baidu.ops.appunion.sdk.AppUnionSDK;

/**
 * The dialogs that the screens share: leaving the game and the notice for a mode or level that is
 * not open yet. The WP and plain versions differ only by the button that opens the app list.
 */
public class Function {

	/** 退出提示（无积分墙） */
	public static void showExitGameAlert(String title, Activity activity) {
		exitDialog(title, activity).show();
	}

	/** 退出提示（有积分墙），多一个更多游戏按钮 */
	public static void showExitGameWP(String title, Activity activity) {
		exitDialog(title, activity).setNeutralButton("更多游戏", appList(activity)).show();
	}

	/** 未开放提示（有积分墙），可以去下载更多游戏 */
	public static void Show_gamelist(String title, Activity activity) {
		gamelistDialog(title, activity).setPositiveButton("更多游戏", appList(activity)).show();
	}

	/** 未开放提示（无积分墙） */
	public static void Show_gamelist_nocp(String title, Activity activity) {
		gamelistDialog(title, activity).show();
	}

	/** 点金积分：打开应用列表 */
	public static void dianjin_jifen(String type, Activity activity) {
		AppUnionSDK.getInstance(activity).showAppList();
	}

	private static AlertDialog.Builder exitDialog(String title, final Activity activity) {
		return new AlertDialog.Builder(activity).setTitle(title).setIcon(R.drawable.icon)
				.setMessage("确定要退出游戏吗？")
				.setPositiveButton("退出", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						activity.finish();
					}
				}).setNegativeButton("取消", null);
	}

	private static AlertDialog.Builder gamelistDialog(String title, Activity activity) {
		return new AlertDialog.Builder(activity).setTitle(title).setIcon(R.drawable.icon)
				.setMessage("暂未开放，敬请期待！").setNegativeButton("关闭", null);
	}

	private static DialogInterface.OnClickListener appList(final Activity activity) {
		return new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				AppUnionSDK.getInstance(activity).showAppList();
			}
		};
	}
}
