/*
 * Loads the current user's daily test levels from three local tables, one each for both eyes, the
 * left eye and the right eye, and turns each table into a line-chart series of at most seven
 * points. onCreateView calls softwareMonthRequest synchronously before inflating, so all nine
 * lists are filled when they are passed to the chart view. Each table is read into its own fixed
 * arrays of id, day label and level, and that table's row count decides which rows become points.
 * Unlike the day view, each eye has its own label list.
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
import cn.zenvalix.ningbogkm.chart.softwaredraw.LineChartMonthView;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("InflateParams")
public class SoftwareMonthFragment extends BaseFragment {

	static int i;
	private DatabaseManager databasemanager = new DatabaseManager();
	private LineChartMonthView lineChart;
	String username;
	/**
	 * Each eye's label list runs parallel to the number_ (x position) and test_ (level) lists of
	 * the same eye.
	 */
	List<String> dateTime_month_left = new ArrayList<String>();
	List<String> dateTime_month_right = new ArrayList<String>();
	List<String> dateTime_month_double = new ArrayList<String>();
	List<Double> number_month_left = new ArrayList<Double>();
	List<Double> number_month_right = new ArrayList<Double>();
	List<Double> number_month_double = new ArrayList<Double>();
	List<Double> test_month_left = new ArrayList<Double>();
	List<Double> test_month_right = new ArrayList<Double>();
	List<Double> test_month_double = new ArrayList<Double>();
	
	/**
	 * These hold each table's raw rows in cursor order, with room for 30 rows per table.
	 */
	int[] id_day_double = new int[30];
	int[] id_day_left = new int[30];
	int[] id_day_right = new int[30];
	String[] time_double = new String[30];
	String[] time_left = new String[30];
	String[] time_right = new String[30];
	int[] level_double = new int[30];
	int[] level_left = new int[30];
	int[] level_right = new int[30];

    @SuppressLint("NewApi")
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
    	softwareMonthRequest();
    	View view = inflater.inflate(R.layout.software_test_month, container, false);
		lineChart = view.findViewById(R.id.menulist_software_month);
		// Labels and data are both given in the order left, right, both, which matches the
		// argument order of the chart calls.
		lineChart.chartLabels(dateTime_month_left, dateTime_month_right, dateTime_month_double);
		lineChart.chartDataSet(number_month_left, test_month_left, number_month_right, test_month_right, number_month_double, test_month_double);
		return view;
	}
    
    public void softwareMonthRequest(){
		// All nine lists are cleared so that calling this again rebuilds the series instead of
		// appending to them.
		dateTime_month_left.clear();
		dateTime_month_right.clear();
		dateTime_month_double.clear();
		number_month_left.clear();
		number_month_right.clear();
		number_month_double.clear();
		test_month_left.clear();
		test_month_right.clear();
		test_month_double.clear();

		// Each counter is both the number of rows read from its table and the next free array
		// slot.
		int id_number_double = 0;
		int id_number_left = 0;
		int id_number_right = 0;
		
		DBHelper helper = new DBHelper(getActivity());
		SQLiteDatabase databaseread = helper.getReadableDatabase();
		// All three cursors are opened before any is read, and the same user id is bound to each
		// query.
		Cursor cursor_double = databaseread.rawQuery("select * from  doubleeye_month_day where userID = ?", 
				new String[] {databasemanager.ReadUserID(getActivity())});
		Cursor cursor_left = databaseread.rawQuery("select * from  lefteye_month_day where userID = ?", 
				new String[] {databasemanager.ReadUserID(getActivity())});
		Cursor cursor_right = databaseread.rawQuery("select * from  righteye_month_day where userID = ?", 
				new String[] {databasemanager.ReadUserID(getActivity())});
		while (cursor_double.moveToNext()) {
			id_day_double[id_number_double] = cursor_double.getInt(cursor_double.getColumnIndex("_id"));
			time_double[id_number_double] = cursor_double.getString(cursor_double.getColumnIndex("day"));
			level_double[id_number_double] = cursor_double.getInt(cursor_double.getColumnIndex("test_level"));
			id_number_double++;
		}
		cursor_double.close();

		while (cursor_left.moveToNext()) {
			id_day_left[id_number_left] = cursor_left.getInt(cursor_left.getColumnIndex("_id"));
			time_left[id_number_left] = cursor_left.getString(cursor_left.getColumnIndex("day"));
			level_left[id_number_left] = cursor_left.getInt(cursor_left.getColumnIndex("test_level"));
			id_number_left++;
		}
		cursor_left.close();
		while(cursor_right.moveToNext()){
			id_day_right[id_number_right] = cursor_right.getInt(cursor_right.getColumnIndex("_id"));
			time_right[id_number_right] = cursor_right.getString(cursor_right.getColumnIndex("day"));
			level_right[id_number_right] = cursor_right.getInt(cursor_right.getColumnIndex("test_level"));
			id_number_right++;
		}
		cursor_right.close();
		// The database and helper are closed only after all three cursors are closed.
		databaseread.close();
		helper.close();
		
		// X positions end at slot 7. With seven rows or more, the last seven take slots 1 to 7.
		// With n < 7 rows, 8 - n + k gives slots 8 - n to 7, e.g. n = 3 gives 5, 6, 7. A table
		// with no rows leaves its series empty.
		if(id_number_double>=7){
		    for (int k = 0; k < 7; k++) {
	            number_month_double.add((double)(k+1));
	            // Index id_number_double + k - 7 takes the last seven rows; for example, 10 rows
	            // gives indices 3 to 9.
	            dateTime_month_double.add(time_double[id_number_double+k-7]);
	            test_month_double.add((double)level_double[id_number_double+k-7]);
			}
		}else{
			for (int k = 0; k < id_number_double; k++) {
				number_month_double.add((double)(8-id_number_double+k));
				// With fewer than seven rows, every row is kept in cursor order.
				dateTime_month_double.add(time_double[k]);
				test_month_double.add((double)level_double[k]);
			}
		}
		
		// The left-eye table follows the same rule as the both-eye table.
		if(id_number_left>=7){
			for (int k = 0; k < 7; k++) {
				number_month_left.add((double)(k+1));
				dateTime_month_left.add(time_left[id_number_left+k-7]);
				test_month_left.add((double)level_left[id_number_left+k-7]);
			}
		}else{
			for (int k = 0; k < id_number_left; k++) {
				number_month_left.add((double)(8-id_number_left+k));
				dateTime_month_left.add(time_left[k]);
				test_month_left.add((double)level_left[k]);
			}
		}
		
		// The right-eye table follows the same rule.
		if(id_number_right>=7){
			for (int k = 0; k < 7; k++) {
				number_month_right.add((double)(k+1));
				dateTime_month_right.add(time_right[id_number_right+k-7]);
				test_month_right.add((double)level_right[id_number_right+k-7]);
			}
		}else{
			for (int k = 0; k < id_number_right; k++) {
				number_month_right.add((double)(8-id_number_right+k));
				dateTime_month_right.add(time_right[k]);
				test_month_right.add((double)level_right[k]);
			}
		}
    }
}
