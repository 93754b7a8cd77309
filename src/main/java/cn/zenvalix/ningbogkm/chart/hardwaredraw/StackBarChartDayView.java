/*
 * Draws a stacked bar chart. chartLabels gives one label per bar, and chartDataSet holds three
 * count series. chartRender joins labels and series into bars and barLabels, one three-value bar
 * per label. onDraw scales every stack against the tallest one. chartRender does not invalidate,
 * so new bars show at the next draw.
 */
package cn.zenvalix.ningbogkm.chart.hardwaredraw;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备记录的堆叠柱状图：每个标签一根柱，距离、疲劳、亮度三项次数叠在一起。
 * 周、月、年的图表画法相同。
 */
public class StackBarChartDayView extends View {

	private static final int[] COLORS = { Color.rgb(65, 105, 225), Color.rgb(220, 20, 60), Color.rgb(255, 165, 0) };
	private static final String[] NAMES = { "距离", "疲劳", "亮度" };

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private List<String> labels = new ArrayList<String>();
	/**
	 * Three series in fixed order (distance, tired, dimmer), matching COLORS and NAMES by index.
	 */
	private List<List<Double>> counts = new ArrayList<List<Double>>();
	/** chartRender准备好的柱：每根柱三项次数 */
	List<double[]> bars = new ArrayList<double[]>();
	List<String> barLabels = new ArrayList<String>();

	public StackBarChartDayView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setTextSize(24);
	}

	public void chartLabels(List<String> labels) {
		this.labels = labels;
	}

	public void chartDataSet(List<Double> distance, List<Double> tired, List<Double> dimmer) {
		counts.clear();
		counts.add(distance);
		counts.add(tired);
		counts.add(dimmer);
	}

	/**
	 * 每个标签准备一根柱，下次绘制时画出
	 */
	public void chartRender() {
		bars.clear();
		barLabels.clear();
		for (int i = 0; i < labels.size(); i++) {
			double[] bar = new double[3];
			for (int k = 0; k < counts.size(); k++) {
				// A series shorter than the labels contributes 0. With three labels and two
				// distance values, the third bar's distance part is 0.
				bar[k] = i < counts.get(k).size() ? counts.get(k).get(i) : 0;
			}
			bars.add(bar);
			barLabels.add(labels.get(i));
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float left = 40, top = 40, right = getWidth() - 20, bottom = getHeight() - 40;
		// Starting at 1 avoids dividing by zero when there are no bars or every stack is 0.
		double max = 1;
		for (double[] bar : bars) {
			max = Math.max(max, bar[0] + bar[1] + bar[2]);
		}
		paint.setColor(Color.GRAY);
		canvas.drawLine(left, bottom, right, bottom, paint);
		for (int k = 0; k < NAMES.length; k++) {
			paint.setColor(COLORS[k]);
			canvas.drawText(NAMES[k], left + k * 100, top - 10, paint);
		}
		// Each bar gets an equal slice of the width, and its rectangle spans the middle half, from
		// step/4 to 3step/4.
		float step = (right - left) / Math.max(1, bars.size());
		for (int i = 0; i < bars.size(); i++) {
			float x = left + i * step;
			float base = bottom;
			for (int k = 0; k < 3; k++) {
				// Stack 3+2+4 gives max 9, so the first segment is 3/9 of the plot height.
				float height = (float) (bars.get(i)[k] / max * (bottom - top));
				paint.setColor(COLORS[k]);
				canvas.drawRect(x + step / 4, base - height, x + step * 3 / 4, base, paint);
				// Moving the base up places the next segment on top of this one.
				base -= height;
			}
			paint.setColor(Color.BLACK);
			canvas.drawText(barLabels.get(i), x + step / 4, bottom + 25, paint);
		}
	}
}
