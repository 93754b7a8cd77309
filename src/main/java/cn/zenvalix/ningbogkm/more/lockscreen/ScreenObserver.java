/*
 * Forwards screen-on and screen-off broadcasts to one listener. requestScreenStateUpdate registers
 * the receiver and reports the current state at once. stopScreenStateUpdate unregisters it, and
 * unregistering a receiver that was never registered throws IllegalArgumentException.
 */
package cn.zenvalix.ningbogkm.more.lockscreen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;

/**
 * 屏幕状态监听：亮屏、息屏
 */
public class ScreenObserver {

	private Context mContext;
	/**
	 * Set before the receiver is registered, since onReceive calls it without a null check.
	 */
	private ScreenStateListener mScreenStateListener;
	private BroadcastReceiver mScreenReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
				mScreenStateListener.onScreenOn();
			} else if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
				mScreenStateListener.onScreenOff();
			}
		}
	};

	public interface ScreenStateListener {
		void onScreenOn();

		void onScreenOff();
	}

	public ScreenObserver(Context context) {
		mContext = context;
	}

	/**
	 * 注册亮屏、息屏广播，并立即告知当前屏幕状态
	 */
	public void requestScreenStateUpdate(ScreenStateListener listener) {
		// A second call replaces the listener; the same receiver object is registered again.
		mScreenStateListener = listener;
		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_SCREEN_ON);
		filter.addAction(Intent.ACTION_SCREEN_OFF);
		mContext.registerReceiver(mScreenReceiver, filter);
		PowerManager manager = (PowerManager) mContext.getSystemService(Context.POWER_SERVICE);
		// isInteractive gives the state at registration, so the listener gets a first call without
		// waiting for the next broadcast.
		if (manager.isInteractive()) {
			mScreenStateListener.onScreenOn();
		} else {
			mScreenStateListener.onScreenOff();
		}
	}

	public void stopScreenStateUpdate() {
		mContext.unregisterReceiver(mScreenReceiver);
	}
}
