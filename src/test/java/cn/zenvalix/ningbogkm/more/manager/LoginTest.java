/*
 * Checks Login: a filled-in form marks the user active in DatabaseManager, opens TabActivity and
 * finishes. An empty user name or password shows its own toast and logs nobody in.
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
import cn.zenvalix.ningbogkm.fragment.TabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

	private final DatabaseManager databasemanager = new DatabaseManager();

	/**
	 * Each call builds a fresh Login activity, so a second call in one test starts from an empty
	 * form.
	 */
	private Login login(String username, String password) {
		Login login = Robolectric.buildActivity(Login.class).setup().get();
		((EditText) login.findViewById(R.id.login_EditText1)).setText(username);
		((EditText) login.findViewById(R.id.login_EditText2)).setText(password);
		Ui.click(login, "登录");
		return login;
	}

	@Test
	public void loginMakesTheUserActiveAndOpensTabs() {
		Login login = login("alice", "secret");
		assertEquals("alice", databasemanager.IsActiveReadUsername(login));
		assertEquals(TabActivity.class.getName(),
				shadowOf(login).getNextStartedActivity().getComponent().getClassName());
		assertTrue(login.isFinishing());
	}

	@Test
	public void anEmptyFieldShowsItsPromptAndLogsNobodyIn() {
		// The empty user name is checked here, the empty password on the next call.
		Login login = login("", "secret");
		assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
		login = login("alice", "");
		assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
		// Only the second activity is checked: nobody is active and no screen opens.
		assertFalse(databasemanager.readIsActive(login));
		assertNull(shadowOf(login).getNextStartedActivity());
	}
}
