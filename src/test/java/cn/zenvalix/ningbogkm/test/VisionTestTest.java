/*
 * Checks VisionTest by synthesizing swipes, either in the direction randomresult expects or one
 * step away from it. Two misses in a row end a test. The result is then stored in the tested eye's
 * day, month and year tables and, when a user is logged in, posted to ResultsServer. Other tests
 * check the E's rotation against the expected direction and that the E stays visible after many
 * hits.
 */
package cn.zenvalix.ningbogkm.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Matrix;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextView;

import cn.zenvalix.ningbogkm.Data.DBHelper;
import cn.zenvalix.ningbogkm.Data.DatabaseManager;
import cn.zenvalix.ningbogkm.R;
import cn.zenvalix.ningbogkm.Ui;

import java.nio.file.Path;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.ResultsServer;

@RunWith(RobolectricTestRunner.class)
public class VisionTestTest {

	/** Screen direction of each answer: 0 top, 1 left, 2 bottom, 3 right. */
	private static final int[] DX = { 0, -1, 0, 1 };
	/**
	 * With DX, this gives a unit step for each answer; for 3 (right) the step is (1, 0).
	 */
	private static final int[] DY = { -1, 0, 1, 0 };

	private final VisionTest vision = Robolectric.buildActivity(VisionTest.class).setup().get();

	/**
	 * Sends down, move and up over 20 ms, starting at (160, 300) and going 150 px along the step.
	 * A vertical fling also moves 10 px sideways, so 0 (top) ends at (170, 150) and 3 (right) at
	 * (310, 300).
	 */
	private void fling(int direction) {
		long t = SystemClock.uptimeMillis();
		float x = 160, y = 300;
		float x2 = x + DX[direction] * 150 + (DX[direction] == 0 ? 10 : 0), y2 = y + DY[direction] * 150;
		vision.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		vision.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (x + x2) / 2, (y + y2) / 2, 0));
		vision.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x2, y2, 0));
	}

	/** A hit, then two misses in a row, which end the test. */
	private void hitThenTwoMisses() {
		// randomresult is read again before each fling, so each miss is one step past the
		// direction expected at that moment, with 3 wrapping to 0.
		fling(vision.randomresult);
		fling((vision.randomresult + 1) % 4);
		fling((vision.randomresult + 1) % 4);
	}

	/**
	 * Returns the table's test_level values in insertion order, comma-joined; an empty table gives
	 * an empty string.
	 */
	private String levels(String table) {
		SQLiteDatabase db = new DBHelper(vision).getReadableDatabase();
		Cursor c = db.rawQuery("select test_level from " + table + " order by _id", null);
		StringBuilder levels = new StringBuilder();
		while (c.moveToNext()) {
			levels.append(levels.length() > 0 ? "," : "").append(c.getString(0));
		}
		c.close();
		db.close();
		return levels.toString();
	}

	@Test
	public void twoMissesEndTheTestAndTheResultIsSavedAndUploaded() throws Exception {
		new DatabaseManager().WriteDatabaseUser(vision, "alice", "secret");
		ResultsServer server = new ResultsServer(Path.of("target/no-readings"));
		server.start();
		try {
			hitThenTwoMisses();
			// The left eye is tested by default, and the upload reports it as test_eye 0.
			assertEquals("左眼视力等级 49级", Ui.dialogMessage());
			Ui.clickDialog("确定");
			assertEquals("49", levels("eye_day_hour"));
			assertEquals("49", levels("lefteye_month_day"));
			assertEquals("49", levels("lefteye_year_month"));
			// Uploads arrive from another thread, so the test polls for them.
			Ui.await(() -> !server.uploads.isEmpty());
			JSONObject upload = new JSONObject(server.uploads.get(0));
			assertEquals("alice", upload.getString("user_name"));
			assertEquals(0, upload.getInt("test_eye"));
			assertEquals(49, upload.getInt("test_level"));
		} finally {
			server.stop();
		}
	}

	@Test
	public void withoutLoginResultsAreSavedAndTodaysRowIsReplaced() {
		Ui.click(vision, "右眼");
		hitThenTwoMisses();
		hitThenTwoMisses();
		assertEquals("右眼视力等级 48级,登陆之后可保存测试结果到服务器，方便查询视力变化趋势，是否登录？", Ui.dialogMessage());
		// The hour table keeps both results, 49 then 48. The month and year tables keep one row
		// for today, replaced by the later 48.
		assertEquals("49,48", levels("eye_day_hour"));
		assertEquals("48", levels("righteye_month_day"));
		assertEquals("48", levels("righteye_year_month"));
		Ui.clickDialog("是");
		assertEquals(".more.manager.Login", shadowOf(vision).getNextStartedActivity().getComponent().getShortClassName());
	}

	@Test
	public void theEFacesTheDirectionThatIsExpected() {
		for (int i = 0; i < 20; i++) {
			Ui.click(vision, "双眼");
			Animation shown = vision.findViewById(R.id.vtd_textView6).getAnimation();
			Transformation end = new Transformation();
			shown.initialize(100, 100, 100, 100);
			// Evaluating at 0 and then at 10000 ms takes the animation to its end state.
			shown.getTransformation(0, end);
			shown.getTransformation(10000, end);
			float[] m = new float[9];
			end.getMatrix().getValues(m);
			// For a rotation by θ, MSCALE_X is cos θ and MSKEW_Y is sin θ, so the end angle must
			// point along (DX, DY). For 0 (top) that means cos θ = 0 and sin θ = -1, which is 270
			// degrees.
			assertEquals(DX[vision.randomresult], m[Matrix.MSCALE_X], 0.01);
			assertEquals(DY[vision.randomresult], m[Matrix.MSKEW_Y], 0.01);
		}
	}

	@Test
	public void theEStaysVisibleAtLevelOne() {
		// 49 hits in a row, each flung in the direction expected at that moment.
		for (int i = 0; i < 49; i++) {
			fling(vision.randomresult);
		}
		// The E's text size must still be positive after those hits.
		assertTrue(((TextView) vision.findViewById(R.id.vtd_textView6)).getTextSize() > 0);
	}
}
