/*
 * Shows the instructions layout with an Up arrow in the action bar; choosing it finishes the
 * activity.
 */
package cn.zenvalix.ningbogkm.more.instruction;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;

import cn.zenvalix.ningbogkm.R;

/**
 * 使用说明
 */
public class Instruction extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.instruction);

		// 标题栏显示返回按钮
		getActionBar().setDisplayHomeAsUpEnabled(true);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only the Up item is handled here; every other item goes to the default handling.
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
