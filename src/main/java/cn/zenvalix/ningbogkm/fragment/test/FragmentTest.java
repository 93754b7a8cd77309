/*
 * Builds the test page from R.layout.fragment_test. It inflates without attaching to the container
 * because the fragment manager adds the returned view itself.
 */
package cn.zenvalix.ningbogkm.fragment.test;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.zenvalix.ningbogkm.R;

/**
 * 检测页，条目的点击由TabActivity的android:onClick处理
 */
public class FragmentTest extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_test, container, false);
	}
}
