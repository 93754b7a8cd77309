/*
 * Runs HardwareTestResult against ResultsServer, which serves a temporary file of readings, and
 * checks the bars each period chart holds. It also checks the error dialog when no server is
 * there, and that destroying the activity mid-request leaves no dialog.
 */
package cn.zenvalix.ningbogkm.chart.hardwaredraw;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Looper;

import cn.zenvalix.ningbogkm.Data.DatabaseManager;
import cn.zenvalix.ningbogkm.R;
import cn.zenvalix.ningbogkm.Ui;
import cn.zenvalix.ningbogkm.chart.hardware.HardwareTestResult;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubs.ResultsServer;

@RunWith(RobolectricTestRunner.class)
public class HardwareChartsTest {

	/**
	 * Fixing the time at 09:00 keeps today's readings at 09:10 and 09:40 in one hour, labeled
	 * 09:00.
	 */
	private final LocalDateTime today = LocalDateTime.now().withHour(9).withMinute(0);

	@Before
	public void login() {
		// Each test starts with an active user, whose readings the page charts.
		new DatabaseManager().WriteDatabaseUser(RuntimeEnvironment.getApplication(), "alice", "secret");
	}

	private String reading(String user, LocalDateTime time, String counts) {
		// One line of the readings file: user, time to the minute, then three tab-separated
		// counts.
		return user + "\t" + time.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")) + "\t" + counts + "\n";
	}

	private static String day(LocalDateTime time) {
		return time.format(DateTimeFormatter.ofPattern("MM-dd"));
	}

	private static StackBarChartDayView chart(HardwareTestResult result, int id) throws InterruptedException {
		StackBarChartDayView chart = (StackBarChartDayView) result.findViewById(id);
		// The page fetches on worker threads, so the chart is read only once chartRender has
		// filled its bars.
		Ui.await(() -> !chart.bars.isEmpty());
		return chart;
	}

	private static void assertBar(StackBarChartDayView chart, int bar, String label, double... counts) {
		assertEquals(label, chart.barLabels.get(bar));
		// Counts must match exactly, with tolerance 0.
		assertArrayEquals(counts, chart.bars.get(bar), 0);
	}

	@Test
	public void eachPageChartsTheUsersReadingsOfItsPeriod() throws Exception {
		Path readings = Files.createTempFile("readings", ".tsv");
		// The other user's row checks that readings are kept to the active user; the rows at 1, 20
		// and 100 days back fall in different periods.
		Files.writeString(readings, reading("alice", today.withMinute(10), "1\t2\t3")
				+ reading("alice", today.withMinute(40), "2\t0\t1")
				+ reading("bob", today, "9\t9\t9")
				+ reading("alice", today.minusDays(1), "4\t0\t0")
				+ reading("alice", today.minusDays(20), "1\t1\t1")
				+ reading("alice", today.minusDays(100), "5\t5\t5"));
		ResultsServer server = new ResultsServer(readings);
		server.start();
		try {
			HardwareTestResult result = Robolectric.buildActivity(HardwareTestResult.class).setup().get();
			StackBarChartDayView day = chart(result, R.id.menulist_day);
			assertEquals(Arrays.asList("09:00"), day.barLabels);
			// The two readings at 09:10 and 09:40 add up: 1+2=3, 2+0=2, 3+1=4.
			assertBar(day, 0, "09:00", 3, 2, 4);

			StackBarChartDayView week = chart(result, R.id.menulist_week);
			// Only yesterday and today fall in the week; the reading from 20 days back does not.
			assertEquals(2, week.bars.size());
			assertBar(week, 0, day(today.minusDays(1)), 4, 0, 0);
			assertBar(week, 1, day(today), 3, 2, 4);

			// Selects the month page before its chart is read.
			Ui.click(result, "月");
			StackBarChartDayView month = chart(result, R.id.menulist_month);
			// The month chart adds the reading from 20 days back before yesterday and today, in
			// date order.
			assertEquals(Arrays.asList(day(today.minusDays(20)), day(today.minusDays(1)), day(today)), month.barLabels);
			assertBar(month, 0, day(today.minusDays(20)), 1, 1, 1);

			Ui.click(result, "年");
			StackBarChartDayView year = chart(result, R.id.menulist_year);
			// The reading from 100 days back is alone in its month, so it forms the first bar with
			// its own counts 5, 5, 5.
			assertBar(year, 0, today.minusDays(100).format(DateTimeFormatter.ofPattern("yyyy-MM")), 5, 5, 5);
			assertEquals(today.format(DateTimeFormatter.ofPattern("yyyy-MM")), year.barLabels.get(year.bars.size() - 1));
		} finally {
			server.stop();
		}
	}

	@Test
	public void anUnreachableServerClosesTheSpinnerAndShowsTheError() throws Exception {
		// No ResultsServer runs here, so every request fails.
		HardwareTestResult result = Robolectric.buildActivity(HardwareTestResult.class).setup().get();
		Ui.await(() -> "大眼豆豆找不到数据，请检查手机网络连接".equals(Ui.dialogMessage()));
		// The spinner must be closed as well as the error shown.
		Ui.await(() -> ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof ProgressDialog).noneMatch(Dialog::isShowing));
		// The day chart stays empty because no data arrived.
		assertEquals(0, ((StackBarChartDayView) result.findViewById(R.id.menulist_day)).bars.size());
	}

	@Test
	public void leavingBeforeTheAnswerLeavesNoDialog() throws Exception {
		// a server that takes the requests and never answers
		try (ServerSocket http = new ServerSocket(80, 50, InetAddress.getLoopbackAddress());
				ServerSocket https = new ServerSocket(443, 50, InetAddress.getLoopbackAddress())) {
			// The sockets on loopback ports 80 and 443 queue connections and never reply, so the
			// requests hang until the sockets close.
			ActivityController<HardwareTestResult> controller = Robolectric.buildActivity(HardwareTestResult.class).setup();
			Ui.click(controller.get(), "年");
			// The activity is destroyed while its requests are still pending; leaving the try
			// block then closes the sockets.
			controller.pause().stop().destroy();
		}
		// the four requests fail once the pages are gone
		Thread.sleep(1000);
		// Runs the main-thread callbacks posted by the failed requests.
		shadowOf(Looper.getMainLooper()).idle();
		// None of those callbacks may leave a dialog showing for the destroyed activity.
		assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
	}
}
