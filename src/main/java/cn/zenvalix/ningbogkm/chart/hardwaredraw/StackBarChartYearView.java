/*
 * Year chart: inherits every drawing and data step of StackBarChartDayView unchanged, as its own
 * view class.
 */
package cn.zenvalix.ningbogkm.chart.hardwaredraw;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 年的设备记录堆叠柱状图
 */
public class StackBarChartYearView extends StackBarChartDayView {

	public StackBarChartYearView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
