/*
 * Robolectric tests drive QCSDK and QCUser against the QuickSDK stubs and check two traces: what
 * the game's listener receives, recorded in results, and the log under the tag QuickSDK. setUp
 * clears both singletons, inits FDSDK with a bare activity and installs the recording listener, so
 * each test starts uninitialised. Most tests build a QCUser first, which runs init with the asset
 * config and gets an answer at once, so results begin with "result 1", "init".
 */
package com.bridevan.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.quicksdk.QuickSDK;
import com.quicksdk.entity.UserInfo;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.cocos2dx.lua.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class QCSDKTest {

	/**
	 * One string per listener call: "result <code>" for onResult, the login string itself, or a
	 * fixed word, so order and content are compared as one list.
	 */
	private final List<String> results = new ArrayList<>();
	private Activity activity;

	@Before
	public void setUp() throws Exception {
		// The instance fields are nulled by reflection so no init or login state carries between
		// tests; renaming either field breaks every test here.
		for (Class<?> singleton : new Class<?>[] { QCSDK.class, FDSDK.class }) {
			Field field = singleton.getDeclaredField("instance");
			field.setAccessible(true);
			field.set(null, null);
		}
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		FDSDK.getInstance().init(activity);
		FDSDK.getInstance().setSDKListener(new IFDSDKListener() {
			public void onResult(int code, String msg) { results.add("result " + code); }
			public void onInitResult(InitResult result) { results.add("init"); }
			public void onLoginResult(String result) { results.add(result); }
			public void onLogout() { results.add("logout"); }
			public void onPayResult(PayResult result) { results.add("pay"); }
		});
	}

	private static String quickSdkLog() {
		// Runs work posted to the main looper first, so posted calls are logged before reading.
		shadowOf(Looper.getMainLooper()).idle();
		StringBuilder log = new StringBuilder();
		// Robolectric keeps the log for the whole test, so each call returns every line so far,
		// not only new ones.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("QuickSDK")) {
			log.append(item.msg).append('\n');
		}
		return log.toString();
	}

	private static UserExtraData role(int type) {
		UserExtraData data = new UserExtraData();
		data.setDataType(type);
		data.setRoleName("role" + type);
		return data;
	}

	@Test
	public void initReportsSuccess() {
		new QCUser(activity);
		assertEquals(List.of("result 1", "init"), results);
	}

	@Test
	public void payIsRefusedBeforeInitAndAfterInitFailureAndInitCanBeRetried() {
		// Trace: pay before init gives 2; init with productCode alone fails in the stub and gives
		// 2; pay after that failure gives 2; adding productKey and init again gives 1 and init.
		QCSDK.getInstance().pay(activity, new PayParams());
		Properties params = new Properties();
		params.setProperty("productCode", "10001");
		QCSDK.getInstance().initSDK(activity, new SDKParams(params));
		QCSDK.getInstance().pay(activity, new PayParams());
		params.setProperty("productKey", "key");
		QCSDK.getInstance().initSDK(activity, new SDKParams(params));
		assertEquals(List.of("result 2", "result 2", "result 2", "result 1", "init"), results);
	}

	@Test
	public void loginAskedBeforeInitRunsOnceInited() {
		// Nothing is reported yet; the login waits and runs once QCUser's init succeeds, giving
		// result 1, init, then result 4 and the login string.
		QCSDK.getInstance().login(activity);
		assertTrue(results.isEmpty());
		new QCUser(activity);
		assertEquals("result 4", results.get(2));
		// The stub's uid is guest- plus eight UUID characters and its token a fresh UUID, hence
		// this pattern.
		assertTrue(results.get(3), results.get(3).matches("Token=[-0-9a-f]+&UserID=guest-\\w+&platformVersion=1.0.0"));
	}

	@Test
	public void loginCancelOrFailureReports5AndLogoutFailure9() {
		new QCUser(activity);
		// Calls the notifiers QCSDK set on the QuickSDK stub, as the channel would: login cancel
		// and failure both give 5, logout failure 9.
		QuickSDK.getInstance().loginNotifier.onCancel();
		QuickSDK.getInstance().loginNotifier.onFailed("failed", "");
		QuickSDK.getInstance().logoutNotifier.onFailed("failed", "");
		assertEquals(List.of("result 1", "init", "result 5", "result 5", "result 9"), results);
	}

	@Test
	public void noNetworkStopsLoginRoleDataAndPay() {
		QCUser user = new QCUser(activity);
		// With no active network, login, role data and pay each report 0 and never reach the stub,
		// whose log keeps only the init lines and onCreate.
		shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		user.login();
		user.submitExtraData(role(3));
		quickSdkLog();
		QCSDK.getInstance().pay(activity, new PayParams());
		assertEquals(List.of("result 1", "init", "result 0", "result 0", "result 0"), results);
		assertEquals("isLandScape=true\ninit productCode=10001\nonCreate\n", quickSdkLog());
	}

	@Test
	public void switchedAccountIsTheNextLogin() {
		QCUser user = new QCUser(activity);
		// A switch from the channel reports 8 and logout, and the next login returns u2 and t2
		// without calling the stub's login.
		QuickSDK.getInstance().switchAccountNotifier.onSuccess(new UserInfo("u2", "t2"));
		assertEquals(List.of("result 1", "init", "result 8", "logout"), results);
		user.login();
		assertEquals("Token=t2&UserID=u2&platformVersion=1.0.0", results.get(5));
		assertFalse(quickSdkLog().contains("login"));
	}

	@Test
	public void logoutReports8() {
		new QCUser(activity).logout();
		assertEquals(List.of("result 1", "init", "result 8", "logout"), results);
	}

	@Test
	public void roleDataOfTypes2To4ReachesQuickSdkOnTheMainThread() {
		QCUser user = new QCUser(activity);
		for (int type = 1; type <= 5; type++) {
			user.submitExtraData(role(type));
		}
		// Nothing is logged before the looper runs, so role data is posted to the main thread, not
		// sent inline.
		assertTrue(ShadowLog.getLogsForTag("QuickSDK").toString().indexOf("setGameRoleInfo") < 0);
		String log = quickSdkLog();
		// Type 2 goes as a new role and 3 not; the unset serverID and serverName show as 0 and
		// null.
		assertTrue(log.contains("true GameRoleInfo{serverID=0, serverName=null, gameRoleName=role2"));
		assertTrue(log.contains("false GameRoleInfo{serverID=0, serverName=null, gameRoleName=role3"));
		assertTrue(log.contains("role4") && !log.contains("role1") && !log.contains("role5"));
	}

	@Test
	public void paySendsAmountAndReportsEachOutcome() {
		new QCUser(activity);
		PayParams params = new PayParams();
		params.setOrderID("order1");
		params.setPrice(600);
		params.setBuyNum(2);
		QCSDK.getInstance().pay(activity, params);
		// 600 cents times buyNum 2 is 1200 cents, sent as amount 12.0.
		assertTrue(quickSdkLog().contains("pay OrderInfo{cpOrderID=order1, goodsName=null, count=2, amount=12.0"));
		// The stub's own failure and this cancel both give 11; success gives 10 then onPayResult.
		QuickSDK.getInstance().payNotifier.onCancel("order1");
		QuickSDK.getInstance().payNotifier.onSuccess("sdk1", "order1", "");
		assertEquals(List.of("result 1", "init", "result 11", "result 11", "result 10", "pay"), results);
	}

	@Test
	public void exitDialogCancelOnlyDismisses() {
		new QCUser(activity).exit();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The negative button must only close the dialog: no stub exit call and no finishing.
		assertEquals("退出", shadowOf(dialog).getTitle());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		assertFalse(quickSdkLog().contains("exit"));
		assertFalse(dialog.isShowing() || activity.isFinishing());
	}

	@Test
	public void supportedMethods() {
		QCUser user = new QCUser(activity);
		assertTrue(user.isSupportMethod("login") && user.isSupportMethod("logout") && user.isSupportMethod("exit")
				&& user.isSupportMethod("submitExtraData") && !user.isSupportMethod("pay"));
	}

	@Test
	public void gameLifecycleReachesQuickSdk() {
		// The real AppActivity is built, so its own onCreate inits FDSDK with itself and builds a
		// QCUser; its lifecycle then reaches the stub through FDSDK's activity callback.
		ActivityController<AppActivity> game = Robolectric.buildActivity(AppActivity.class).setup();
		Intent request = new Intent(activity, Activity.class);
		game.get().startActivityForResult(request, 7);
		shadowOf(game.get()).receiveResult(request, Activity.RESULT_OK, null);
		game.newIntent(new Intent("next")).pause().stop().restart();
		// The Sdk stub has no onBackPressed, so only the FDSDK_QCSDK tag shows the call arrived.
		game.get().onBackPressed();
		game.pause().stop().destroy();
		// Expected order: create, start, resume, the result for request 7 with RESULT_OK as -1,
		// the new intent, pause, stop, restart and start with no resume, then pause, stop,
		// destroy.
		assertTrue(quickSdkLog(), quickSdkLog().matches("(?s).*onCreate\n.*onStart\nonResume\n"
				+ "onActivityResult requestCode=7, resultCode=-1\nonNewIntent .*next.*\nonPause\nonStop\n"
				+ "onRestart\nonStart\nonPause\nonStop\nonDestroy\n"));
		assertTrue(ShadowLog.getLogsForTag("FDSDK_QCSDK").toString().contains("onBackPressed"));
	}

	@Test
	public void splashOpensTheGameAndFinishes() {
		QCSplashActivity splash = Robolectric.buildActivity(QCSplashActivity.class).setup().get();
		// Two seconds covers the stub splash's one-second delay before it starts AppActivity and
		// finishes.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(AppActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}
}
