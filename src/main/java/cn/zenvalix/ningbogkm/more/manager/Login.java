/*
 * Checks that the username and password are not empty, showing a toast for the first empty one.
 * Otherwise it writes the pair through DatabaseManager and opens TabActivity. DatabaseManagerTest
 * shows that this write makes the user the single active one and stores the password in a changed
 * form.
 */
package cn.zenvalix.ningbogkm.more.manager;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import cn.zenvalix.ningbogkm.Data.DatabaseManager;
import cn.zenvalix.ningbogkm.R;
import cn.zenvalix.ningbogkm.fragment.TabActivity;

/**
 * 登录：本地登录，用户名和密码写入数据库并成为在线用户
 */
public class Login extends Activity {
	private EditText userNameEditText;
	private EditText passwordEditText;
	private DatabaseManager databasemanager = new DatabaseManager();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login);
		userNameEditText = findViewById(R.id.login_EditText1);
		passwordEditText = findViewById(R.id.login_EditText2);
	}

	/**
	 * 登录按钮
	 */
	public void MoreLogin(View view) {
		String username = userNameEditText.getText().toString();
		String password = passwordEditText.getText().toString();
		if (TextUtils.isEmpty(username)) {
			Toast.makeText(this, R.string.please_enter_username, Toast.LENGTH_SHORT).show();
		} else if (TextUtils.isEmpty(password)) {
			Toast.makeText(this, R.string.please_enter_password, Toast.LENGTH_SHORT).show();
		} else {
			// Writing the user to the database is the whole login; no server is contacted.
			databasemanager.WriteDatabaseUser(this, username, password);
			Intent intent = new Intent();
			intent.setClass(this, TabActivity.class);
			startActivity(intent);
			// Finishing removes the login screen, so Back from TabActivity does not return to it.
			finish();
		}
	}
}
