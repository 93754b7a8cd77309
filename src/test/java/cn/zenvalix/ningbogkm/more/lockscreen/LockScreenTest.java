/*
 * Exercises LockScreen's use-and-rest timer and LockActivity. The timer reads its use and rest
 * times from four text fields. During the rest it starts LockActivity when the screen is on or
 * turns on, and destroying LockScreen stops it. LockActivity locks the device when AdminReceiver
 * is an active device admin, asks for that right otherwise, and finishes in both cases.
 */
package cn.zenvalix.ningbogkm.more.lockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import cn.zenvalix.ningbogkm.R;
import cn.zenvalix.ningbogkm.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {

	/**
	 * The controller is kept so a test can take the activity through pause, stop and destroy.
	 */
	private final ActivityController<LockScreen> controller = Robolectric.buildActivity(LockScreen.class).setup();
	private final LockScreen lockScreen = controller.get();

	private void set(int id, String text) {
		((EditText) lockScreen.findViewById(id)).setText(text);
	}

	/**
	 * Minutes are left blank, so each time is whole seconds; for example "3" and "6" give 3 s of
	 * use and 6 s of rest.
	 */
	private void startTimer(String useSeconds, String restSeconds) {
		set(R.id.lockscreen_set_minute, "");
		set(R.id.lockscreen_set_second, useSeconds);
		set(R.id.lockscreen_rest_minute, "");
		set(R.id.lockscreen_rest_second, restSeconds);
		Ui.click(lockScreen, "开始计时");
	}

	/**
	 * Consumes the next started intent and returns true only if it targets LockActivity, false if
	 * nothing started.
	 */
	private boolean lockActivityStarted() {
		Intent next = shadowOf(lockScreen).getNextStartedActivity();
		return next != null && next.getComponent().getClassName().equals(LockActivity.class.getName());
	}

	@Test
	public void screenOnDuringTheRestOpensLockActivity() throws Exception {
		startTimer("3", "6");
		// the rest begins at once, with the screen already on
		Ui.await(this::lockActivityStarted);
		// For the next 1.2 s of the rest, with no new screen-on event, nothing more may be
		// started.
		Thread.sleep(1200);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(lockScreen).getNextStartedActivity());
		// A screen-on broadcast during the rest starts LockActivity again.
		lockScreen.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
		Ui.await(this::lockActivityStarted);
	}

	@Test
	public void leavingTheScreenStopsTheTimer() throws Exception {
		startTimer("4", "6");
		// The rest would have begun a second later; destroying the activity must cancel the timer.
		controller.pause().stop().destroy();
		// the rest would begin a second later, with the screen still on
		Thread.sleep(2000);
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(lockActivityStarted());
	}

	@Test
	public void blankFieldsCountAsZero() {
		startTimer("7", "");
		// "7" seconds with blank minutes gives 7, and the blank rest gives 0.
		assertEquals(7, lockScreen.setTime);
		assertEquals(0, lockScreen.restTime);
	}

	@Test
	public void lockActivityLocksWhenTheAdminIsActiveElseAsksForIt() {
		LockActivity ask = Robolectric.buildActivity(LockActivity.class).setup().get();
		// With no active admin, the activity requests device-admin rights for AdminReceiver.
		Intent request = shadowOf(ask).getNextStartedActivity();
		assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, request.getAction());
		ComponentName admin = new ComponentName(ask, AdminReceiver.class);
		assertEquals(admin, request.getParcelableExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN));
		assertTrue(ask.isFinishing());

		// Marks AdminReceiver active in the shadow DevicePolicyManager, so the next LockActivity
		// locks instead of asking.
		shadowOf((DevicePolicyManager) ask.getSystemService(Context.DEVICE_POLICY_SERVICE)).setActiveAdmin(admin);
		LockActivity lock = Robolectric.buildActivity(LockActivity.class).setup().get();
		assertTrue(((KeyguardManager) lock.getSystemService(Context.KEYGUARD_SERVICE)).isKeyguardLocked());
		assertNull(shadowOf(lock).getNextStartedActivity());
		assertTrue(lock.isFinishing());
	}
}
