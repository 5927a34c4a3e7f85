/*
 * Drives the payment SDK singleton for one activity. It sends init, login, pay, role creation and
 * enter-game requests, and it receives the SDK's login and pay callbacks, turning their status
 * codes into the codes GameSdk reports. init must be called before any other method, because it
 * sets the activity, the listener and the login record used throughout. A successful login stores
 * the user id in that record, and sdkPay later reads it as the openid in the order's callback
 * string. The lifecycle methods relay to the SDK.
 */
package com.veldalia.yixu;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.android.sdk.port.InitInfo;
import com.android.sdk.port.InitListener;
import com.android.sdk.port.LoginListener;
import com.android.sdk.port.PayInfo;
import com.android.sdk.port.PayListener;
import com.android.sdk.port.RoleBean;
import com.android.sdk.port.SDKPay;

import java.util.List;

import org.apache.http.NameValuePair;
import org.shell.gamesdk.HttpHelper;

public class SdkImplement implements InitListener, LoginListener, PayListener {
    /**
     * App id sent with the init, pay and createRole requests.
     */
    private static final String APPID = "1912201";
    
    private Activity _activity = null;
    private GameSdk _listener = null;
    private LoginReturnInfo _loginInfo = null;
    /**
     * Holds the most recent pay request's parameters; sdkPay overwrites it on every call.
     */
    private List<NameValuePair> _payParams;

    public class LoginReturnInfo {
        String uid;
        String accessToken;
    }

    public SdkImplement() {
    }

    public void init(Activity act, GameSdk bjGameSdk) {
        _activity = act;
        _listener = bjGameSdk;
        _loginInfo = new LoginReturnInfo();
    }

    public LoginReturnInfo getLoginInfo() {
        return _loginInfo;
    }

    public void sdkInit() {
        InitInfo initInfo = new InitInfo();
        initInfo.setAppid(SdkImplement.APPID);
        // Portrait is requested at init; onKeyDown in GameSdk also sets portrait before it closes.
        initInfo.setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        SDKPay.getInstance(_activity).init(initInfo, this);
    }

    public void sdkLogin() {
        SDKPay.getInstance(_activity).login(_activity, this);
    }

    public void sdkExit() {
    }

    public void sdkLogout() {
        // Logout is not sent to the SDK; the shell gets a login result with code -1 instead.
        _listener.onLoginNotify(-1, "not support");
    }

    public void sdkPay(List<NameValuePair> payParams) {

        _payParams = payParams;
        
        String roleId = HttpHelper.GetValueStringFromList(_payParams, "roleId", "");
        String roleName = HttpHelper.GetValueStringFromList(_payParams, "roleName", "");
        String roleLevel = HttpHelper.GetValueStringFromList(_payParams, "roleLevel", "");
        // The zoneId key is used as the server id for both the role and the callback string.
        String serverId = HttpHelper.GetValueStringFromList(_payParams, "zoneId", "");
        String serverName = HttpHelper.GetValueStringFromList(_payParams, "serverName", "fuwuqi");
        String payMoney = HttpHelper.GetValueStringFromList(_payParams, "payMoney", "");
        String itemId = HttpHelper.GetValueStringFromList(_payParams, "itemId", "");
        String acctType = HttpHelper.GetValueStringFromList(_payParams, "acctType", "晶石");
        String title = HttpHelper.GetValueStringFromList(_payParams, "title", "");
        String roleMission = HttpHelper.GetValueStringFromList(_payParams, "roleMission", "0");
        
        // Seconds since the epoch; the same value goes into both ids below, so they can be
        // matched.
        String timeString = String.valueOf(System.currentTimeMillis() / 1000);
        // Filled by a successful login, with its underscores already removed, so it adds no extra
        // _ separators.
        String openid = _loginInfo.uid;

        // Seven fields joined by underscores; for example openid 42, zone 3, role 1001, level 20,
        // mission 0, time 1000 and item 5 give 42_3_1001_20_0_1000_5.
        String callBackString = openid + "_" + serverId + "_" + roleId + "_" + roleLevel 
                            + "_" + roleMission + "_" + timeString + "_" + itemId;
        //cp订单号
        String orderId = roleId + "_" + timeString + "_" + itemId;
        
        RoleBean roleBean = new RoleBean();
        roleBean.setRoleId(roleId);
        roleBean.setRoleName(roleName);
        roleBean.setServerId(serverId);
        roleBean.setServerName(serverName);
        
        PayInfo payInfo = new PayInfo();
        payInfo.setCpOrderId(orderId);
        payInfo.setWaresname(title);
        payInfo.setPrice(payMoney);
        payInfo.setAppid(SdkImplement.APPID);
        // The role id, not the login uid, is sent as the user id.
        payInfo.setUserid(roleId);
        //支付回调留给cp使用
        payInfo.setExt(callBackString);
        
        // The result arrives later through onCompleted on this object.
        SDKPay.getInstance(_activity).pay(payInfo, roleBean, this);
    }

    public void sdkSubmitExtendData() {
    }

    public void sdkCreateRole(String roleId) {
        SDKPay.getInstance(_activity).createRole(APPID, roleId);
    }

    public void sdkEnterGame(String roleId, String roleName, String serverId, String serverName) {
        //roleBean
    	RoleBean roleBean = new RoleBean();
    	roleBean.setRoleId(roleId);
    	roleBean.setRoleName(roleName);
    	roleBean.setServerId(serverId);
    	roleBean.setServerName(serverName);
        // Unlike pay, this sends no callback; the role is only reported to the SDK.
        SDKPay.getInstance(_activity).enterGame(_activity, roleBean);
    }

    //=====activity处理生命周期===//
    public void onCreate() {
        SDKPay.getInstance(_activity).onCreate();
    }

    public void onResume(){
        SDKPay.getInstance(_activity).onResume();
    }

    public void onPause() {
        SDKPay.getInstance(_activity).onPause();
    }

    public void onDestroy() {
        SDKPay.getInstance(_activity).onDestroy();
    }
    
    public void onStart() {
        SDKPay.getInstance(_activity).onStart();
    }

    public void onRestart() {
        SDKPay.getInstance(_activity).onRestart();
    }

    public void onBackPressed() {
        SDKPay.getInstance(_activity).onBackPressed();
    }

    public void onStop() {
        SDKPay.getInstance(_activity).onStop();
    }

    /**
     * The init status is not acted on, so GameSdk.onInitNotify is not called from here.
     */
    @Override
    public void initCompleted(int statusCode, InitInfo initInfo) {

    }

    @Override
    public void onCompleted(int statusCode, PayInfo info) {
        // SDK codes map to shell codes: 0 stays 0, -1 (fail) becomes -2, -2 (cancel) becomes -1,
        // and anything else becomes -3.
        switch (statusCode){
        case 0:
            //支付成功
            _listener.onPayNotify(0, "ok");
            break;
        case -1:
            //支付失败
            _listener.onPayNotify(-2, "fail");
            break;
        case -2:
            //支付取消
            _listener.onPayNotify(-1, "cancel");
            break;
        default:
            _listener.onPayNotify(-3, "error");
            break;
        }
    }
    
    @Override
    public void onLoginCompleted(int statusCode, String account, String userid) {
        switch (statusCode){
        case 0:
            //登录成功
            _loginInfo.uid = userid.replace("_", "");
            _loginInfo.accessToken = "abc";
            _listener.onLoginNotify(0, "ok");
            break;
        case 1:
            //登录失败
            _listener.onLoginNotify(-2, "fail");
            break;
        // Codes other than 0 and 1 are dropped without notifying GameSdk, so the shell gets no
        // login result for them.
        default:            
            break;
        }
    }

    @Override
    public void onLogoutCompleted(int statusCode, String account, String userid) {

    }
}
