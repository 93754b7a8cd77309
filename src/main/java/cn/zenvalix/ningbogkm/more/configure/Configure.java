/*
 * Reads a Wi-Fi name and password and requires both to be non-empty. It then posts them as JSON,
 * with the active user's name, to the device on a worker thread. The worker sets a Message code, 0
 * for HTTP 200 and 1 for anything else, and sends it to handler. handler runs on the main thread
 * and shows the result in a dialog.
 */
package cn.zenvalix.ningbogkm.more.configure;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import cn.zenvalix.ningbogkm.Data.DatabaseManager;
import cn.zenvalix.ningbogkm.R;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONObject;

/**
 * 设备配置：把Wi-Fi名称和密码连同在线用户名发给设备
 */
public class Configure extends Activity {
	private DatabaseManager databasemanager = new DatabaseManager();
	private EditText wifiNameEditText;
	private EditText wifiPasswordEditText;
	/**
	 * Set on the main thread before the worker starts; Thread.start makes these writes visible to
	 * the worker.
	 */
	private String wifiName;
	private String wifiPassword;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.configure);
		wifiNameEditText = findViewById(R.id.configure_editText1);
		wifiPasswordEditText = findViewById(R.id.configure_editText2);

		// 标题栏显示返回按钮
		getActionBar().setDisplayHomeAsUpEnabled(true);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * 配置按钮
	 */
	public void ConfigureDevice(View view) {
		wifiName = wifiNameEditText.getText().toString();
		wifiPassword = wifiPasswordEditText.getText().toString();
		if (TextUtils.isEmpty(wifiName)) {
			Toast.makeText(this, R.string.please_enter_wifi_name, Toast.LENGTH_SHORT).show();
		} else if (TextUtils.isEmpty(wifiPassword)) {
			Toast.makeText(this, R.string.please_enter_wifi_password, Toast.LENGTH_SHORT).show();
		} else {
			// Each tap that passes the checks starts a new thread, so repeated taps send repeated
			// requests.
			Thread t = new Thread(runnable);
			t.start();
		}
	}

	// 网络请求不能在主线程
	Runnable runnable = new Runnable() {
		@Override
		public void run() {
			Message message = new Message();
			try {
				HttpPost httpPost = new HttpPost("http://device.example/configure/");
				httpPost.addHeader("Content-Type", "application/json");
				JSONObject obj = new JSONObject();
				// The user name is read inside the worker, at send time, not when the button was
				// pressed.
				obj.put("user_name", databasemanager.IsActiveReadUsername(Configure.this));
				obj.put("wifi_name", wifiName);
				obj.put("wifi_password", wifiPassword);
				httpPost.setEntity(new StringEntity(obj.toString(), "UTF-8"));
				HttpResponse response = new DefaultHttpClient().execute(httpPost);
				// Only status 200 counts as success; any other status, including another 2xx,
				// gives code 1.
				message.what = response.getStatusLine().getStatusCode() == 200 ? 0 : 1;
			} catch (Exception e) {
				// Any failure, from building the JSON to the network call, gives the same code 1
				// as a bad status.
				message.what = 1;
			}
			// handler belongs to the main thread's looper because it is created with the activity,
			// so the dialog is built on the UI thread.
			handler.sendMessage(message);
		}
	};

	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Code 0 selects the success title and message; any other code selects the error pair.
			new AlertDialog.Builder(Configure.this)
					.setTitle(msg.what == 0 ? "配置成功" : "错误提示")
					.setMessage(msg.what == 0 ? "设备已收到Wi-Fi配置" : "连接不到设备，请检查手机网络连接")
					.setPositiveButton("确定", null).show();
		}
	};
}
