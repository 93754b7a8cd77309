/*
 * Has no screen of its own. On create it locks the device at once if AdminReceiver is an active
 * device admin. Otherwise it opens the system screen that asks the user to enable that admin.
 */
package cn.zenvalix.ningbogkm.more.lockscreen;

import android.app.Activity;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * 休息时间亮屏时打开：AdminReceiver已激活则锁屏，否则请用户激活设备管理器
 */
public class LockActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DevicePolicyManager policyManager = (DevicePolicyManager) getSystemService(Context.DEVICE_POLICY_SERVICE);
		ComponentName adminReceiver = new ComponentName(this, AdminReceiver.class);
		if (policyManager.isAdminActive(adminReceiver)) {
			policyManager.lockNow();
		} else {
			Intent intent = new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
			intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, adminReceiver);
			startActivity(intent);
		}
		// Finishing in both branches means the activity never stays open; the admin prompt started
		// above is its own activity and stays up.
		finish();
	}
}
