/*
 * Builds the seven-day line chart of the current user's test levels, with one series each for the
 * left eye, the right eye and both eyes. onCreateView first calls softwareWeekRequest. That method
 * reads the user's rows from three per-day tables into fixed arrays, then copies at most the last
 * seven rows into parallel lists of x positions, day labels and levels. The view is then inflated
 * and those lists are handed to the LineChartWeekView, labels first and data second.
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
import cn.zenvalix.ningbogkm.chart.softwaredraw.LineChartWeekView;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("InflateParams")
public class SoftwareWeekFragment extends BaseFragment{
	
	/**
	 * The result of its ReadUserID is the userID value bound into each of the three queries.
	 */
	private DatabaseManager databasemanager = new DatabaseManager() ;
	private LineChartWeekView lineChart;
	
	/**
	 * These are the per-eye chart inputs, rebuilt by softwareWeekRequest. For each eye the
	 * dateTime list holds day labels, the number list holds x positions between 1 and 7, and the
	 * test list holds levels. The three lists stay the same length and index-aligned.
	 */
	List<String> dateTime_week_left = new ArrayList<String>();
	List<String> dateTime_week_right = new ArrayList<String>();
	List<String> dateTime_week_double = new ArrayList<String>();
	List<Double> number_week_left = new ArrayList<Double>() ; 
	List<Double> number_week_right = new ArrayList<Double>() ;
	List<Double> number_week_double = new ArrayList<Double>() ;
	List<Double> test_week_left = new ArrayList<Double>() ;
	List<Double> test_week_right = new ArrayList<Double>() ;
	List<Double> test_week_double = new ArrayList<Double>() ;
	String username ;
	/**
	 * Raw rows per eye, in query order, with the id, time and level arrays index-aligned. Each
	 * array has 30 slots and the read loops index them without a bound check, so a query must
	 * return at most 30 rows.
	 */
	int[] id_day_double = new int[30] ;
	int[] id_day_left = new int[30] ;
	int[] id_day_right = new int[30] ;
	String[] time_double = new String[30] ;
	String[] time_left = new String[30] ;
	String[] time_right = new String[30] ;
	int[] level_double = new int[30] ;
	int[] level_left = new int[30] ;
	int[] level_right = new int[30] ;
	static int i ;
	
	@SuppressLint("NewApi")
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
	
		
		// The data is loaded before the chart receives the lists, so it is given filled series
		// rather than empty ones.
		softwareWeekRequest() ;
		System.out.println("softwareWeekRequest");
		View view = inflater.inflate(R.layout.software_test_week, container, false);
		lineChart = view.findViewById(R.id.menulist_software_week);
		System.out.println("Hereppppp+" + (test_week_double)) ;
		// Both calls take the eyes in the order left, right, both. chartDataSet takes the x values
		// and then the levels for each eye.
		lineChart.chartLabels(dateTime_week_left, dateTime_week_right, dateTime_week_double);
		lineChart.chartDataSet(number_week_left, test_week_left, number_week_right, test_week_right, number_week_double,test_week_double);
		return view ;
	}
	
	/**
	 * Reads the three tables and rebuilds the nine chart lists. Clearing them first stops a repeat
	 * call from appending to old series. The local counters record how many rows each table
	 * returned and act as the write index while reading.
	 */
	public void softwareWeekRequest(){ 

		int id_number_double = 0 ;
		int id_number_left = 0 ;
		int id_number_right = 0 ;
		
		number_week_left.clear() ;
		number_week_right.clear() ;
		number_week_double.clear() ;
		dateTime_week_left.clear() ;
		dateTime_week_right.clear() ;
		dateTime_week_double.clear() ;
		test_week_left.clear() ;
		test_week_right.clear() ;
		test_week_double.clear() ;
		
		DBHelper helper = new DBHelper(getActivity()) ;
		SQLiteDatabase databaseread = helper.getReadableDatabase() ;
		// No ORDER BY is given, so "last seven" below means the last seven rows in the order
		// SQLite returns them.
		Cursor cursor_double = databaseread.rawQuery("select * from  doubleeye_month_day where userID = ?",new String[]{databasemanager.ReadUserID(getActivity())}) ;
		Cursor cursor_left = databaseread.rawQuery("select * from  lefteye_month_day where userID = ?",new String[]{databasemanager.ReadUserID(getActivity())}) ;
		Cursor cursor_right = databaseread.rawQuery("select * from  righteye_month_day where userID = ?",new String[]{databasemanager.ReadUserID(getActivity())}) ;
		
		while(cursor_double.moveToNext()){

			id_day_double[id_number_double] = cursor_double.getInt(cursor_double.getColumnIndex("_id")) ;
			time_double[id_number_double] = cursor_double.getString(cursor_double.getColumnIndex("day")) ;
			level_double[id_number_double] = cursor_double.getInt(cursor_double.getColumnIndex("test_level")) ;
			id_number_double++ ;
		}
		cursor_double.close() ;
		
		while(cursor_left.moveToNext()){

			id_day_left[id_number_left] = cursor_left.getInt(cursor_left.getColumnIndex("_id")) ;
			time_left[id_number_left] = cursor_left.getString(cursor_left.getColumnIndex("day")) ;
			level_left[id_number_left] = cursor_left.getInt(cursor_left.getColumnIndex("test_level")) ;
			id_number_left++ ;
		}
		cursor_left.close() ;
		
		while(cursor_right.moveToNext()){

			id_day_right[id_number_right] = cursor_right.getInt(cursor_right.getColumnIndex("_id")) ;
			time_right[id_number_right] = cursor_right.getString(cursor_right.getColumnIndex("day")) ;
			level_right[id_number_right] = cursor_right.getInt(cursor_right.getColumnIndex("test_level")) ;
			id_number_right++ ;
		}
		cursor_right.close() ;
		// The database and helper are closed only after all three cursors are drained, since the
		// arrays already hold everything used afterwards.
		databaseread.close();
        helper.close();
		
		// Chart only the last seven days; with fewer, shift them to the right end
		if(id_number_double >= 7){
			// Example: with 10 rows the loop reads indices 3 to 9 and assigns them x values 1 to
			// 7.
			for (int k = 0 ; k < 7 ; k++ ){
				number_week_double.add((double)(k + 1)) ;
				dateTime_week_double.add(time_double[id_number_double+k-7]) ;
				test_week_double.add((double)(level_double[id_number_double+k-7])) ;
			}
		}else{
			// Example: with 3 rows, x = (8-3)+k gives 5, 6 and 7, so the series ends at position 7
			// as a full week does. With 0 rows the lists stay empty.
			for (int k = 0 ; k < id_number_double ; k++ ){
				number_week_double.add((double)((8-id_number_double)+k) ) ;
				dateTime_week_double.add(time_double[k]) ;
				test_week_double.add((double)(level_double[k])) ;
			}
		}	
		
		// The left and right eyes repeat the same windowing as the both-eyes series above, each
		// filling only its own lists.
		if(id_number_left >= 7){
			for (int k = 0 ; k < 7 ; k++ ){
				number_week_left.add((double)(k + 1)) ;
				dateTime_week_left.add(time_left[id_number_left+k-7]) ;
				test_week_left.add((double)(level_left[id_number_left+k-7])) ;
			}
		}else{
			for (int k = 0 ; k < id_number_left; k++ ){
				number_week_left.add((double)((8-id_number_left) +k) ) ;
				dateTime_week_left.add(time_left[k]) ;
				test_week_left.add((double)(level_left[k])) ;

			}
		}
		
		if(id_number_right >= 7){
			for (int k = 0 ; k < 7 ; k++ ){
				number_week_right.add((double)(k + 1)) ;
				dateTime_week_right.add(time_right[id_number_right + k - 7]) ;
				test_week_right.add((double)(level_right[id_number_right + k - 7])) ;
			}
		}else{
			for (int k = 0 ; k < id_number_right ; k++ ){
				number_week_right.add((double)(8-id_number_right) + k) ;
				dateTime_week_right.add(time_right[k]) ;
				test_week_right.add((double)(level_right[k])) ;
			}
		}
	}

}
