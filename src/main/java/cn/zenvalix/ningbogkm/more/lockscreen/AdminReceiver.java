/*
 * Subclasses DeviceAdminReceiver without overriding anything, so every callback keeps the base
 * class behaviour.
 */
package cn.zenvalix.ningbogkm.more.lockscreen;

import android.app.admin.DeviceAdminReceiver;

public class AdminReceiver extends DeviceAdminReceiver{

}
