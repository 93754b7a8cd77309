package cn.zenvalix.ningbogkm.test;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import cn.zenvalix.ningbogkm.R;
import cn.zenvalix.ningbogkm.fragment.TabActivity;

/**
 * An eight-question colour test: i is the index of the question on screen, and result[k] holds the
 * button (1–4) chosen for question k.
 */
public class ColorBlind extends Activity{
	//当前题号与每题的答案
	int i;
	/**
	 * Only indices 0–7 are filled and checked.
	 */
	int[] result = new int[10];
	
	/**
     * 初始化的色盲测试
     */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.colorblind_test);
		//开关Actionbar的返回键
		getActionBar().setDisplayHomeAsUpEnabled(true);
		//调用显示下图
		showQuestion();
	}
	/**
     * 设置导航条可以被点击
     */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()){
		//返回键
		case android.R.id.home:
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	/**
     * button点击事件
     * button1按下时，仅引用显示下图的方法，并加值
     */
	public void Buttonsss(View view){
		// nextQuestion advances i first, so i-1 is the question just answered. On question 0, pressing
		// this button makes i 1 and stores result[0] = 1.
		nextQuestion();
		result[i-1] = 1;
		result();
	}
	
	/**
     * button点击事件
     * button2按下时，仅引用显示下图的方法，并加值
     */
	public void Buttonaaa(View view){
		nextQuestion();
		result[i-1] = 2;
		result();
	}
	
	/**
     * button点击事件
     * button3按下时，仅引用显示下图的方法，并加值
     */
	public void ButtonDDD(View view){
		nextQuestion();
		result[i-1] = 3;
		result();
	}
	
	/**
     * button点击事件
     * button4按下时，仅引用显示下图的方法，并加值
     */
	public void ButtonFFF(View view){
		nextQuestion();
		result[i-1] = 4;
		result();
	}
	
	/**
     * 初始化的色盲测试，界面第一次显示的上图和按钮上的文字
     */
	public void showQuestion() {
        Resources res =getResources(); //Resource object to get image,string array
        String[] button1Texts= res.getStringArray(R.array.aaaa); 
        String[] button2Texts= res.getStringArray(R.array.cccc);
        String[] button3Texts= res.getStringArray(R.array.bbbb);
        ImageView imageview= findViewById(R.id.colorblind_imageView1); //To get the Imageview to set the image
        
        
        Button button1 = findViewById(R.id.colorblind_button1); //To get the button to set the text
        Button button2 = findViewById(R.id.colorblind_button2); //To get the button to set the text
        Button button3 = findViewById(R.id.colorblind_button3); //To get the button to set the text
        
        
        // The three string arrays are indexed by question number. nextQuestion also reads index 8, so
        // each array needs at least nine entries.
        button1.setText(button1Texts[i]);
        button2.setText(button2Texts[i]);
        button3.setText(button3Texts[i]);
        
        // Level i selects the picture for question i, so the drawable's levels must follow the
        // same numbering.
        imageview.setImageLevel(i); //set the image
	    
	}
	
	/**
     * 初始化的色盲测试，后续显示的上图
     */
	public void nextQuestion() {
        Resources res =getResources(); //Resource object to get image,string array
        String[] button1Texts= res.getStringArray(R.array.aaaa); 
        String[] button2Texts= res.getStringArray(R.array.cccc);
        String[] button3Texts= res.getStringArray(R.array.bbbb);
        // i is at most 7 on entry, because result() resets it to 0 once it reaches 8. That keeps
        // result[i-1] within 0–7.
        if ( i < 8 ){ //show the next image and result
        	i++;
        }else{
        	i = 0;
        }
        
        ImageView imageview= findViewById(R.id.colorblind_imageView1); //To get the Imageview to set the image
        
        Button button1 = findViewById(R.id.colorblind_button1); //To get the button to set the text
        Button button2 = findViewById(R.id.colorblind_button2); //To get the button to set the text
        Button button3 = findViewById(R.id.colorblind_button3); //To get the button to set the text
        
        button1.setText(button1Texts[i]);
        button2.setText(button2Texts[i]);
        button3.setText(button3Texts[i]);
        
        imageview.setImageLevel(i); //set the image
	    
	}
	
	/**
     * 色盲测试的计算结果
     */
	public void result() {
		// i reaches 8 right after the eighth answer. Resetting it and redrawing the first question
		// restarts the test behind the dialog. result is not cleared, but a new round overwrites
		// all eight entries before the next check.
		if (i == 8) {
			i = 0;
			showQuestion();
			// The first matching branch wins: the exact normal pattern, then answer 1 on questions
			// 0 and 6, then answer 2 on both, then the remaining two branches with the same
			// message.
			if (        result[0] == 3 && 
						result[1] == 1 && 
						result[2] == 1 && 
						result[3] == 1 && 
						result[4] == 1 && 
						result[5] == 1 && 
						result[6] == 3 && 
						result[7] == 3 
						) {
				new AlertDialog.Builder(this).setTitle("检测结果").setIcon(null).setMessage("你的视力状况正常，谢谢使用").setPositiveButton
				("确定", new DialogInterface.OnClickListener() {
					// Pressing OK on any result dialog opens TabActivity.
					@Override
					public void onClick(DialogInterface dialog, int i) 
					{Intent intent = new Intent();
					intent.setClass(ColorBlind.this, TabActivity.class);
					startActivity(intent);
				}}).show();
			}else if
			(result[0] == 1 &&  result[6] ==1){
				new AlertDialog.Builder(this).setTitle("检测结果").setIcon(null).setMessage("绿色盲或色弱，详情请到正规医院检测").setPositiveButton
				("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int i) 
					{Intent intent = new Intent();
					intent.setClass(ColorBlind.this, TabActivity.class);
					startActivity(intent);
				}}).show();
			}else if
			(result[0] == 2 &&  result[6] ==2){
				new AlertDialog.Builder(this).setTitle("检测结果").setIcon(null).setMessage("红色盲或色弱，详情请到正规医院检测").setPositiveButton
				("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int i) 
					{Intent intent = new Intent();
					intent.setClass(ColorBlind.this, TabActivity.class);
					startActivity(intent);
				}}).show();
			}else if(
			result[0] != 1 && 
			result[0] != 2 && 
			result[1] != 2 && 
			result[2] != 2 && 
			result[3] != 2 && 
			result[4] != 2 && 
			result[5] != 2 && 
			result[6] != 2 &&
			result[6] != 1 &&
			result[7] != 1 ) {
				new AlertDialog.Builder(this).setTitle("检测结果").setIcon(null).setMessage("色觉异常，详情请到正规医院检测").setPositiveButton
				("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int i) 
					{Intent intent = new Intent();
					intent.setClass(ColorBlind.this, TabActivity.class);
					startActivity(intent);
				}}).show();
			} else {
				new AlertDialog.Builder(this).setTitle("检测结果").setIcon(null).setMessage("色觉异常，详情请到正规医院检测").setPositiveButton
				("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int i) 
					{Intent intent = new Intent();
					intent.setClass(ColorBlind.this, TabActivity.class);
					startActivity(intent);
				}}).show();
			}
    	}

	}
}
