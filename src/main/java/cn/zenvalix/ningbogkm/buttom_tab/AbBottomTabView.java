/*
 * Stacks a ViewPager, which fills the height left over, above a row of equal-width text tabs, and
 * keeps the two in step. A tap on a tab moves the pager to that page. A page change stores the
 * index in mSelected and recolors every tab through updateTabs. addItemViews builds the tabs and
 * installs FragmentAdapter, which adds, attaches and detaches android.app.Fragment pages inside
 * one transaction per pager update. Colors and icons are read again on each updateTabs call, so
 * the color setters work whether they are called before or after the items are added.
 */
package cn.zenvalix.ningbogkm.buttom_tab;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部tab：上面是页面的ViewPager，下面是一排tab。
 * 页面是android.app.Fragment，通过Activity的FragmentManager添加和显示。
 */
public class AbBottomTabView extends LinearLayout {

	/**
	 * The adapter adds pages into this pager's own id, so the pager is both the page area and the
	 * fragment container.
	 */
	private ViewPager mViewPager;
	private LinearLayout mTabLayout;
	/**
	 * One TextView per tab, in the order added; a tab's index here is also its page index.
	 */
	private List<TextView> mTabs = new ArrayList<TextView>();
	/**
	 * Flat icon list kept across calls: two entries per tab, normal then selected.
	 */
	private List<Drawable> mDrawables = new ArrayList<Drawable>();
	private int mTabTextColor;
	private int mTabSelectColor;
	/**
	 * Index of the highlighted tab; it starts at 0, so the first tab is highlighted before any
	 * page change.
	 */
	private int mSelected;

	public AbBottomTabView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		mViewPager = new ViewPager(context);
		// FragmentAdapter passes container.getId() to FragmentTransaction.add, so the pager needs
		// a real view id for the pages to find their container.
		mViewPager.setId(View.generateViewId());
		// A height of 0 with weight 1 gives the pager all the height the tab row does not take.
		addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		mTabLayout = new LinearLayout(context);
		addView(mTabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		// 滑动到某页时选中它的tab
		mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// Keeps mSelected in line with swipes as well as with tab taps, since a tap also
				// ends here through setCurrentItem.
				mSelected = position;
				updateTabs();
			}
		});
	}

	public ViewPager getViewPager() {
		return mViewPager;
	}

	public void setTabTextColor(int color) {
		mTabTextColor = color;
		updateTabs();
	}

	public void setTabSelectColor(int color) {
		mTabSelectColor = color;
		updateTabs();
	}

	public void setTabBackgroundColor(int color) {
		mTabLayout.setBackgroundColor(color);
	}

	public void setTabPadding(int left, int top, int right, int bottom) {
		for (TextView tab : mTabs) {
			tab.setPadding(left, top, right, bottom);
		}
	}

	/**
	 * drawables每个tab两张：2i为tab i的普通图标，2i+1为选中图标
	 */
	public void addItemViews(List<String> titles, List<Fragment> pages, List<Drawable> drawables) {
		mDrawables.addAll(drawables);
		for (int i = 0; i < titles.size(); i++) {
			// Numbering continues from the tabs already present, so a second call gives its first
			// tab the next index rather than 0; the click listener captures this value.
			final int position = mTabs.size();
			TextView tab = new TextView(getContext());
			tab.setText(titles.get(i));
			tab.setGravity(Gravity.CENTER);
			// 点击tab显示它的页面
			tab.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					mViewPager.setCurrentItem(position);
				}
			});
			mTabs.add(tab);
			// Width 0 with weight 1 splits the row evenly, e.g. four tabs get a quarter of the
			// width each.
			mTabLayout.addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		}
		// getContext() must be an Activity, or the cast throws ClassCastException. Each call
		// installs a new adapter over the pages given in that call.
		mViewPager.setAdapter(new FragmentAdapter(((Activity) getContext()).getFragmentManager(), pages));
		updateTabs();
	}

	private void updateTabs() {
		for (int i = 0; i < mTabs.size(); i++) {
			boolean selected = i == mSelected;
			mTabs.get(i).setTextColor(selected ? mTabSelectColor : mTabTextColor);
			// Tab i uses entry 2i, or 2i+1 when selected: selected tab 2 takes entry 5, unselected
			// entry 4.
			int drawable = 2 * i + (selected ? 1 : 0);
			// With too few drawables, a tab keeps whatever icon it had, e.g. no icon at all when
			// the list is empty.
			if (drawable < mDrawables.size()) {
				mTabs.get(i).setCompoundDrawablesWithIntrinsicBounds(null, mDrawables.get(drawable), null, null);
			}
		}
	}

	/**
	 * support-v4的FragmentPagerAdapter只接受support的Fragment，这里用android.app.FragmentManager
	 */
	private static class FragmentAdapter extends PagerAdapter {
		private final FragmentManager mManager;
		private final List<Fragment> mPages;
		/**
		 * One transaction is shared by every instantiateItem and destroyItem call of a pager
		 * update and is committed in finishUpdate.
		 */
		private FragmentTransaction mTransaction;

		FragmentAdapter(FragmentManager manager, List<Fragment> pages) {
			mManager = manager;
			mPages = pages;
		}

		@Override
		public int getCount() {
			return mPages.size();
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			Fragment page = mPages.get(position);
			if (mTransaction == null) {
				mTransaction = mManager.beginTransaction();
			}
			// A page detached when it left the pager stays added, so it is attached again rather
			// than added a second time.
			if (page.isAdded()) {
				mTransaction.attach(page);
			} else {
				mTransaction.add(container.getId(), page);
			}
			return page;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			if (mTransaction == null) {
				mTransaction = mManager.beginTransaction();
			}
			mTransaction.detach((Fragment) object);
		}

		@Override
		public void finishUpdate(ViewGroup container) {
			if (mTransaction != null) {
				// commitAllowingStateLoss does not throw if the activity has already saved its
				// state.
				mTransaction.commitAllowingStateLoss();
				// Clearing the field makes the next update begin a fresh transaction.
				mTransaction = null;
				// Running the commit now creates the fragment views before the pager matches them
				// in isViewFromObject.
				mManager.executePendingTransactions();
			}
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// The pager asks which child view belongs to a page; identity with the fragment's view
			// answers it.
			return ((Fragment) object).getView() == view;
		}
	}
}
