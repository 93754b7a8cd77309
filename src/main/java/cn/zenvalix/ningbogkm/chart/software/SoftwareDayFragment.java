/*
 * Reads the current user's hourly test rows from the local eye_day_hour table and splits them into
 * left-eye, right-eye and both-eye series for a line chart. onCreateView runs softwareDayRequest
 * synchronously before inflating, so the lists are filled when they are handed to the chart view.
 * Each row goes to one series by its eye code, and all three series share one label list. X
 * positions end at 10: with ten rows they run from 1 to 10, and with fewer rows they are shifted
 * right so the last row lands at 10.
 */
package cn.zenvalix.ningbogkm.chart.software;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.zenvalix.ningbogkm.Data.DBHelper;
import cn.zenvalix.ningbogkm.Data.DatabaseManager;
import cn.zenvalix.ningbogkm.R;
import cn.zenvalix.ningbogkm.chart.BaseFragment;
import cn.zenvalix.ningbogkm.chart.softwaredraw.LineChartDayView;

import java.util.ArrayList;
import java.util.List;

public class SoftwareDayFragment extends BaseFragment {
	static int i;
    private DatabaseManager databasemanager = new DatabaseManager();
	private LineChartDayView lineChart;

	String username;
	List<String> dateTime_day = new ArrayList<String>();
	List<Double> number_day_left = new ArrayList<Double>();
	List<Double> number_day_right = new ArrayList<Double>();
	List<Double> number_day_double = new ArrayList<Double>();
	List<Double> test_day_left = new ArrayList<Double>();
	List<Double> test_day_right = new ArrayList<Double>();
	List<Double> test_day_double = new ArrayList<Double>();
	/**
	 * These parallel arrays hold the raw rows in cursor order, with id_number as the next free
	 * slot, and they have room for ten rows.
	 */
	int[] id_hour = new int[10];
	String[] time_hour = new String[10];
	int[] test_eye = new int[10];
	int[] level_hour = new int[10];

	@SuppressLint({ "NewApi", "ResourceAsColor" })
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The query runs on the calling thread before inflation, so the chart receives lists that
		// are already filled.
		softwareDayRequest();	
		System.out.println("softwareDayRequest");
		View view = inflater.inflate(R.layout.software_test_day, container, false);
		lineChart = view.findViewById(R.id.menulist_software_day);
		// The same list is passed as all three label lists; it holds one label per row in row
		// order, whatever the eye.
		lineChart.chartLabels(dateTime_day, dateTime_day, dateTime_day);
		lineChart.chartDataSet(number_day_left, test_day_left, number_day_right, test_day_right, number_day_double, test_day_double);
		return view;
	}

	public void softwareDayRequest() {
		/*
		 * 默认为右眼
		 */
		int id_number = 0;
		// The lists are cleared so a repeat call does not duplicate points; id_number counts the
		// rows read.
		test_day_left.clear();
		test_day_right.clear();
		test_day_double.clear();
		number_day_left.clear();
		number_day_right.clear();
		number_day_double.clear();
		dateTime_day.clear();
		
		DBHelper helper = new DBHelper(getActivity());
		SQLiteDatabase databaseread = helper.getReadableDatabase();
		// The user id from DatabaseManager.ReadUserID is bound as the only query parameter.
		Cursor cursor = databaseread.rawQuery("select * from  eye_day_hour where userID = ?", 
				new String[] {databasemanager.ReadUserID(getActivity())});
		
		while (cursor.moveToNext()) {
			id_hour[id_number] = cursor.getInt(cursor.getColumnIndex("_id"));
			time_hour[id_number] = cursor.getString(cursor.getColumnIndex("hour"));
			level_hour[id_number] = cursor.getInt(cursor.getColumnIndex("test_level"));
			test_eye[id_number] = cursor.getInt(cursor.getColumnIndex("eye"));
			id_number++;
		}
		// The rows are copied into the arrays before the cursor, database and helper are closed,
		// so the series are built from the arrays alone.
		cursor.close();
		databaseread.close();
		helper.close();
		
		// With exactly ten rows, position k + 1 gives slots 1 to 10.
		if(id_number == 10){
			for (int k = 0; k < 10; k++) {
				// Eye code 1 goes to left and 2 goes to both; any other value, including 0, goes
				// to right.
				switch(test_eye[k]){
				case 1:
					number_day_left.add((double)(k+1));
					dateTime_day.add(time_hour[k]);
					test_day_left.add((double)level_hour[k]);
					break;
				case 2:
					number_day_double.add((double)(k+1));
					dateTime_day.add(time_hour[k]);
					test_day_double.add((double)level_hour[k]);
					break;
				default:
					number_day_right.add((double)(k+1));
					dateTime_day.add(time_hour[k]);
					test_day_right.add((double)level_hour[k]);
				}
			}
		}else{
			for (int k = 0; k < id_number; k++) {
				switch(test_eye[k]){
				case 1:
					// The formula 11 - n + k ends at 10 just as the full case does; for example, n
					// = 3 gives 8, 9, 10, and n = 0 leaves every series empty.
					number_day_left.add((double)(11-id_number+k));
					dateTime_day.add(time_hour[k]);
					test_day_left.add((double)level_hour[k]);
					break;
				case 2:
					number_day_double.add((double)(11-id_number+k));
					dateTime_day.add(time_hour[k]);
					test_day_double.add((double)level_hour[k]);
					break;
				default:
					number_day_right.add((double)(11-id_number+k));
					dateTime_day.add(time_hour[k]);
					test_day_right.add((double)level_hour[k]);
				}
			}
		}
	}
}
