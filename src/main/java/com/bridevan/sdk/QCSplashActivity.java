/*
 * Shows the QuickSDK splash screen on a white background and, when it stops, starts the game
 * activity, loaded by class name, and closes itself.
 */
package com.bridevan.sdk;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;

import com.quicksdk.QuickSdkSplashActivity;

public class QCSplashActivity extends QuickSdkSplashActivity{

	@Override
	public int getBackgroundColor() {
		return Color.WHITE;
	}

	@Override
	public void onPointerCaptureChanged(boolean hasCapture) {
	}

	@Override
	public void onSplashStop() {
		 // If the class cannot be loaded or started, the stack trace is printed and the splash
		 // activity stays open.
		 try {
      	     // 闪屏结束，进入游戏。
	       Class<?> gameActivity = Class.forName("org.cocos2dx.lua.AppActivity");
	       Log.v("QCSDK", "闪屏进入游戏  ===> TEMP_Game_Activity : " + gameActivity.getSimpleName());
	       Intent intent = new Intent(QCSplashActivity.this, gameActivity);
	       startActivity(intent);
	       this.finish();
	    }  catch (Exception e) {
	       e.printStackTrace();
	    }
	 }
	
}
