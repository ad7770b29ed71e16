/*
 * Bridges the FDSDK layer to QuickSDK through a lazily created singleton. initSDK reads the
 * product code, key and debug flag, forwards Activity lifecycle events to Sdk, registers the
 * notifiers and starts Sdk init. A small state machine gates login and pay, which only go ahead
 * once the init notifier has moved the state to StateInited or later. Each QuickSDK outcome
 * arrives in one of the notifier fields and is passed to FDSDK as an onResult code plus, where
 * present, onLoginResult, onPayResult, onInitResult or onLogout. A switch-account result is cached
 * in userInfo and replayed by the next login call.
 */
package com.bridevan.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

public class QCSDK {
	
	 private static QCSDK instance;
	 private String productCode;
	 private String productKey;
	 /**
	  * Activity stored by the two-argument initSDK; the lifecycle callbacks, pay, logout, exit and
	  * the deferred login all use it rather than an argument of their own.
	  */
	 private Activity mContext;
	
	 /**
	  * Declaration order matters: isInited compares ordinals, so every state listed after
	  * StateInited counts as initialised.
	  */
	 enum SDKState {
		  StateDefault, StateIniting, StateInited, StateLogin, StateLogined
	 } 

	 private boolean isLandscape;
	 private SDKState state = SDKState.StateDefault;
	 /**
	  * Holds the account from a successful switch-account callback until the next login consumes
	  * it; while it is null, login goes through User.login instead.
	  */
	 private UserInfo userInfo;
	 /**
	  * Set when login is called before init succeeds; the init success callback clears it and
	  * calls login once.
	  */
	 private boolean loginAfterInit = false;
	
	 /**
	  * Stays false until parseSDKParams reads the DEBUG parameter, so nothing is logged before
	  * that.
	  */
	 private boolean isLog = false;

	 /**
	  * Creates the singleton on the first call and returns the same object afterwards.
	  */
	 public static QCSDK getInstance() {
	   if (instance == null) {
	     instance = new QCSDK();
	   }
	   return instance;
	 }
	
	 /**
	  * Must run before the one-argument initSDK, because that method passes productCode and
	  * productKey on to Sdk.init.
	  */
	 private void parseSDKParams(SDKParams params) {
	   productCode = params.getString("productCode");
	   productKey = params.getString("productKey"); 
	   isLog = params.getBoolean("DEBUG");
	   log("parseSDKParams() productCode=" + productCode + ",productKey=" + productKey);
	 }
	
	 /**
	  * sdk 初始化函数 application启动的时候就可调用，一般 ，放在onCreate()中。
	  * 
	  * @param context
	  */
	 public void initSDK(Activity context, SDKParams params) {
		 // Clears any cached switch-account user and loads the params before delegating, so a
		 // re-init starts with fresh credentials and no pending account.
		 log("initSDK()");
	     mContext = context;
	     userInfo = null;
		 parseSDKParams(params);
	     initSDK(context);
	 }
	
	 /**
	  * The guard only rejects calls made while an init is in flight; a call after success or
	  * failure sets StateIniting again and repeats the whole registration and Sdk.init sequence.
	  */
	 public void initSDK(Activity context) {
	     if (state == SDKState.StateIniting) {
	       return;
	     }
	     state = SDKState.StateIniting;
	     
	     // Routes each host Activity lifecycle event to the matching Sdk method using mContext;
	     // onBackPressed only logs.
	     FDSDK.getInstance().setActivityCallback(new IActivityCallback() {
	            @Override
	            public void onStop() {
	            	log("onStop");
	                Sdk.getInstance().onStop(mContext);
	            }

	            @Override
	            public void onStart() {
	            	log("onStart");
	            	Sdk.getInstance().onStart(mContext);
	            }

	            @Override
	            public void onResume() {
	            	log("onResume");
					Sdk.getInstance().onResume(mContext);
	            }

	            @Override
	            public void onRestart() {
	            	log("onRestart");
					Sdk.getInstance().onRestart(mContext);
	            }

	            @Override
	            public void onPause() {
	            	log("onPause");
					Sdk.getInstance().onPause(mContext);
	            }

	            @Override
	            public void onNewIntent(Intent newIntent) {
	            	log("onNewIntent");
					Sdk.getInstance().onNewIntent(newIntent);
	            }

	            @Override
	            public void onDestroy() {
	            	log("onDestroy");
					Sdk.getInstance().onDestroy(mContext);
	            }

	            @Override
	            public void onCreate() {
	            	log("onCreate");
					Sdk.getInstance().onCreate(mContext);
	            }

	            @Override
	            public void onBackPressed() {
	            	log("onBackPressed");
	            }

	            @Override
	            public void onActivityResult(int requestCode, int resultCode, Intent data) {
	            	log("onActivityResult");
					Sdk.getInstance().onActivityResult(mContext, requestCode, resultCode, data);
	            }
	        });
	     
	     
	     // 初始化横竖屏
	     isLandscape = "landscape".equals(FDSDK.getInstance().getSDKParams().getString("FD_ORIENTATION"));
	     // isLandscape is true only when FD_ORIENTATION equals "landscape" exactly, so a missing
	     // value or a different case such as "LANDSCAPE" gives portrait.
	     QuickSDK.getInstance().setIsLandScape(isLandscape);
	     
	     // 初始化回调函数
	     initQkNotifiers();
	     
	     // 初始化SDK
	     Sdk.getInstance().init(context, productCode, productKey);
	     
	     // The notifiers are registered before Sdk.init, so the init outcome reaches
	     // mInitNotifier; this line then forwards the create event for the passed activity
	     // directly.
	     Sdk.getInstance().onCreate(context);
	 }
	
	 /**
	  * 登陆
	  * 
	  * @param context
	  */
	 public void login(Activity context) {
		 log("login(Activity context)");
		 // Before init succeeds, login only sets a flag; the login runs once init succeeds.
		 if (!isInited()) {
			 loginAfterInit = true;
			 log("请 先初始化sdk");
			 return;
		 }
		 
		 // The network check runs after the init check, so an offline call made before init is
		 // still queued through loginAfterInit rather than reported.
		 if(!SDKTools.isNetworkAvailable(context)) {
			 FDSDK.getInstance().onResult(0, "The network now is unavailable");
			 return;
		 }
		 
		 //如果已有切换账号得到的用户信息，就直接返回登陆结果
		 if(userInfo == null){
			log("login-》登录");
			// Marks a login in progress; isInited stays true because StateLogin comes after
			// StateInited.
			state = SDKState.StateLogin;
			User.getInstance().login(context);
		}else{
			log("login-》切换账号");
			// Replays the cached switch-account user through the same success path a real login
			// uses, then clears it so the next login calls User.login again.
			mLoginNotifier.onSuccess(userInfo);
			userInfo = null;
		}
	 }
	
	 public void pay(Activity context, PayParams params) {
	    log("pay() -> " 
	            + ", productId=" + params.getProductId()
	            + ", productName=" + params.getProductName()
	            + ", productDesc=" + params.getProductDesc()
	            + ", price=" + params.getPrice()
	            + ", ratio=" + params.getRatio()
	            + ", buyNum=" + params.getBuyNum()
	            + ", coinNum=" + params.getCoinNum()
	            + ", serverId=" + params.getServerId()
	            + ", serverName=" + params.getServerName()
	            + ", roleId=" + params.getRoleId()
	            + ", roleName=" + params.getRoleName()
	            + ", roleLevel=" + params.getRoleLevel()
	            + ", payNotifyUrl=" + params.getPayNotifyUrl()
	            + ", vip=" + params.getVip()
	            + ", orderID=" + params.getOrderID()
	            + ", extension=" + params.getExtension()
	            + ", union=" + params.getUnion()
	            + ", payWay=" + params.getPayWay());
	     
	     // Unlike login, a pay call made before init is rejected with code 2 instead of being
	     // deferred.
	     if (!isInited()) {
	         FDSDK.getInstance().onResult(2, "qc sdk is not inited.");
	         return;
	     }
	     
	     if(!SDKTools.isNetworkAvailable(context)) {
	    	 FDSDK.getInstance().onResult(0, "The network now is unavailable");
	    	 return;
	     }
	     
	     // Level and coin count are turned into strings by concatenating them with an empty
	     // string.
	     GameRoleInfo roleInfo = new GameRoleInfo();
         roleInfo.setServerID(params.getServerId()); //区ID
         roleInfo.setServerName(params.getServerName()); //区名称
         roleInfo.setGameRoleName(params.getRoleName()); //角色名
         roleInfo.setGameRoleID(params.getRoleId()); //角色ID
         roleInfo.setGameUserLevel(params.getRoleLevel() + ""); //角色等级 
         roleInfo.setVipLevel(params.getVip());
         roleInfo.setGameBalance(params.getCoinNum() + "");
         roleInfo.setPartyName(params.getUnion());
	     
	     OrderInfo orderInfo = new OrderInfo();    
	     orderInfo.setCpOrderID(params.getOrderID()); //游戏订单号
	     orderInfo.setGoodsName(params.getProductName()); //商品名称
	     orderInfo.setCount(params.getBuyNum());   //购买数量
	     // The amount is price times buyNum divided by 100 as a float; for example, price 600 and
	     // buyNum 2 give 1200 / 100 = 12.0.
	     orderInfo.setAmount(((float)(params.getPrice() * params.getBuyNum())) / 100);
	     orderInfo.setGoodsID(params.getProductId());
	     orderInfo.setExtrasParams(params.getExtension());
	     // Pays against mContext rather than the context argument, so it uses the activity that
	     // was given to initSDK.
	     Payment.getInstance().pay(mContext, orderInfo, roleInfo);
	 }
	
	 public void submitExtraData(Activity context, UserExtraData extraData) {
	      log("submitExtraData() -> " 
	                + "dataType=" + extraData.getDataType()
	                + ", roleID=" + extraData.getRoleID()
	                + ", roleName=" + extraData.getRoleName()
	                + ", roleLevel=" + extraData.getRoleLevel()
	                + ", serverID=" + extraData.getServerID()
	                + ", serverName=" + extraData.getServerName()
	                + ", moneyNum=" + extraData.getMoneyNum()
	                + ", vipLv=" + extraData.getVipLv()
	                + ", unionName=" + extraData.getUnionName()
	                + ", createTime=" + extraData.getCreateTime());

	      // There is no init check here; only the network check can stop a submission.
	      if(!SDKTools.isNetworkAvailable(context)) {
		    	 FDSDK.getInstance().onResult(0, "The network now is unavailable");
		    	 return;
		  }
	    
	      int type = extraData.getDataType();
	      // Only data types 2, 3 and 4 are forwarded; any other type is ignored without a result
	      // callback.
	      if(type == 2 || type == 3 || type == 4) {
	    	  GameRoleInfo roleInfo = new GameRoleInfo();
		      roleInfo.setServerID(extraData.getServerID() + ""); //区ID
		      roleInfo.setServerName(extraData.getServerName()); //区名称
		      roleInfo.setGameRoleName(extraData.getRoleName()); //角色名
		      roleInfo.setGameRoleID(extraData.getRoleID()); 
		      roleInfo.setGameUserLevel(extraData.getRoleLevel()); //角色等级 
		      roleInfo.setVipLevel(extraData.getVipLv() + ""); //vip 等级
		      roleInfo.setGameBalance(extraData.getMoneyNum() + "");
		      roleInfo.setPartyName((extraData.getUnionName() == null ? "无" : extraData.getUnionName()));
		      roleInfo.setRoleCreateTime(extraData.getCreateTime() + ""); // 角色创建时间
		      // 以下字段根据游戏设定具体值
		      roleInfo.setPartyId("0"); // 游戏公会ID
		      roleInfo.setGameRoleGender("无"); // 性别
		      roleInfo.setGameRolePower("无"); // 角色战力
		      roleInfo.setPartyRoleId("0"); // 角色所在公会的权限Id
		      roleInfo.setPartyRoleName("无"); // 角色所在公会的权限名称
		      roleInfo.setProfessionId("38"); // 角色职业id
		      roleInfo.setProfession("无"); // 角色职业名称
		      roleInfo.setFriendlist("无");
		      // 类型 2 为创建角色
		      User.getInstance().setGameRoleInfo(mContext, roleInfo, type == 2);
	      }
	      
	 }
	
	 /**
	  * 登出
	  */
	 public void logout() {
	   // The outcome is reported by mLogoutNotifier: code 8 and FDSDK.onLogout on success, or code
	   // 9 on failure.
	   log("logout()");
	   User.getInstance().logout(mContext);
	 }
	
	 /**
	  * 退出游戏
	  */
	 public void exit() {
		 log("exit()");
	     // When QuickSDK shows its own exit dialog, the exit is delegated and the process ends in
	     // mExitNotifier.onSuccess; otherwise a local confirmation dialog is shown.
	     if(QuickSDK.getInstance().isShowExitDialog()) {
	    	 Sdk.getInstance().exit(mContext);
	     } else {
	    	 // Confirming exits Sdk, finishes the FDSDK activity and ends the process; the cancel
	    	 // button has no listener, so it only dismisses the dialog.
	    	 new AlertDialog.Builder(mContext).setTitle("退出").setMessage("是否退出游戏?")
		          .setPositiveButton("确定", new DialogInterface.OnClickListener() {
		            @Override
		            public void onClick(DialogInterface dialog, int which) {
		              Sdk.getInstance().exit(mContext);
		              FDSDK.getInstance().getContext().finish();
		              System.exit(0);
		            }
		          }).setNegativeButton("取消", null).show();
	     }
	 }


	 /**
	  * On success, moves the state to StateInited, reports code 1 and an InitResult, then runs at
	  * most one deferred login. On failure, resets to StateDefault so initSDK can run again.
	  */
	 InitNotifier mInitNotifier = new InitNotifier() {
	    @Override
	    public void onSuccess() {
	    	log("qc sdk init success");
	        state = SDKState.StateInited;
	        FDSDK.getInstance().onResult(1, "qc sdk init success");
	        
	        FDSDK.getInstance().onInitResult(new InitResult(false));
	        if (loginAfterInit) {
	        	loginAfterInit = false;
	        	login(mContext);
	        }
	    }
	
	    @Override
	    public void onFailed(String message, String trace) {
	    	log("qc sdk init fail");
	    	state = SDKState.StateDefault;
	    	FDSDK.getInstance().onResult(2, "qc sdk init fail");
	    }
	 };

	
	 /**
	  * On success, builds a query-style string such as Token=abc&UserID=42&platformVersion=
	  * followed by FD_SDK_VERSION_NAME, reports code 4 and passes the string to onLoginResult. A
	  * null user reports nothing, and cancel and failure both report code 5.
	  */
	 LoginNotifier mLoginNotifier = new LoginNotifier() {
	    @Override
	    public void onSuccess(UserInfo userInfo) {
	      if (userInfo != null) {
	    	  String result = "Token=" + userInfo.getToken() + "&UserID=" + userInfo.getUID() + "&platformVersion=" + FDSDK.getInstance().getSDKParams().getString("FD_SDK_VERSION_NAME");
	    	  log("qc sdk login success. " + result);
	          FDSDK.getInstance().onResult(4, "qc sdk login success !");
	          FDSDK.getInstance().onLoginResult(result);
	      }
	    }
	
	    @Override
	    public void onCancel() {
	    	log("qc sdk login cancel.");
	        FDSDK.getInstance().onResult(5, "qc sdk init cancel.");
	    }
	
	    @Override
	    public void onFailed(String message, String trace) {
	      log("qc sdk login fail. message=" + message + ", trace=" + trace);
	      FDSDK.getInstance().onResult(5, "qc sdk init fail.");
	    }
	 };
	
	 LogoutNotifier mLogoutNotifier = new LogoutNotifier() {
	    @Override
	    public void onSuccess() {
	        log("qc sdk logout success.");
	        FDSDK.getInstance().onResult(8, "qc sdk logout success!");
	        FDSDK.getInstance().onLogout();
	    }
	
	    @Override
	    public void onFailed(String message, String trace) {
	    	log("qc sdk logout fail.");
	        FDSDK.getInstance().onResult(9, "qc sdk logout fail!");
	    }
	 };
	
	 /**
	  * Caches the new account instead of reporting a login and signals a logout with code 8; the
	  * following login call replays the cached user. Failure and cancel only log.
	  */
	 SwitchAccountNotifier mSwitchAccountNotifier = new SwitchAccountNotifier() {     
	    @Override
	    public void onSuccess(UserInfo userInfo) {
	      if (userInfo != null) {
	    	 log("qc sdk switch account success.");
	         QCSDK.this.userInfo = userInfo;
	         FDSDK.getInstance().onResult(8, "qc sdk switch account success.");
	         FDSDK.getInstance().onLogout();
	      }
	    }
	
	    @Override
	    public void onFailed(String message, String trace) {
	    	log("qc sdk switch account fail.");
	    }
	
	    @Override
	    public void onCancel() {
	    	log("qc sdk switch account cancel.");
	    }
	 };
	
	 /**
	  * Success reports code 10 and a PayResult built with no arguments; the SDK and CP order ids
	  * are only logged. Cancel and failure share code 11.
	  */
	 PayNotifier mPayNotifier = new PayNotifier() {
	    @Override
	    public void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams) {
	    	log("qc sdk payment success. sdkOrderID=" 
	                + sdkOrderID
	                + ", cpOrderID=" + cpOrderID
	                + ", extrasParams=" + extrasParams);
	    	 
	        FDSDK.getInstance().onResult(10, "qc sdk pay success.");
	   	 
	        FDSDK.getInstance().onPayResult(new PayResult());
	    }
	
	    @Override
	    public void onCancel(String cpOrderID) {
	    	log("qc sdk payment cancel. cpOrderID=" + cpOrderID);
	    	FDSDK.getInstance().onResult(11, "qc sdk pay cancel.");
	    }
	
	    @Override
	    public void onFailed(String cpOrderID, String message, String trace) {
	    	log("qc sdk payment fail. cpOrderID=" 
	                + cpOrderID
	                + ", message=" + message
	                + ", trace=" + trace);
	    	FDSDK.getInstance().onResult(11, "qc sdk pay fail.");
	    }
	 };
	
	 /**
	  * Exit success finishes the FDSDK activity and ends the process with System.exit(0); failure
	  * only logs, so the game keeps running.
	  */
	 ExitNotifier mExitNotifier = new ExitNotifier() {     
	    @Override
	    public void onSuccess() {
	   	   log("qc sdk 执行退出成功回调");
	   	   FDSDK.getInstance().getContext().finish();
	       System.exit(0);
	    }
	
	    @Override
	    public void onFailed(String message, String trace) {
	   	   log("qc sdk 执行退出失败回调");
	    }
	 };
	
	 /**
	  * Registers all six notifiers on QuickSDK through chained setters; initSDK calls this before
	  * Sdk.init.
	  */
	 private void initQkNotifiers() {
	    QuickSDK.getInstance()
	    .setInitNotifier(mInitNotifier)
	    .setLoginNotifier(mLoginNotifier)
	    .setLogoutNotifier(mLogoutNotifier)
	    .setSwitchAccountNotifier(mSwitchAccountNotifier)
	    .setPayNotifier(mPayNotifier)
	    .setExitNotifier(mExitNotifier);
	 }

	 /**
	  * Writes verbose logs under the tag FDSDK_QCSDK only when isLog is set, so the log call at
	  * the start of a first initSDK, which runs before parseSDKParams, is dropped.
	  */
	 private void log(String msg) {
	    if (isLog) {
	      Log.v("FDSDK_QCSDK", msg);
	    }
	 }

	 /**
	  * Compares enum ordinals, so it is true for StateInited, StateLogin and StateLogined and
	  * false for StateDefault and StateIniting.
	  */
	 public boolean isInited() {
	    return state.ordinal() >= SDKState.StateInited.ordinal();
	 }

}
