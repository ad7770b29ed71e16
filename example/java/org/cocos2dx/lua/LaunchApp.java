// Starts the app under Robolectric as Android's launcher would: the splash, then the game's activity
// that the splash opens, with the log on stdout. Run it with: mvn -B test -Dtest=LaunchApp
package org.cocos2dx.lua;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.bridevan.sdk.QCSplashActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

	@Test
	public void launch() throws Exception {
		// Sends Robolectric's captured log to stdout so the SDK and game lines show in the run.
		ShadowLog.stream = System.out;
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		QCSplashActivity splash = Robolectric.buildActivity(QCSplashActivity.class, main).setup().get();
		// Two seconds of main-looper time covers the splash's delayed post, after which it starts
		// the next activity.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		Intent next = shadowOf(splash).getNextStartedActivity();
		// Resolved by the class name in the intent the splash started, so the run follows whatever
		// the splash opens.
		Class<?> game = Class.forName(next.getComponent().getClassName());
		Robolectric.buildActivity(game.asSubclass(android.app.Activity.class), next).setup();
	}
}
