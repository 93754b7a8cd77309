/*
 * Drives TabActivity's three bottom-tab pages and checks which activity each entry starts. It also
 * checks that entries gated on login ask for one first, that the tabs and the view pager stay in
 * step, and how Back and Instruction's up arrow behave. Entries are reached by their visible text
 * through Ui.click, and pages past the first are opened by clicking their tab text.
 */
package cn.zenvalix.ningbogkm.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.view.KeyEvent;

import cn.zenvalix.ningbogkm.Data.DatabaseManager;
import cn.zenvalix.ningbogkm.R;
import cn.zenvalix.ningbogkm.Ui;
import cn.zenvalix.ningbogkm.buttom_tab.AbBottomTabView;
import cn.zenvalix.ningbogkm.more.instruction.Instruction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class TabActivityTest {

	/**
	 * setup() takes the activity through create, start, resume and visible, so its views exist
	 * before any click.
	 */
	private TabActivity tabs() {
		return Robolectric.buildActivity(TabActivity.class).setup().get();
	}

	/**
	 * getNextStartedActivity removes the intent it returns, so each call sees only what this click
	 * started; if nothing started, the chained call throws. The short class name is relative to
	 * the app package, hence the leading dot.
	 */
	private static String opened(Activity activity, String entry) {
		Ui.click(activity, entry);
		return shadowOf(activity).getNextStartedActivity().getComponent().getShortClassName();
	}

	@Test
	public void eachPageOpensItsScreensWhenLoggedIn() {
		// An active user is written first so that no entry stops at the login dialog.
		new DatabaseManager().WriteDatabaseUser(RuntimeEnvironment.getApplication(), "alice", "secret");
		TabActivity tabs = tabs();
		assertEquals(".test.VisionTest", opened(tabs, "视力检测"));
		assertEquals(".test.ColorBlind", opened(tabs, "色觉检测"));
		Ui.click(tabs, "报告");
		assertEquals(".chart.software.SoftwareTestResult", opened(tabs, "视力检测报告"));
		assertEquals(".chart.hardware.HardwareTestResult", opened(tabs, "设备检测报告"));
		assertEquals(".fragment.Suggestion", opened(tabs, "意见反馈"));
		Ui.click(tabs, "更多");
		assertEquals(".more.configure.Configure", opened(tabs, "设备配置"));
		assertEquals(".more.lockscreen.LockScreen", opened(tabs, "锁屏提醒"));
		assertEquals(".more.instruction.Instruction", opened(tabs, "使用说明"));
		assertEquals(".more.manager.Revise", opened(tabs, "账号管理"));
	}

	@Test
	public void tabsAndPagesFollowEachOther() {
		TabActivity tabs = tabs();
		AbBottomTabView tabView = (AbBottomTabView) tabs.findViewById(R.id.mBottomTabView);
		Ui.click(tabs, "更多");
		// Pager items count from 0, so 更多 is item 2.
		assertEquals(2, tabView.getViewPager().getCurrentItem());
		// Moving the pager directly must still recolor the tabs: the selected 报告 turns rgb(155,
		// 190, 79) and the others go black.
		tabView.getViewPager().setCurrentItem(1);
		assertEquals(Color.rgb(155, 190, 79), Ui.find(tabView, "报告").getCurrentTextColor());
		assertEquals(Color.BLACK, Ui.find(tabView, "更多").getCurrentTextColor());
	}

	@Test
	public void gatedScreensOfferLoginWithoutOne() {
		TabActivity tabs = tabs();
		Ui.click(tabs, "报告");
		for (String entry : new String[] { "视力检测报告", "设备检测报告", "意见反馈" }) {
			Ui.click(tabs, entry);
			assertEquals("登陆之后方能查看，是否登录", Ui.dialogMessage());
			// Nothing may start until the dialog is answered.
			assertNull(shadowOf(tabs).getNextStartedActivity());
			Ui.clickDialog("是");
			assertEquals(".more.manager.Login", shadowOf(tabs).getNextStartedActivity().getComponent().getShortClassName());
		}
		Ui.click(tabs, "更多");
		Ui.click(tabs, "设备配置");
		assertEquals("配置设备需要先登录，是否登录", Ui.dialogMessage());
		// Declining closes the dialog without starting Login.
		Ui.clickDialog("否");
		assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertNull(shadowOf(tabs).getNextStartedActivity());
	}

	@Test
	public void backMovesTheTaskToTheBack() {
		TabActivity tabs = tabs();
		// onKeyDown returns true, so Back is consumed, and the activity moves to the back instead
		// of finishing.
		assertTrue(tabs.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertTrue(shadowOf(tabs).isTaskMovedToBack());
		assertFalse(tabs.isFinishing());
	}

	@Test
	public void instructionUpArrowCloses() {
		Instruction instruction = Robolectric.buildActivity(Instruction.class).setup().get();
		// android.R.id.home is the action bar's up arrow.
		shadowOf(instruction).clickMenuItem(android.R.id.home);
		assertTrue(instruction.isFinishing());
	}
}
