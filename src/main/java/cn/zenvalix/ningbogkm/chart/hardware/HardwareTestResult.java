/*
 * Hosts four period charts as pages of a bottom tab view and closes itself on Back or the Up
 * button. onCreate builds fragments, tab texts and icons in one order and passes them to
 * addItemViews together, so their positions must stay aligned; the day, week and month fragments
 * each start their own request when their view is created.
 */
package cn.zenvalix.ningbogkm.chart.hardware;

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

/**
 * 柱状图
 *
 */
public class HardwareTestResult extends FragmentActivity {

	private AbBottomTabView mBottomTabView = null;
	private List<Drawable> tabDrawables = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.hardware_test_result);

		mBottomTabView = findViewById(R.id.mBottomTabView);
		// With a limit of one, the pager keeps a neighbouring page loaded on each side, so a
		// neighbour may start its request before its tab is shown.
		mBottomTabView.getViewPager().setOffscreenPageLimit(1);

		Fragment page1 = new HardwareDayFragment();
		Fragment page2 = new HardwareWeekFragment();
		Fragment page3 = new HardwareMonthFragment();
		Fragment page4 = new HardwareYearFragment();

		List<Fragment> mFragments = new ArrayList<Fragment>();
		mFragments.add(page1);
		mFragments.add(page2);
		mFragments.add(page3);
		mFragments.add(page4);

		List<String> tabTexts = new ArrayList<String>();
		tabTexts.add("日");
		tabTexts.add("周");
		tabTexts.add("月");
		tabTexts.add("年");

		mBottomTabView.setTabTextColor(Color.BLACK);
		mBottomTabView.setTabSelectColor(Color.rgb(155, 190, 79));
		mBottomTabView.setTabBackgroundColor(Color.rgb(230, 230, 230));

		// Eight icons for four tabs, added in pairs that share a base name.
		tabDrawables = new ArrayList<Drawable>();
		tabDrawables.add(getResources().getDrawable(R.drawable.home4800));
		tabDrawables.add(getResources().getDrawable(R.drawable.home4801));
		tabDrawables.add(getResources().getDrawable(R.drawable.check4800));
		tabDrawables.add(getResources().getDrawable(R.drawable.check4801));
		tabDrawables.add(getResources().getDrawable(R.drawable.store4800));
		tabDrawables.add(getResources().getDrawable(R.drawable.store4801));
		tabDrawables.add(getResources().getDrawable(R.drawable.more4800));
		tabDrawables.add(getResources().getDrawable(R.drawable.more4801));

		mBottomTabView.addItemViews(tabTexts, mFragments, tabDrawables);
		mBottomTabView.setTabPadding(2, 2, 2, 2);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// Returning true marks the Up item handled; other items fall through to the default.
		case android.R.id.home:
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		// Returning true consumes Back after finish, so the default handling does not run as well.
		case KeyEvent.KEYCODE_BACK:
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
