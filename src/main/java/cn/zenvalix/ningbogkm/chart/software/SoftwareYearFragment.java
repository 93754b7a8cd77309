/*
 * Builds the twelve-month line chart of the current user's test levels, with one series each for
 * the left eye, the right eye and both eyes. onCreateView first calls softwareYearRequest. That
 * method reads the user's rows from three per-month tables into twelve-slot arrays and turns them
 * into parallel lists of x positions, month labels and levels. The view is then inflated and the
 * lists are passed to the LineChartYearView, labels first and data second.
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
import cn.zenvalix.ningbogkm.chart.softwaredraw.LineChartYearView;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("InflateParams")
public class SoftwareYearFragment extends BaseFragment{
	
	/**
	 * The result of its ReadUserID is the userID value bound into each of the three queries.
	 */
	private DatabaseManager databasemanager = new DatabaseManager() ;
	private LineChartYearView lineChart;
	
	/**
	 * These are the per-eye chart inputs, rebuilt by softwareYearRequest. For each eye the
	 * dateTime, number and test lists hold month labels, x positions and levels, and they stay the
	 * same length and index-aligned.
	 */
	List<String> dateTime_year_left = new ArrayList<String>();
	List<String> dateTime_year_right = new ArrayList<String>();
	List<String> dateTime_year_double = new ArrayList<String>();
	List<Double> number_year_left = new ArrayList<Double>() ; 
	List<Double> number_year_right = new ArrayList<Double>() ;
	List<Double> number_year_double = new ArrayList<Double>() ;
	List<Double> test_year_left = new ArrayList<Double>() ;
	List<Double> test_year_right = new ArrayList<Double>() ;
	List<Double> test_year_double = new ArrayList<Double>() ;
	
	/**
	 * Raw rows per eye in query order. Each array has twelve slots and the read loops have no
	 * bound check, so each query must return at most 12 rows.
	 */
	int[] id_month_double = new int[12] ;
	int[] id_month_left = new int[12] ;
	int[] id_month_right = new int[12] ;
	String username ;
	String[] time_double = new String[12] ;
	String[] time_left = new String[12] ;
	String[] time_right = new String[12] ;
	int[] level_double = new int[12] ;
	int[] level_left = new int[12] ;
	int[] level_right = new int[12] ;
	static int i ;
	
	@SuppressLint("NewApi")
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
	
		
		// The lists are filled before the chart is given them.
		softwareYearRequest() ;
		System.out.println("softwareYearRequest");
		View view = inflater.inflate(R.layout.software_test_year, container, false);
		lineChart = view.findViewById(R.id.menulist_software_year);	
		// Both calls take the eyes in the order left, right, both, and chartDataSet pairs the x
		// values with the levels for each eye.
		lineChart.chartLabels(dateTime_year_left, dateTime_year_right, dateTime_year_double);
		lineChart.chartDataSet(number_year_left, test_year_left, number_year_right, test_year_right, number_year_double,test_year_double);
		return view ;
	}
	
	/**
	 * Reads the three per-month tables and rebuilds the nine chart lists. Clearing them first
	 * stops a repeat call from appending to old data. The counters record how many rows each table
	 * returned and are the write index while reading.
	 */
	public void softwareYearRequest(){ 

		int id_number_double = 0 ;
		int id_number_left = 0 ;
		int id_number_right = 0 ;
		
		dateTime_year_left.clear() ;
		dateTime_year_right.clear() ;
		dateTime_year_double.clear() ;
		number_year_left.clear() ;
		number_year_right.clear() ;
		number_year_double.clear() ;
		test_year_left.clear() ;
		test_year_right.clear() ;
		test_year_double.clear() ;
		
		DBHelper helper = new DBHelper(getActivity()) ;
		SQLiteDatabase databaseread = helper.getReadableDatabase() ;
		// No ORDER BY is given, so rows are stored in the order SQLite returns them. Labels come
		// from the month column.
		Cursor cursor_double = databaseread.rawQuery("select * from  doubleeye_year_month where userID = ?",new String[]{databasemanager.ReadUserID(getActivity())}) ;
		Cursor cursor_left = databaseread.rawQuery("select * from  lefteye_year_month where userID = ?",new String[]{databasemanager.ReadUserID(getActivity())}) ;
		Cursor cursor_right = databaseread.rawQuery("select * from  righteye_year_month where userID = ?",new String[]{databasemanager.ReadUserID(getActivity())}) ;
		
		while(cursor_double.moveToNext()){

			id_month_double[id_number_double] = cursor_double.getInt(cursor_double.getColumnIndex("_id")) ;
			time_double[id_number_double] = cursor_double.getString(cursor_double.getColumnIndex("month")) ;
			level_double[id_number_double] = cursor_double.getInt(cursor_double.getColumnIndex("test_level")) ;
			id_number_double++ ;
		}
		cursor_double.close() ;
		
		while(cursor_left.moveToNext()){

			id_month_left[id_number_left] = cursor_left.getInt(cursor_left.getColumnIndex("_id")) ;
			time_left[id_number_left] = cursor_left.getString(cursor_left.getColumnIndex("month")) ;
			level_left[id_number_left] = cursor_left.getInt(cursor_left.getColumnIndex("test_level")) ;
			id_number_left++ ;
		}
		cursor_left.close() ;
		
		while(cursor_right.moveToNext()){

			id_month_right[id_number_right] = cursor_right.getInt(cursor_right.getColumnIndex("_id")) ;
			time_right[id_number_right] = cursor_right.getString(cursor_right.getColumnIndex("month")) ;
			level_right[id_number_right] = cursor_right.getInt(cursor_right.getColumnIndex("test_level")) ;
			id_number_right++ ;
		}
		cursor_right.close() ;
		// The database and helper are closed only after all three cursors are drained.
		databaseread.close();
        helper.close();
		
		// A full year keeps query order and numbers the rows 1 to 12 from first to last.
		if(id_number_double == 12){
			for (int k = 0 ; k < 12 ; k++ ){
				number_year_double.add((double)(k + 1)) ;
				dateTime_year_double.add(time_double[k]) ;
				test_year_double.add((double)(level_double[k])) ;
			}
		}else{
			// With fewer rows the x positions count down from 12. For example, 3 rows get 12, 11
			// and 10, so the first row read sits at the right end and later rows move left. With 0
			// rows the lists stay empty.
			for (int k = 0 ; k < id_number_double ; k++ ){
				number_year_double.add((double)(12-k)) ;
				dateTime_year_double.add(time_double[k]) ;
				test_year_double.add((double)(level_double[k])) ;
			}
		}	
		
		// The right and left eyes repeat this numbering. Their order here differs from the field
		// order, but each series fills only its own lists, so the order has no effect.
		if(id_number_right == 12){
			for (int k = 0 ; k < 12 ; k++ ){
				number_year_right.add((double)(k + 1)) ;
				dateTime_year_right.add(time_right[k]) ;
				test_year_right.add((double)(level_right[k])) ;
			}
		}else{
			for (int k = 0 ; k < id_number_right ; k++ ){
				number_year_right.add((double)(12-k)) ;
				dateTime_year_right.add(time_right[k]) ;
				test_year_right.add((double)(level_right[k])) ;
			}
		}	
		
		if(id_number_left == 12){
			for (int k = 0 ; k < 12 ; k++ ){
				number_year_left.add((double)(k + 1)) ;
				dateTime_year_left.add(time_left[k]) ;
				test_year_left.add((double)(level_left[k])) ;
			}
		}else{
			for (int k = 0 ; k < id_number_left; k++ ){
				number_year_left.add((double)(12-k)) ;
				dateTime_year_left.add(time_left[k]) ;
				test_year_left.add((double)(level_left[k])) ;
			}
		}
	}
}
