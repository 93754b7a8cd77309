/*
 * Month chart: passes 7 slots, so x spacing is width/8 and short label lists align back from slot
 * 7.
 */
package cn.zenvalix.ningbogkm.chart.softwaredraw;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 月视力折线图，槽位1~7
 */
public class LineChartMonthView extends LineChartDayView {

	public LineChartMonthView(Context context, AttributeSet attrs) {
		super(context, attrs, 7);
	}
}
