/*
 * Hosts the game screen. On creation it starts the payment SDK, builds a GameSdk and an analytics
 * reporter keyed by the device code, registers both with the shell, and then initializes GameSdk.
 * The back key is handed to GameSdk, and new intents and activity results go to the payment SDK
 * singleton.
 */
package com.veldalia.yixu;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import com.android.sdk.port.SDKPay;

import org.shell.gamesdk.DeviceHelper;
import org.shell.gamesdk.GameActivity;
import org.shell.gamesdk.GameSdkShell;
import org.shell.gamesdk.InterfaceGameSdk;
import org.shell.gamesdk.ReportAnalytics;
import org.shell.gamesdk.Util;

public class AppActivity extends GameActivity{
	/**
	 * Created in onCreate; onHandleKeyDown reads it without a null check, so it relies on onCreate
	 * having run.
	 */
	private GameSdk csdk = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Log.i("Cocos2dxActivity", "onCreate");
		super.onCreate(savedInstanceState);
        
		SDKPay.getInstance(this).onCreate();
		
		String deviceId = Util.getDeviceCode(this);
        csdk = new GameSdk();
        InterfaceGameSdk report = new ReportAnalytics(deviceId);
        
        // The shell gets the same device code that the analytics reporter was built with.
        GameSdkShell.SetDeviceId(deviceId);
        GameSdkShell.addPlug(csdk);
        GameSdkShell.addPlug(report);
        
        // Runs after both plugins are registered; it starts SDK init with this activity as
        // context.
        csdk.initBJ(this);
        
        //注册本地图标
        DeviceHelper.setNotificationInfo(getString(R.string.app_name), R.drawable.icon, AppActivity.class.getName());
	}

	@Override
	public boolean onHandleKeyDown(int keyCode, KeyEvent event)
	{
		if(keyCode == KeyEvent.KEYCODE_BACK) 
        {
			// True only when GameSdk sent an exit request for a known role, which marks the key as
			// handled.
			return csdk.onKeyDown();					
        }
		return false;
	}
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		SDKPay.getInstance(this).onNewIntent(intent);
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		SDKPay.getInstance(this).onActivityResult(requestCode, resultCode, data);
	}
}
