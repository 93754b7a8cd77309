/*
 * Startup screen that picks where the app goes first. It checks whether the database file exists,
 * then looks for an active user, and starts TabActivity if one is found or Login otherwise. When
 * the file is missing, opening the helper creates the database and its tables before Login is
 * shown.
 */
package cn.zenvalix.ningbogkm;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import cn.zenvalix.ningbogkm.Data.DBHelper;
import cn.zenvalix.ningbogkm.Data.fileClass;
import cn.zenvalix.ningbogkm.fragment.TabActivity;
import cn.zenvalix.ningbogkm.more.manager.Login;

public class Welcome extends FragmentActivity {
	private String username = null;
	private String password = null;
	boolean isActiveFlag = false;
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.welcome);
		initLogin();
	}

	public void initLogin() {
		boolean file_exist = false;
		fileClass myfiles = new fileClass();

		// 文件是否存在
		System.out.println("myfiles.fileIsExists(file_exist) = "
				+ myfiles.fileIsExists(file_exist));
		if (myfiles.fileIsExists(file_exist) == true) {
			// 已经存在数据库
			DBHelper helper = new DBHelper(this);
			SQLiteDatabase databaseread = helper.getReadableDatabase();
			Cursor c = databaseread.rawQuery(
					"select * from user where isActive = 1", null);
			// Any row with isActive = 1 sets the flag; username and password end up holding the
			// last such row, and password is the stored salt:hash string, not the typed password.
			while (c.moveToNext()) {
				Log.e("123", "?????????????????");
				isActiveFlag = true;
				username = c.getString(c.getColumnIndex("username"));
				password = c.getString(c.getColumnIndex("password"));
				String isActive = c.getString(c.getColumnIndex("isActive"));
				System.out.println("username = " + username);
				System.out.println("password = ******");
				System.out.println("isActive = " + isActive);
			}
			c.close();
			databaseread.close();
			if (isActiveFlag) {
				Intent intent = new Intent();
				intent.setClass(this, TabActivity.class);
				startActivity(intent);
			} else {
				Intent intent = new Intent();
				intent.setClass(this, Login.class);
				startActivity(intent);
			}
		} else {
			DBHelper helper = new DBHelper(this);
			// Opening the database here creates zenvaLix.db and runs DBHelper.onCreate, so the
			// next startup takes the branch above.
			SQLiteDatabase dbRead = helper.getReadableDatabase();

			Intent intent = new Intent();
			intent.setClass(this, Login.class);
			startActivity(intent);

			Log.e("ssssss", "Here Welcome");
			String sqlPath = dbRead.getPath();
			System.out.println("sqlPath " + sqlPath);
			dbRead.close();
			System.out.println("Home");
		}
	}

}
