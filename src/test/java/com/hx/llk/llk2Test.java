/*
 * Robolectric tests that start llk2 through the app's own launcher intent and check its startup
 * state and its pay results. launch() resolves the launcher intent, checks that it names llk2, and
 * builds that activity. pay() calls ExJniHelper.showSDKPay and then idles the main looper, so
 * anything posted to the main thread runs before the latest toast text is compared. buysItem
 * relies on the stub Purchase singleton, whose orders fail until setPaid(true) is called.
 */
package com.hx.llk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.WindowManager;

import mm.purchasesdk.Purchase;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.ExJniHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class llk2Test {
	private llk2 launch() {
		Context app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(llk2.class.getName(), intent.getComponent().getClassName());
		// setup() drives the activity through create, start, postCreate, resume and visible, so
		// onCreate's work is done before get() returns it.
		return Robolectric.buildActivity(llk2.class, intent).setup().get();
	}

	private void pay(int spId, String toast) {
		ExJniHelper.showSDKPay(2, spId);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(toast, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void launchesFromLauncher() {
		llk2 activity = launch();
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		assertNotNull(ExJniHelper.getHandler());
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
		assertTrue(ShadowLog.getLogsForTag("llk2").stream().anyMatch(log -> log.msg.startsWith("Init finish")));
	}

	@Test
	public void buysItem() {
		launch();
		// Before setPaid is called, the stub Purchase fails every order, so this first pay is
		// expected to toast failure.
		pay(0, "购买失败");
		Purchase.getInstance().setPaid(true);
		pay(1, "购买成功");
		pay(3, "购买失败");
	}
}
