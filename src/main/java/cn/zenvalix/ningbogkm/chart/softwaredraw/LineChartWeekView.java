/*
 * Week chart: passes 7 slots, so x spacing is width/8 and short label lists align back from slot
 * 7.
 */
package cn.zenvalix.ningbogkm.chart.softwaredraw;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 周视力折线图，槽位1~7
 */
public class LineChartWeekView extends LineChartDayView {

	public LineChartWeekView(Context context, AttributeSet attrs) {
		super(context, attrs, 7);
	}
}
