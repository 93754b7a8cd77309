/*
 * Builds the "more" page from R.layout.fragment_more. It inflates without attaching to the
 * container because the fragment manager adds the returned view itself.
 */
package cn.zenvalix.ningbogkm.fragment.more;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.zenvalix.ningbogkm.R;

/**
 * 更多页，条目的点击由TabActivity的android:onClick处理
 */
public class FragmentMore extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_more, container, false);
	}
}
