/*
 * Checks that the software-test report charts only the active user's vision results, per eye and
 * per period. Rows are written straight into the tables through DBHelper, and then VisionTest adds
 * today's results through its own insert methods. SoftwareTestResult is built only after that, so
 * its charts read the finished tables. Each page's LineChartDayView holds xs, ys and labels lists,
 * indexed by series.
 */
package cn.zenvalix.ningbogkm.chart.softwaredraw;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import cn.zenvalix.ningbogkm.Data.DBHelper;
import cn.zenvalix.ningbogkm.Data.DatabaseManager;
import cn.zenvalix.ningbogkm.R;
import cn.zenvalix.ningbogkm.Ui;
import cn.zenvalix.ningbogkm.chart.software.SoftwareTestResult;
import cn.zenvalix.ningbogkm.test.VisionTest;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SoftwareChartsTest {

	/**
	 * Series indices into a chart's xs, ys and labels lists: RIGHT is 1 and BOTH is 2.
	 */
	private static final int LEFT = 0, RIGHT = 1, BOTH = 2;

	/**
	 * The time string goes in the column the table keys on (day, month or hour), beside test_level
	 * and userID.
	 */
	private void insert(SQLiteDatabase db, String table, String column, String time, int level, int userID) {
		ContentValues cv = new ContentValues();
		cv.put(column, time);
		cv.put("test_level", level);
		cv.put("userID", userID);
		db.insert(table, null, cv);
	}

	/**
	 * Compares whole lists, so the series must hold exactly these points in this order, and Double
	 * equality is exact.
	 */
	private static void assertSeries(LineChartDayView chart, int series, Double[] x, Double[] y) {
		assertEquals(Arrays.asList(x), chart.xs.get(series));
		assertEquals(Arrays.asList(y), chart.ys.get(series));
	}

	@Test
	public void eachPageChartsTheActiveUsersRows() {
		VisionTest vision = Robolectric.buildActivity(VisionTest.class).setup().get();
		new DatabaseManager().WriteDatabaseUser(vision, "alice", "secret");
		SQLiteDatabase db = new DBHelper(vision).getWritableDatabase();
		for (int day = 1; day <= 7; day++) {
			// Builds 2026-01-01 to 2026-01-07 with levels 41 to 47; the concatenation holds only
			// for single-digit days.
			insert(db, "lefteye_month_day", "day", "2026-01-0" + day, 40 + day, 1);
		}
		insert(db, "righteye_month_day", "day", "2026-01-01", 30, 1);
		insert(db, "doubleeye_year_month", "month", "2025-01", 20, 1);
		// A row for user 2, which none of the asserted series may contain.
		insert(db, "eye_day_hour", "hour", "08:00:00", 10, 2);
		db.close();
		// today's results at level 50: left, both and right eye in eye_day_hour
		vision.insertDatabaseTest();
		vision.insertDatabaseDayTestLeft();
		vision.Lin_Sub2(null);
		vision.insertDatabaseTest();
		vision.insertDatabaseMonthTestDouble();
		vision.Lin_Sub3(null);
		vision.insertDatabaseTest();
		vision.insertDatabaseDayTestRight();
		String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

		SoftwareTestResult result = Robolectric.buildActivity(SoftwareTestResult.class).setup().get();
		LineChartDayView day = (LineChartDayView) result.findViewById(R.id.menulist_software_day);
		assertSeries(day, LEFT, new Double[] { 8.0 }, new Double[] { 50.0 });
		assertSeries(day, BOTH, new Double[] { 9.0 }, new Double[] { 50.0 });
		assertSeries(day, RIGHT, new Double[] { 10.0 }, new Double[] { 50.0 });
		assertEquals(3, day.labels.get(LEFT).size());
		// Drawing into a 480x320 bitmap checks only that rendering these series does not throw.
		day.draw(new Canvas(Bitmap.createBitmap(480, 320, Bitmap.Config.ARGB_8888)));

		LineChartDayView week = (LineChartDayView) result.findViewById(R.id.menulist_software_week);
		// There are eight left-eye rows, the seven inserted plus today's. The oldest, 2026-01-01
		// at 41, drops out, leaving 42 to 47 and today's 50 in slots 1 to 7.
		assertSeries(week, LEFT, new Double[] { 1.0, 2.0, 3.0, 4.0, 5.0, 6.0, 7.0 },
				new Double[] { 42.0, 43.0, 44.0, 45.0, 46.0, 47.0, 50.0 });
		assertEquals(Arrays.asList("2026-01-02", "2026-01-03", "2026-01-04", "2026-01-05", "2026-01-06",
				"2026-01-07", today), week.labels.get(LEFT));

		Ui.click(result, "月");
		LineChartDayView month = (LineChartDayView) result.findViewById(R.id.menulist_software_month);
		// Two right-eye rows, the inserted 30 and today's 50, land in the last two slots, 6 and 7.
		assertSeries(month, RIGHT, new Double[] { 6.0, 7.0 }, new Double[] { 30.0, 50.0 });
		assertEquals(Arrays.asList("2026-01-01", today), month.labels.get(RIGHT));
		// eight rows: the last seven fill the seven slots
		assertSeries(month, LEFT, week.xs.get(LEFT).toArray(new Double[0]), week.ys.get(LEFT).toArray(new Double[0]));
		assertEquals(week.labels.get(LEFT), month.labels.get(LEFT));

		Ui.click(result, "年");
		LineChartDayView year = (LineChartDayView) result.findViewById(R.id.menulist_software_year);
		// The 2025-01 point at 20 comes first with x 12, then today's 50 at x 11.
		assertSeries(year, BOTH, new Double[] { 12.0, 11.0 }, new Double[] { 20.0, 50.0 });
		assertEquals("2025-01", year.labels.get(BOTH).get(0));
	}
}
