/*
 * Shows the suggestion layout with an up arrow in the action bar. Tapping that arrow finishes the
 * activity, and every other menu item goes to the default Activity handling.
 */
package cn.zenvalix.ningbogkm.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;

import cn.zenvalix.ningbogkm.R;

/**
 * 意见反馈
 */
public class Suggestion extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.suggestion);

		// 标题栏显示返回按钮
		getActionBar().setDisplayHomeAsUpEnabled(true);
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

}
