/*
 * Shows the logged-in user's name, read through DatabaseManager, and a masked password in two
 * locked text fields, and offers a logout dialog. Confirming logout calls ResetIsStaff, then
 * SetIsStaff, then ResetIsActive on one shared DatabaseManager and opens Login. Cancelling only
 * closes the dialog. The action-bar home arrow and the back key both finish the activity, and
 * touching the screen hides the soft keyboard.
 */
package cn.zenvalix.ningbogkm.more.manager;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import cn.zenvalix.ningbogkm.Data.DatabaseManager;
import cn.zenvalix.ningbogkm.R;

public class Revise extends Activity{
	//建新对象
	private EditText userNameEditText;
	private EditText passwordEditText;
	/**
	 * One instance serves both the username lookup in onCreate and the three logout calls in the
	 * dialog listener.
	 */
	private DatabaseManager databasemanager = new DatabaseManager();
	/**
	 * Stays null until onCreate assigns it, so onTouchEvent depends on onCreate having run first.
	 */
	private InputMethodManager manager = null;


	/**
      * 初始化修改用户信息
      */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.revise);
		userNameEditText = this.findViewById(R.id.revise_EditText1);
		//读取在线用户 ,放入EditText里 
		 userNameEditText.setText(databasemanager.IsActiveReadUsername(this));
		//文本框不可编辑
		 userNameEditText.setFocusable(false);
		 // Clearing both focusable and enabled keeps the field from taking focus or being tapped
		 // into for editing.
		 userNameEditText.setEnabled(false);
		 // The stored password is never displayed; the field gets a fixed mask and is locked the
		 // same way as the name field.
		 passwordEditText = this.findViewById(R.id.revise_EditText2);
		//文本框不可编辑
		 passwordEditText.setText("*****");
		 passwordEditText.setFocusable(false);
		 passwordEditText.setEnabled(false);
		 //输入法管理器，用于隐藏键盘
		manager = (InputMethodManager) 
				getSystemService(INPUT_METHOD_SERVICE);
		//返回键
		getActionBar().setDisplayHomeAsUpEnabled(true);

	}

	/**
      * 退出监听,Revise主界面退出按钮
      */
	public void MoreLeave (View view){
		System.out.println("Leave");
		//显示一个对话框
		new AlertDialog.Builder(this)
		.setTitle("退出登录")
		.setIcon(null)
		.setMessage("退出之后用户信息将会被删除，"+"下次登陆需重新输入信息，确定要离开吗？？")
		.setPositiveButton("残忍退出", 
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int i) {
					//重置isstaff
					databasemanager.ResetIsStaff(Revise.this);
					//设置isstaff
					databasemanager.SetIsStaff(Revise.this);
					//重置在线状态
					databasemanager.ResetIsActive(Revise.this);
					//跳转到登录界面
					Intent intent = new Intent();
					// Revise is not finished here, so it stays on the back stack beneath Login.
					intent.setClass(Revise.this, Login.class);
					startActivity(intent);
				}
		})
		.setNegativeButton("取消退出", 
				new 
				DialogInterface.OnClickListener() {
					@Override
					public void onClick
					(DialogInterface dialog,
					int which) {
						//让对话框自动退出
						dialog.cancel();
					}
				})
		.create().show();
	}
	/**
     * 设置导航条可以被点击
     */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()){
	
		// This is the up arrow turned on by setDisplayHomeAsUpEnabled in onCreate.
		case android.R.id.home:
			finish();
			return true;
		}
		
	
		return super.onOptionsItemSelected(item);
	}
	
	/**
	    * 手指控制隐藏键盘 ^_^
		*/
		@Override
		public boolean onTouchEvent(MotionEvent event) {
			if(event.getAction() == MotionEvent.ACTION_DOWN){
			// With both fields unfocusable, getCurrentFocus can return null, and the check skips
			// the hide call in that case.
			if(getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
				manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);}
				//取决于隐藏的表现形式
				}
			//调用基类中的onTouchEvent,保留默认的逻辑
			return super.onTouchEvent(event);
				}
		/*
		 * 按返回键结束当前界面
		 */
		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			// Finishing here and returning true consumes the back key, so the default handling
			// does not also run.
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
				}
			return super.onKeyDown(keyCode, event);
		}

}
