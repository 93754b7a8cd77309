/*
 * Hosts four chart pages (day, week, month, year) in a bottom tab view and closes itself on the
 * back key or the home action. onCreate builds the fragments, tab labels and tab drawables as
 * parallel lists, sets colours, and then passes all three lists to addItemViews, so their orders
 * must line up.
 */
package cn.zenvalix.ningbogkm.chart.software;

import android.app.Fragment;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.MenuItem;

import cn.zenvalix.ningbogkm.R;
import cn.zenvalix.ningbogkm.buttom_tab.AbBottomTabView;

import java.util.ArrayList;
import java.util.List;

public class SoftwareTestResult extends FragmentActivity {
	private AbBottomTabView mBottomTabView;
	private List<Drawable> tabDrawables = null;
		
	@Override  
    protected void onCreate(Bundle savedInstanceState) {  
        super.onCreate(savedInstanceState);  
        setContentView(R.layout.software_test_result);  
        this.mBottomTabView = findViewById(R.id.mBottomTabView1);  
        this.mBottomTabView.getViewPager().setOffscreenPageLimit(0);
        // 生成内容页面  
        SoftwareDayFragment page1= new SoftwareDayFragment();  
        // The fragments are listed day, week, month, year, the same order as the tab labels below.
        SoftwareWeekFragment page2= new SoftwareWeekFragment();
        SoftwareMonthFragment page3= new SoftwareMonthFragment();
        SoftwareYearFragment page4= new SoftwareYearFragment();
        List<Fragment> mFragments = new ArrayList<Fragment>();  
        mFragments.add(page1);  
        mFragments.add(page2);  
        mFragments.add(page3);
        mFragments.add(page4); 
          
        // 生成选项页面  
        List<String> tabTexts = new ArrayList<String>();  
        tabTexts.add("日");  
        tabTexts.add("周");  
        tabTexts.add("月");
        tabTexts.add("年");  
        // 设置显示的属性  
        this.mBottomTabView.setTabTextColor(Color.BLACK);  
        // The colours are set before addItemViews builds the tabs.
        this.mBottomTabView.setTabSelectColor(Color.rgb(155, 190, 79));  
        this.mBottomTabView.setTabBackgroundColor(Color.rgb(230, 230, 230));  
        // 设置选项图片  
        this.tabDrawables = new ArrayList<Drawable>();  
        // There are eight drawables, twice the number of tabs, listed in pairs that share a base
        // name and follow the tab order.
        this.tabDrawables.add(getResources().getDrawable(R.drawable.home4800));  
        this.tabDrawables.add(getResources().getDrawable(R.drawable.home4801));  
        this.tabDrawables.add(getResources().getDrawable(R.drawable.check4800));  
        this.tabDrawables.add(getResources().getDrawable(R.drawable.check4801));  
        this.tabDrawables.add(getResources().getDrawable(R.drawable.store4800));  
        this.tabDrawables.add(getResources().getDrawable(R.drawable.store4801));  
        this.tabDrawables.add(getResources().getDrawable(R.drawable.more4800));  
        this.tabDrawables.add(getResources().getDrawable(R.drawable.more4801));  
        this.mBottomTabView.addItemViews(tabTexts, mFragments, tabDrawables);  
        // 设置间距  
        this.mBottomTabView.setTabPadding(2, 2, 2, 2);  
    }
	
	/**
	 * The home action finishes the activity and reports the item handled; any other item is passed
	 * to the superclass.
	 */
	@Override 
	public boolean onOptionsItemSelected(MenuItem item)
	{
	       boolean result ;
	       switch (item.getItemId())
	            {
	            case android.R.id.home://返回
	            	finish();              
	                result = true;
		            break;           
		        default:
		        	result = super.onOptionsItemSelected(item);     
		            }
	        return result;
	}

	/**
	 * The back key finishes the activity directly and consumes the event; any other key goes to
	 * the superclass.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event){
		boolean result;
	   if(keyCode == KeyEvent.KEYCODE_BACK) {
		   finish();
		   result = true;
		   }
	   else{
		   result=super.onKeyDown(keyCode, event);
	   	   }
	   return result;
	}
}
