/*
 * Draws up to three polylines from parallel lists of slot numbers and values, set by chartDataSet.
 * It puts a text label under each point, taken from chartLabels. Both setters invalidate, so the
 * view redraws after either one. The slot count passed by a subclass sets the horizontal spacing
 * and the alignment of label lists that are shorter than the point lists.
 */
package cn.zenvalix.ningbogkm.chart.softwaredraw;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 视力折线图：左眼、右眼、双眼三条折线，x为槽位(日1~10)，y为视力等级，点的标签画在点下方。
 * 周、月、年的图表只是槽位数不同。
 */
public class LineChartDayView extends View {

	private static final int[] COLORS = { Color.rgb(65, 105, 225), Color.rgb(220, 20, 60), Color.rgb(155, 190, 79) };
	private static final String[] NAMES = { "左眼", "右眼", "双眼" };

	/**
	 * Highest slot number; x positions are spaced by width/(slots+1).
	 */
	private final int slots;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	List<List<String>> labels = new ArrayList<List<String>>();
	List<List<Double>> xs = new ArrayList<List<Double>>();
	List<List<Double>> ys = new ArrayList<List<Double>>();

	public LineChartDayView(Context context, AttributeSet attrs) {
		this(context, attrs, 10);
	}

	protected LineChartDayView(Context context, AttributeSet attrs, int slots) {
		super(context, attrs);
		this.slots = slots;
		paint.setTextSize(16);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setStrokeWidth(3);
	}

	public void chartLabels(List<String> left, List<String> right, List<String> both) {
		labels.clear();
		labels.add(left);
		labels.add(right);
		labels.add(both);
		invalidate();
	}

	public void chartDataSet(List<Double> xLeft, List<Double> yLeft, List<Double> xRight,
			List<Double> yRight, List<Double> xBoth, List<Double> yBoth) {
		xs.clear();
		ys.clear();
		xs.add(xLeft);
		ys.add(yLeft);
		xs.add(xRight);
		ys.add(yRight);
		xs.add(xBoth);
		ys.add(yBoth);
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The bottom margin of 130 leaves room for the staggered labels, whose lowest offset is
		// 20*(1+2+3)=120 below the axis.
		float left = 40, top = 40, right = getWidth() - 20, bottom = getHeight() - 130;
		// Values up to 50 share one fixed scale; a larger value raises the top of the scale for
		// every line.
		double max = 50;
		for (List<Double> y : ys) {
			for (double v : y) {
				max = Math.max(max, v);
			}
		}
		paint.setColor(Color.GRAY);
		canvas.drawLine(left, bottom, right, bottom, paint);
		canvas.drawLine(left, top, left, bottom, paint);
		// For 10 slots the step is width/11, so slot 10 sits at 10/11 of the width and leaves a
		// margin on the right.
		float step = (right - left) / (slots + 1);
		for (int s = 0; s < xs.size(); s++) {
			paint.setColor(COLORS[s]);
			canvas.drawText(NAMES[s], left + 30 + s * 80, top - 10, paint);
			// A series with no labels list draws points without text.
			List<String> label = s < labels.size() ? labels.get(s) : new ArrayList<String>();
			float lastX = 0, lastY = 0;
			for (int j = 0; j < xs.get(s).size(); j++) {
				float x = (float) (left + xs.get(s).get(j) * step);
				// Value 25 with max 50 lands halfway up the plot.
				float y = (float) (bottom - ys.get(s).get(j) / max * (bottom - top));
				if (j > 0) {
					canvas.drawLine(lastX, lastY, x, y, paint);
				}
				canvas.drawCircle(x, y, 5, paint);
				// 标签与点一一对应；日图的标签是所有记录的，按顺序排在最后的槽位上
				int slot = xs.get(s).get(j).intValue();
				// For 10 slots with 4 labels and 6 points, slot 10 takes label 3, slot 7 takes
				// label 0, and slot 6 gives -1, so it gets no label.
				int index = label.size() == xs.get(s).size() ? j : slot - (slots + 1 - label.size());
				if (index >= 0 && index < label.size()) {
					// 相邻槽位的标签上下错开
					canvas.drawText(label.get(index), x, bottom + 20 * (1 + s + 3 * (slot & 1)), paint);
				}
				// The next point is joined to this one, so the points are linked in list order.
				lastX = x;
				lastY = y;
			}
		}
	}
}
