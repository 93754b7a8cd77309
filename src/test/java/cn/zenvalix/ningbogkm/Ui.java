package cn.zenvalix.ningbogkm;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowAlertDialog;

/** Test helpers: taps by text, dialogs, and waits for worker threads. */
public final class Ui {

	private Ui() {
	}

	/** Taps the shown view whose text is the given one. */
	public static void click(Activity activity, String text) {
		click(activity.getWindow().getDecorView(), text);
	}

	/** Taps a button of the newest dialog. */
	public static void clickDialog(String text) {
		click(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), text);
	}

	private static void click(View root, String text) {
		View view = find(root, text);
		if (view == null) {
			fail("no view shows " + text);
		}
		// a touch on a text that takes no clicks goes to the view around it
		while (!view.isClickable() && view.getParent() instanceof View) {
			view = (View) view.getParent();
		}
		view.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The shown text view under root whose text is the given one, or null. */
	public static TextView find(View root, String text) {
		if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) {
			return (TextView) root;
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				TextView found = find(((ViewGroup) root).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** The message of the newest dialog, or null. */
	public static String dialogMessage() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		return dialog == null ? null : shadowOf(dialog).getMessage().toString();
	}

	/** Runs the main looper until the condition holds, for at most ten seconds. */
	public static void await(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 200; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			Thread.sleep(50);
		}
		fail("timed out");
	}
}
