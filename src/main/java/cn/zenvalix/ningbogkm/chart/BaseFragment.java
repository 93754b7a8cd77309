package cn.zenvalix.ningbogkm.chart;

import android.app.Fragment;

/**
 * 日、周、月、年图表页面的基类
 */
public class BaseFragment extends Fragment {

}
