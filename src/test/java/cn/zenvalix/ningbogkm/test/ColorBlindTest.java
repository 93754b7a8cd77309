/*
 * Checks ColorBlind's eight-question test. answer clicks the buttons in order, and the pattern of
 * answers decides which result message the final dialog shows. After a normal result the screen is
 * back at its first question, and 确定 opens TabActivity.
 */
package cn.zenvalix.ningbogkm.test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Button;
import android.widget.ImageView;

import cn.zenvalix.ningbogkm.R;
import cn.zenvalix.ningbogkm.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ColorBlindTest {

	/**
	 * Answer n, from 1 to 3, clicks BUTTONS[n - 1].
	 */
	private static final int[] BUTTONS = { R.id.colorblind_button1, R.id.colorblind_button2, R.id.colorblind_button3 };

	private final ColorBlind test = Robolectric.buildActivity(ColorBlind.class).setup().get();

	/** Answers the eight questions with the given buttons (1 to 3, 4 for 看不清) and returns the result. */
	private String answer(int... buttons) {
		for (int button : buttons) {
			if (button == 4) {
				Ui.click(test, "看不清");
			} else {
				test.findViewById(BUTTONS[button - 1]).performClick();
			}
		}
		return Ui.dialogMessage();
	}

	@Test
	public void theNormalPatternGivesTheNormalResultAndOkOpensTheTabs() {
		assertEquals("你的视力状况正常，谢谢使用", answer(3, 1, 1, 1, 1, 1, 3, 3));
		// The question counter, the image level and the third button's text all show the first
		// question again.
		assertEquals(0, test.i);
		assertEquals(0, ((ImageView) test.findViewById(R.id.colorblind_imageView1)).getDrawable().getLevel());
		assertEquals("2", ((Button) test.findViewById(R.id.colorblind_button3)).getText().toString());
		Ui.clickDialog("确定");
		assertEquals(".fragment.TabActivity", shadowOf(test).getNextStartedActivity().getComponent().getShortClassName());
	}

	@Test
	public void greenRedAndOtherPatternsGiveTheirResults() {
		assertEquals("绿色盲或色弱，详情请到正规医院检测", answer(1, 1, 1, 1, 1, 1, 1, 3));
		assertEquals("红色盲或色弱，详情请到正规医院检测", answer(2, 1, 1, 1, 1, 1, 2, 3));
		// Here 4 picks 看不清 for the middle questions.
		assertEquals("色觉异常，详情请到正规医院检测", answer(3, 4, 4, 4, 4, 4, 3, 3));
	}
}
