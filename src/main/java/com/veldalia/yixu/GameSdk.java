/*
 * Connects the shell's plugin interface to the payment SDK. Shell requests for login, pay and game
 * events arrive as name/value lists and are passed to a SdkImplement. Its callbacks return through
 * the notify methods and are reported to GameSdkShell under this class's name. Lifecycle calls are
 * forwarded one to one. initBJ must run first, because it creates the implementation and the role
 * record that the other methods use. OnEnterGame fills the role record, and onKeyDown reads it to
 * build the exit request.
 */
package com.veldalia.yixu;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.android.sdk.port.ExitGameListener;
import com.android.sdk.port.RoleBean;
import com.android.sdk.port.SDKPay;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.shell.gamesdk.GameSdkShell;
import org.shell.gamesdk.HttpHelper;
import org.shell.gamesdk.InterfaceGameSdk;

public class GameSdk extends InterfaceGameSdk{
    private Activity _context = null;
    private SdkImplement _imp = null;
    /**
     * Last role reported by OnEnterGame; initBJ sets roleId to the literal -1 until then.
     */
    private RoleReturnInfo roleInfo = null;
    
    public class RoleReturnInfo {
        String roleId;
        String roleName;
        String serverId;
        String serverName;
    }

	public void initBJ(Activity activity){
		_context = activity;
        _imp = new SdkImplement();
        _imp.init(_context, this);
        _imp.sdkInit();
        
        roleInfo = new RoleReturnInfo();
		roleInfo.roleId = "-1";
	}
	
	@Override
	public void onCreate() {
		_imp.onCreate();
	}

	@Override
	public void onStart() {
		_imp.onStart();
	}

	@Override
	public void onResume() {
		_imp.onResume();
	}

	@Override
	public void onPause() {
		_imp.onPause();
	}

	@Override
	public void onStop() {
		_imp.onStop();
	}

	@Override
	public void onDestroy() {
		_imp.onDestroy();
	}

	/**
	 * Reports false; the real SDK init is started by initBJ instead.
	 */
	@Override
	public boolean Init(){
		return false;
	}
	
	@Override
	public boolean Login(List<NameValuePair> loginParams){
		//判断是登录还是注销
        String type =  HttpHelper.GetValueStringFromList(loginParams, "type", "");
        // Any type other than logout starts a login, including a missing type, which defaults to
        // empty.
        if(type.compareTo("logout") == 0){
            _imp.sdkLogout();
        }else{
            _imp.sdkLogin();
        }
		return true;
	}
	
	@Override
	public boolean Pay(List<NameValuePair> payParams){
		_imp.sdkPay(payParams);
		return true;
	}
	
	@Override
	public boolean Analytics(List<NameValuePair> analyticsParams){
		return false;
	}
	
	@Override
	public boolean Share(List<NameValuePair> shareParams){
		return false;
	}
	
	/**
	 * Handles only OnEnterGame and OnCreateRole; any other function name returns false and does
	 * nothing.
	 */
	@Override
	public boolean CallSdk(String funname, String data){
        //进入游戏
        if(funname.compareTo("OnEnterGame") == 0)
        {
    		//1.解析参数
    		List<NameValuePair> list = HttpHelper.HttpParamsToLists(data);
    		String roleId = HttpHelper.GetValueStringFromList(list, "roleId", "");
    		String roleName = HttpHelper.GetValueStringFromList(list, "roleName", "");
    		String serverId = HttpHelper.GetValueStringFromList(list, "serverId", "");
    		String serverName = HttpHelper.GetValueStringFromList(list, "serverName", "");

    		// Stored before the SDK call so a later back key press can build an exit request for
    		// this role.
    		roleInfo.roleId = roleId;
    		roleInfo.roleName = roleName;
    		roleInfo.serverId = serverId;
    		roleInfo.serverName = serverName;

    		//2.调用sdk
    		_imp.sdkEnterGame(roleId, roleName, serverId, serverName);
            return true;
        }else if(funname.compareTo("OnCreateRole") == 0)
    	{
            List<NameValuePair> plist = HttpHelper.HttpParamsToLists(data);
            String roleId = HttpHelper.GetValueStringFromList(plist, "roleId", "");
    		_imp.sdkCreateRole(roleId);
            return true;
    	}
        return false;
	}
	
	//登录回执
	public void onLoginNotify(int statuscode, String msg){
        // A failure passes the SDK message through unchanged. A success replaces it with a
        // parameter string in which title and openid both carry the login uid.
        if(statuscode != 0){
            GameSdkShell.onLoginResult(this.getClass().getName(), statuscode, msg);
        }else{
            List<NameValuePair> retParams = new ArrayList<NameValuePair>();
            SdkImplement.LoginReturnInfo info = _imp.getLoginInfo();
            
            retParams.add(new BasicNameValuePair("title", info.uid));
            retParams.add(new BasicNameValuePair("openid", info.uid));
            String retString = HttpHelper.ListsToHttpParams(retParams);
            GameSdkShell.onLoginResult(this.getClass().getName(), 0, retString);
        }
	}
	
	//登出回执
	public void onLogoutNotify(int statuscode, String msg){
	}

    //初始化回执
    public void onInitNotify(int statuscode, String msg){
    }

    //退出游戏回执
    public void onExitNotify(int statuscode, String msg){
    }

	//支付回执
	public void onPayNotify(int statuscode, String retString){
        GameSdkShell.onPayResult(this.getClass().getName(), statuscode, retString);
	}

	public boolean onKeyDown(){
		boolean isExit = false;
		// Compares against the literal set in initBJ; while that value is in place, no exit
		// request is sent and the key is reported unhandled.
		if(roleInfo.roleId == "-1"){
			isExit = false;
		}else{
			//退出游戏
			RoleBean roleBean = new RoleBean();
			roleBean.setRoleId(roleInfo.roleId);
			roleBean.setRoleName(roleInfo.roleName);
			roleBean.setServerId(roleInfo.serverId);
			roleBean.setServerName(roleInfo.serverName);
			SDKPay.getInstance(_context).exitGame(_context, roleBean, new ExitGameListener() {
				@Override
				public void onPendingExit(int result) {
					// Only result 0 closes the game: it switches to portrait, finishes the
					// activity and ends the process. Any other result leaves the game running.
					if (result == 0) {
						_context.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
						_context.finish();
						System.exit(0);
					}
				}
			});
			// The key counts as handled as soon as the request is sent, before the listener
			// answers.
			isExit = true;
		}
		return isExit;
	}
}
