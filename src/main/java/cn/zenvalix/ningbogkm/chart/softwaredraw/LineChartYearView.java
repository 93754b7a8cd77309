/*
 * Year chart: passes 12 slots, so x spacing is width/13 and short label lists align back from slot
 * 12.
 */
package cn.zenvalix.ningbogkm.chart.softwaredraw;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 年视力折线图，槽位1~12
 */
public class LineChartYearView extends LineChartDayView {

	public LineChartYearView(Context context, AttributeSet attrs) {
		super(context, attrs, 12);
	}
}
