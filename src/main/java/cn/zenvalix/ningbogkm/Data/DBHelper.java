/*
 * Defines the app's SQLite schema: one user table plus seven tables of vision test results, each
 * tied to a user through a userID column that references user(_id). Android's helper calls
 * onCreate the first time the database file is opened and onUpgrade when the stored version is
 * below the one given to the constructor. Every column other than _id and userID is TEXT.
 */
package cn.zenvalix.ningbogkm.Data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper {

	/**
	 * Every instance opens the same file, zenvaLix.db, at schema version 1 with the default cursor
	 * factory (null); raising the 1 is what makes existing installs run onUpgrade.
	 */
	public DBHelper(Context context) {
		super(context, "zenvaLix.db", null, 1);
	}

	/**
	 * Runs once, inside the helper's creation transaction, on a database with no tables.
	 * eye_day_hour keeps single results by hour and eye, while the six *_month_day and
	 * *_year_month tables each hold a test_level and test_weight per day or per month for the left
	 * eye, the right eye or both.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {

		/************** 用户表(user) *************/
		db.execSQL("CREATE TABLE user(" 
				+ "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ "username TEXT DEFAULT NULL,"
				+ "password TEXT DEFAULT NULL," 
				+ "isActive TEXT DEFAULT NULL,"
				+ "isStaff TEXT DEFAULT NULL" 
				+ ")");

		/********** 视力表(eye_day_hour)，单次检测的结果 *********/
		db.execSQL("CREATE TABLE eye_day_hour("
				+ "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ "hour TEXT DEFAULT NULL,"
				+ "test_level TEXT DEFAULT NULL," 
				+ "eye TEXT DEFAULT NULL,"
				+ "userID INTEGER REFERENCES user(_id) ON UPDATE CASCADE" 
				+ ")");

		/********** 左眼视力表(lefteye_month_day)，每天一次的结果 *********/
		db.execSQL("CREATE TABLE lefteye_month_day("
				+ "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ "day TEXT DEFAULT NULL,"
				+ "test_level TEXT DEFAULT NULL," 
				+ "test_weight TEXT DEFAULT NULL,"
				+ "userID INTEGER REFERENCES user(_id) ON UPDATE CASCADE" 
				+ ")");

		/********** 右眼视力表(righteye_month_day)，每天一次的结果 *********/
		db.execSQL("CREATE TABLE righteye_month_day("
				+ "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ "day TEXT DEFAULT NULL,"
				+ "test_level TEXT DEFAULT NULL," 
				+ "test_weight TEXT DEFAULT NULL,"
				+ "userID INTEGER REFERENCES user(_id) ON UPDATE CASCADE" 
				+ ")");

		/********** 双眼视力表(doubleeye_month_day)，每天一次的结果 *********/
		db.execSQL("CREATE TABLE doubleeye_month_day("
				+ "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ "day TEXT DEFAULT NULL,"
				+ "test_level TEXT DEFAULT NULL,"
				+ "test_weight TEXT DEFAULT NULL,"
				+ "userID INTEGER REFERENCES user(_id) ON UPDATE CASCADE"
				+ ")");

		/********** 左眼视力表(lefteye_year_month)，每月一次的结果 *********/
		db.execSQL("CREATE TABLE lefteye_year_month("
				+ "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ "month TEXT DEFAULT NULL,"
				+ "test_level TEXT DEFAULT NULL,"
				+ "test_weight TEXT DEFAULT NULL,"
				+ "userID INTEGER REFERENCES user(_id) ON UPDATE CASCADE"
				+ ")");

		/********** 右眼视力表(righteye_year_month)，每月一次的结果 *********/
		db.execSQL("CREATE TABLE righteye_year_month("
				+ "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ "month TEXT DEFAULT NULL,"
				+ "test_level TEXT DEFAULT NULL,"
				+ "test_weight TEXT DEFAULT NULL,"
				+ "userID INTEGER REFERENCES user(_id) ON UPDATE CASCADE"
				+ ")");

		/********** 双眼视力表(doubleeye_year_month)，每月一次的结果 *********/
		db.execSQL("CREATE TABLE doubleeye_year_month("
				+ "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ "month TEXT DEFAULT NULL,"
				+ "test_level TEXT DEFAULT NULL,"
				+ "test_weight TEXT DEFAULT NULL,"
				+ "userID INTEGER REFERENCES user(_id) ON UPDATE CASCADE"
				+ ")");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Drops every table, user and its password hashes included, then rebuilds the empty
		// schema, so an upgrade discards all stored accounts and results; IF EXISTS keeps a drop
		// from failing when a table is absent.
		db.execSQL("drop table if exists user");
		db.execSQL("drop table if exists  eye_day_hour");
		db.execSQL("drop table if exists  lefteye_month_day");
		db.execSQL("drop table if exists  righteye_month_day");
		db.execSQL("drop table if exists  doubleeye_month_day");
		db.execSQL("drop table if exists  lefteye_year_month");
		db.execSQL("drop table if exists  righteye_year_month");
		db.execSQL("drop table if exists  doubleeye_year_month");
		onCreate(db);
	}

}
