/*
 * Checks Configure's Wi-Fi form. With both fields filled, the name, the password and the active
 * user's name reach ResultsServer's configure endpoint as one JSON body. An empty field shows its
 * toast and sends nothing, and with no server running the error dialog appears. Results come back
 * off the main thread, so they are awaited with Ui.await.
 */
package cn.zenvalix.ningbogkm.more.configure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import cn.zenvalix.ningbogkm.Data.DatabaseManager;
import cn.zenvalix.ningbogkm.R;
import cn.zenvalix.ningbogkm.Ui;

import java.nio.file.Path;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.ResultsServer;

@RunWith(RobolectricTestRunner.class)
public class ConfigureTest {

	/**
	 * JUnit makes a new instance for each test, so each test gets a fresh activity.
	 */
	private final Configure configure = Robolectric.buildActivity(Configure.class).setup().get();

	private void send(String wifiName, String wifiPassword) {
		((EditText) configure.findViewById(R.id.configure_editText1)).setText(wifiName);
		((EditText) configure.findViewById(R.id.configure_editText2)).setText(wifiPassword);
		Ui.click(configure, "配置");
	}

	@Test
	public void theConfigurationReachesTheDeviceWithTheUsersName() throws Exception {
		new DatabaseManager().WriteDatabaseUser(configure, "alice", "secret");
		// The readings file does not exist; only the configure endpoint is used here.
		ResultsServer device = new ResultsServer(Path.of("target/no-readings"));
		device.start();
		try {
			send("home", "wifi-pass");
			Ui.await(() -> "设备已收到Wi-Fi配置".equals(Ui.dialogMessage()));
			JSONObject sent = new JSONObject(device.configurations.get(0));
			assertEquals("alice", sent.getString("user_name"));
			assertEquals("home", sent.getString("wifi_name"));
			assertEquals("wifi-pass", sent.getString("wifi_password"));
		} finally {
			device.stop();
		}
	}

	@Test
	public void anEmptyFieldShowsItsPromptAndSendsNothing() throws Exception {
		send("", "wifi-pass");
		assertEquals("请输入Wi-Fi名称", ShadowToast.getTextOfLatestToast());
		send("home", "");
		assertEquals("请输入Wi-Fi密码", ShadowToast.getTextOfLatestToast());
		// Waits, then runs pending main-thread work, so any dialog a send would post has appeared
		// before asserting there is none.
		Thread.sleep(500);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(Ui.dialogMessage());
		shadowOf(configure).clickMenuItem(android.R.id.home);
		assertTrue(configure.isFinishing());
	}

	@Test
	public void anUnreachableDeviceShowsTheError() throws Exception {
		send("home", "wifi-pass");
		// No server is started in this test, so the connection fails.
		Ui.await(() -> "连接不到设备，请检查手机网络连接".equals(Ui.dialogMessage()));
	}
}
