/*
 * Resolves the launcher activity from the manifest, starts it, then starts the first activity it
 * launched. It prints that activity's class and each shown text, with the hint in brackets when
 * the text is empty. It then expects Login on a fresh install.
 */
package cn.zenvalix.ningbogkm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import cn.zenvalix.ningbogkm.more.manager.Login;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start: the manifest's launcher activity, then the activity it opens, whose class and
 * texts are printed (README's start command runs this test).
 */
@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {

	@Test
	public void freshInstallStartsOnLogin() throws Exception {
		// The launch intent comes from the manifest's launcher entry, so the test follows whatever
		// activity is declared there.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("cn.zenvalix.ningbogkm");
		Activity welcome = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
		// The shadow records started activities instead of running them, so the next screen has to
		// be built by hand.
		Intent next = shadowOf(welcome).getNextStartedActivity();
		Activity screen = Robolectric.buildActivity(
				Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
		System.out.println(screen.getClass().getName());
		print(screen.getWindow().getDecorView());
		assertEquals(Login.class, screen.getClass());
	}

	private static void print(View view) {
		if (view instanceof TextView && view.isShown()) {
			TextView text = (TextView) view;
			// An empty EditText prints as its hint in brackets.
			System.out.println(text.getText().length() > 0 ? text.getText() : "[" + text.getHint() + "]");
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
