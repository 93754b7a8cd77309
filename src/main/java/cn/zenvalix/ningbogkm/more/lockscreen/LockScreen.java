/*
 * Reads a usage time and a rest time (minutes and seconds, defaulting to 40:00 and 10:00) and runs
 * a background countdown. During its rest phase, the countdown launches LockActivity whenever the
 * screen is turned on. ScreenObserver callbacks on the UI thread set the volatile screen flags
 * that the timer thread reads. TimerSetting starts the thread on its first call, and later calls
 * ask the running loop to restart its count. onDestroy interrupts the thread and stops the
 * observer.
 */
package cn.zenvalix.ningbogkm.more.lockscreen;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import cn.zenvalix.ningbogkm.R;

@SuppressLint("NewApi")
public class LockScreen extends Activity {
	
	private String TAG = "ScreenObserverActivity";
	
	// 屏幕状态监听工具
	private ScreenObserver mScreenObserver;
	/**
	 * Fetched in onCreate and used by onTouchEvent to hide the keyboard; it stays null before
	 * onCreate.
	 */
	private InputMethodManager manager = null;
	
	// 计时线程也读写这些标志
	volatile boolean onScreenOff;
	/**
	 * Stays true from the last screen-on callback until either the screen goes off or the rest
	 * loop consumes it, so a turn-on that happened before the rest phase can trigger a launch as
	 * soon as that phase starts.
	 */
	volatile boolean onScreenOn;
	/**
	 * Raised by TimerSetting once the thread is running. At the end of each pass the loop resets
	 * its count to the new setTime and clears the flag.
	 */
	volatile boolean timerSettingUpdate = false;
	
	boolean screenOff = false;
	boolean timerStarted = false;
	
	Thread threadtimer;//定时器线程
	int setTime;//定时器设置的使用时间
	int restTime; //休息时间
	EditText lockScreenRestMinute;
	EditText lockScreenRestSecond;
	EditText lockScreenSetMinute;
	EditText lockScreenSetSecond;

	/**
	 * The no-argument Handler binds to the Looper of the thread that builds the activity, the UI
	 * thread. So the timer thread's message results in startActivity running on the UI thread.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:

				Log.e("ssss", "Here?????????????????");
				
				  Intent intent = new Intent(); 
				  intent.setClass(LockScreen.this, LockActivity.class);
				  startActivity(intent);
				 
				break;
			}
		}
	};

  
	 //定时器 
		Runnable runnable = new Runnable() { 
			 public void run() { 
		  
	try { 
		  // Counts down setTime seconds, one per second. While the screen is off the count keeps
		  // resetting to setTime, so only time with the screen on is used up. The count stops once
		  // the screen is left (onDestroy interrupts the thread).
		  for (int i = setTime; i > 0 && !Thread.currentThread().isInterrupted(); i--) {
	    	//如果手机息屏
	    	if(onScreenOff){
	    	     // Assigning setTime and then applying the loop's i-- leaves i at setTime-1 when
	    	     // the screen comes back on. Counting therefore restarts from near the beginning.
	    	     i = setTime;
	    			}else {
	    			//如果手机没有息屏
	     if(i == 3){
	     	// The rest phase starts when i reaches 3, after the passes for setTime down to 4 have
	     	// each slept one second. With setTime 2400, that is 2397 seconds of screen-on time. A
	     	// setTime below 3 never reaches this branch.
	     	for(int k = restTime; k > 0; k--){
	     		System.out.println(onScreenOn);
	     		// A turn-on posts message 1 and clears the flag without sleeping, so that k step
	     		// passes at once; any other step waits one second. The rest phase therefore lasts
	     		// at most restTime seconds, for example 600 for 10:00.
	     		if(onScreenOn){//按下亮屏
	     			 Message message = new Message(); 
	     			message.what = 1;
	     			handler.sendMessage(message);
	     			onScreenOn = false;
	     			
	     		}else{
	     			Thread.sleep(1000);
	     			System.out.println(k);
	     		}
	     	}
	     }
	     
	     // At i == 1 the pass neither sleeps nor changes i, so the following i-- ends the loop
	     // unless a settings update resets it. For example, setTime 5 sleeps at i = 5, 4, 3 and 2,
	     // then exits.
	     if(i == 1){   
	     		i = 1;
	    	 }else{
     			    Thread.sleep(1000);
     			    System.out.println(i);
	    	 }
	      }

	     if(timerSettingUpdate){
	    	 i = setTime;
	    	 timerSettingUpdate = false;
	     }

	    } 
		     
		    System.out.println("Here!!!!!!!!!!!!!");
			Log.e("ssss", "Close");
							
		} catch (InterruptedException e) {
		e.printStackTrace(); 
		} 
			 }

			      };


	
	@Override
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lockscreen);
		
		// 失去焦点时，让输入法自动隐藏
				manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

		lockScreenRestMinute = findViewById(R.id.lockscreen_rest_minute);
		lockScreenRestSecond = findViewById(R.id.lockscreen_rest_second);
		lockScreenSetMinute = findViewById(R.id.lockscreen_set_minute);
		lockScreenSetSecond = findViewById(R.id.lockscreen_set_second);

		lockScreenRestMinute.setText("10");
		lockScreenRestSecond.setText("00");
		lockScreenSetMinute.setText("40");
		lockScreenSetSecond.setText("00");


		mScreenObserver = new ScreenObserver(this);
		mScreenObserver
				.requestScreenStateUpdate(new ScreenObserver.ScreenStateListener() {
					@Override
					public void onScreenOn() {
						onScreenOn = true;
						onScreenOff= false;
						doSomethingOnScreenOn();
					}

					@Override
					public void onScreenOff() {
						onScreenOn = false;
						onScreenOff = true;
						doSomethingOnScreenOff();
					}
				});
		

		
		// 标题栏显示返回按钮
		getActionBar().setDisplayHomeAsUpEnabled(true);
		
	}
	
	/**
	 * The first call reads the fields and starts the thread. Later calls store the new values and
	 * raise timerSettingUpdate so the running loop picks them up.
	 */
	public void TimerSetting(View view){

		
			if(timerStarted){
							
				readTimeSettingData();
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				timerSettingUpdate = true;
				
			}else{
				
				readTimeSettingData();
				//定时器线程 
				threadtimer = new Thread(runnable);
				threadtimer.start();
				timerStarted = true;
			}

		 
	}
	private void readTimeSettingData(){
	    //从面板上读取时间参数，进行设置
		Log.e(TAG, "Screen is on");
		int timerminute;//分；
		int timersecond;//秒；
		int timerminute_rest;//休息分；
		int timersecond_rest;//休息秒；

		//获取使用面板里的分钟秒数
		//存编辑框得到的string格式的数据
		String setminute = lockScreenSetMinute.getText().toString();
		String setsecond = lockScreenSetSecond.getText().toString();
		String restminute = lockScreenRestMinute.getText().toString();
		String restsecond = lockScreenRestSecond.getText().toString();
		
		// Blank or whitespace-only fields count as 0. Other non-numeric text makes Integer.parseInt
		// throw NumberFormatException.
		if (TextUtils.isEmpty(setminute)||setminute.trim().length()==0) {
			setminute = "0";//不输入默认为0
		}
		if (TextUtils.isEmpty(setsecond)||setsecond.trim().length()==0) {
			setsecond = "0";//不输入默认为0
		}
		timerminute = Integer.parseInt(setminute);
		timersecond = Integer.parseInt(setsecond);
		// For example, 40 and 00 give 40*60 + 0 = 2400 seconds, and a minute field of 1 with a
		// blank seconds field gives 60.
		setTime = timerminute * 60 + timersecond;
		
		if (TextUtils.isEmpty(restminute)||restminute.trim().length()==0) {
			restminute = "0";//不输入默认为0
		}
		if (TextUtils.isEmpty(restsecond)||restsecond.trim().length()==0) {
			restsecond = "0";//不输入默认为0
		}
		timerminute_rest = Integer.parseInt(restminute);
		timersecond_rest = Integer.parseInt(restsecond);

		restTime = timerminute_rest * 60 + timersecond_rest;
		System.out.println(restTime);
	}

	
	private void doSomethingOnScreenOn() {
		
		Log.e(TAG, "Screen is on");
		screenOff = false;
		
	}

	private void doSomethingOnScreenOff() {
		// 在这里可以添加，当屏幕关闭时你需要处理的事件
		// 释放资源、数据等等

		Log.e(TAG, "Screen is off");
		screenOff = true;
	}
	
	@Override
	protected void onDestroy() {
		// Screen-state callbacks and the timer thread stop here.
		super.onDestroy();
		// threadtimer is null if TimerSetting was never called. The interrupt makes a pending
		// Thread.sleep throw, which ends run through its catch.
		if (threadtimer != null) {
			threadtimer.interrupt();
		}
		// 我们可以选择在Activity销毁的时候移除它
		mScreenObserver.stopScreenStateUpdate();
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean retval;

		switch (item.getItemId()) {
		case android.R.id.home:
			// 返回上层
			finish();
			retval = true;
			break;
		default:
			retval = super.onOptionsItemSelected(item);
			break;
		}

		return retval;
	}
	/**
	 * Activity.onTouchEvent receives only touches that no view consumed. A press on blank space
	 * therefore hides the keyboard of the focused view before the default handling runs.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		System.out.println("ssssjjljbkhbk");
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (getCurrentFocus() != null
					&& getCurrentFocus().getWindowToken() != null) {
				manager.hideSoftInputFromWindow(getCurrentFocus()
						.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

			}
		}
		return super.onTouchEvent(event);
	}
}
