/*
 * Week chart: inherits every drawing and data step of StackBarChartDayView unchanged, as its own
 * view class.
 */
package cn.zenvalix.ningbogkm.chart.hardwaredraw;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 周的设备记录堆叠柱状图
 */
public class StackBarChartWeekView extends StackBarChartDayView {

	public StackBarChartWeekView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
