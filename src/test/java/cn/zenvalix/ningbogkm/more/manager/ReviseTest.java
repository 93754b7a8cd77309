/*
 * Checks Revise's logout. The stored user's name fills the first field. 取消退出 closes the
 * confirmation and keeps the user active. 残忍退出 clears the active flag, keeps the name readable
 * through IsStaffReadUsername and opens Login.
 */
package cn.zenvalix.ningbogkm.more.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import cn.zenvalix.ningbogkm.Data.DatabaseManager;
import cn.zenvalix.ningbogkm.R;
import cn.zenvalix.ningbogkm.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ReviseTest {

	@Test
	public void logoutLeavesNobodyActiveAndOpensLogin() {
		DatabaseManager databasemanager = new DatabaseManager();
		// Written through the application context before Revise is built, so Revise finds the user
		// when it loads.
		databasemanager.WriteDatabaseUser(RuntimeEnvironment.getApplication(), "alice", "secret");
		Revise revise = Robolectric.buildActivity(Revise.class).setup().get();
		assertEquals("alice", ((EditText) revise.findViewById(R.id.revise_EditText1)).getText().toString());

		Ui.click(revise, "退出登录");
		Ui.clickDialog("取消退出");
		assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertTrue(databasemanager.readIsActive(revise));
		assertNull(shadowOf(revise).getNextStartedActivity());

		Ui.click(revise, "退出登录");
		Ui.clickDialog("残忍退出");
		assertFalse(databasemanager.readIsActive(revise));
		// The user's name stays stored after logout even though nobody is active.
		assertEquals("alice", databasemanager.IsStaffReadUsername(revise));
		assertEquals(Login.class.getName(), shadowOf(revise).getNextStartedActivity().getComponent().getClassName());
	}
}
