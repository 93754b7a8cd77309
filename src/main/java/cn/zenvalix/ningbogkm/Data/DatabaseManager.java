/*
 * Keeps the local accounts in the user table and answers questions about the current user. Each
 * method opens its own DBHelper, runs its queries or writes and closes what it opened, so calls
 * share nothing but the database file. The current user is a row with isActive = 1.
 * WriteDatabaseUser and RegisterWriteDatabaseUser first clear isActive and isStaff on every row,
 * and the reset and set methods find the row to change by name through IsActiveReadUsername.
 */
package cn.zenvalix.ningbogkm.Data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.util.Log;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public class DatabaseManager {

	// 密码只保存加盐的PBKDF2哈希："盐:哈希"（Base64）
	private static String hashPassword(String password) {
		// A fresh salt per call means the same password hashes to a different string each time; a
		// check must split the stored value at ':' and rehash with the decoded salt.
		byte[] salt = new byte[16];
		new SecureRandom().nextBytes(salt);
		try {
			// 10,000 iterations and a 256-bit key give 32 hash bytes; with NO_WRAP Base64 the
			// 16-byte salt becomes 24 characters and the hash 44, so the stored value is 69
			// characters.
			byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
					.generateSecret(new PBEKeySpec(password.toCharArray(), salt, 10000, 256)).getEncoded();
			return Base64.encodeToString(salt, Base64.NO_WRAP) + ":" + Base64.encodeToString(hash, Base64.NO_WRAP);
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Keeps the username of the last matching row the cursor visits; returns null when no row has
	 * isActive = 1.
	 */
	public String IsActiveReadUsername(Context context) {
		String readusername = null;
		DBHelper helper = new DBHelper(context);
		SQLiteDatabase databaseread = helper.getReadableDatabase();
		Cursor c = databaseread.rawQuery(
				"select * from user where isActive = 1", null);
		while (c.moveToNext()) {
			readusername = c.getString(c.getColumnIndex("username"));
		}
		c.close();
		databaseread.close();
		return readusername;
	}

	public String IsStaffReadUsername(Context context) {
		String readusername = null;
		DBHelper helper = new DBHelper(context);
		SQLiteDatabase databaseread = helper.getReadableDatabase();
		Cursor c = databaseread.rawQuery(
				"select * from user where isStaff = 1", null);
		while (c.moveToNext()) {
			readusername = c.getString(c.getColumnIndex("username"));
		}
		c.close();
		databaseread.close();
		return readusername;
	}

	/**
	 * Same lookup as IsActiveReadUsername, but returns the active row's _id as a string, or null.
	 */
	public String ReadUserID(Context context) {
		String readuserId = null;
		DBHelper helper = new DBHelper(context);
		SQLiteDatabase databaseread = helper.getReadableDatabase();
		Cursor c = databaseread.rawQuery(
				"select * from user where isActive = 1 ", null);
		while (c.moveToNext()) {
			readuserId = c.getString(c.getColumnIndex("_id"));
		}
		c.close();
		databaseread.close();
		return readuserId;
	}

	public boolean readIsActive(Context context) {
		DBHelper helper = new DBHelper(context);
		SQLiteDatabase databaseread = helper.getReadableDatabase();
		Cursor cursor = databaseread
				.rawQuery(
						"select count(*) from user where isActive = 1 ", null);
		// count(*) always yields exactly one row, so moveToFirst needs no check; any non-zero
		// count means a user is active.
		cursor.moveToFirst();
		Long count = cursor.getLong(0);
		System.out.println(count);
		cursor.close();
		databaseread.close();
		boolean isActiveFlag;
		if (count == 0) {
			isActiveFlag = false;
		} else {
			isActiveFlag = true;
		}
		return isActiveFlag;
	}

	public void WriteDatabaseUser(Context context, String username,
			String password) {

		DBHelper helper = new DBHelper(context);
		SQLiteDatabase databaseread = helper.getReadableDatabase();
		System.out.println(username);
		Cursor cursor = databaseread.rawQuery(
				"select count(*) from user where username = ?",
				new String[] { username });
		// Clears both flags on every row before the write below, so afterwards only rows with this
		// username can be active.
		databaseread
				.execSQL("update user set isStaff = 0 , isActive = 0");
		cursor.moveToFirst();
		Long count = cursor.getLong(0);
		System.out.println(count);
		cursor.close();
		databaseread.close();

		SQLiteDatabase dbWrite = helper.getWritableDatabase();
		ContentValues cv = new ContentValues();
		// A count of 0 means a new username, so it is inserted; otherwise the existing row's hash
		// and flags are updated. true is stored as 1, which the isActive = 1 queries match.
		if (count == 0) {
			cv.put("username", username);
			cv.put("password", hashPassword(password));
			cv.put("isActive", true);
			cv.put("isStaff", true);

			Log.e("123", "OOOOOOOO");
			// 传入的参数不能为空，一般传入null即可
			dbWrite.insert("user", null, cv);
		} else {
			cv.put("password", hashPassword(password));
			cv.put("isActive", true);
			cv.put("isStaff", true);

			Log.e("123", "KKKKKKKK");
			String whereClause = "username=?";
			String[] whereArgs = { username };
			dbWrite.update("user", cv, whereClause, whereArgs);
		}

		dbWrite.close();
		helper.close();
	}

	public void RegisterWriteDatabaseUser(Context context, String username,
			String password) {
		DBHelper helper = new DBHelper(context);
		SQLiteDatabase databaseread = helper.getReadableDatabase();
		System.out.println(username);
		Cursor cursor = databaseread.rawQuery(
				"select count(*) from user where username = ?",
				new String[] { username });
		databaseread
				.execSQL("update user set isStaff = 0 , isActive = 0");

		cursor.moveToFirst();
		Long count = cursor.getLong(0);
		System.out.println(count);
		cursor.close();
		databaseread.close();

		SQLiteDatabase dbWrite = helper.getWritableDatabase();
		ContentValues cv = new ContentValues();
		// Same insert-or-update as WriteDatabaseUser, but isActive is written false, so after
		// registering no user is active.
		if (count == 0) {
			cv.put("username", username);
			cv.put("password", hashPassword(password));
			cv.put("isActive", false);
			cv.put("isStaff", true);
			// 传入的参数不能为空，一般传入null即可
			Log.e("123", "OOOOOOOO");
			dbWrite.insert("user", null, cv);
		} else {
			cv.put("password", hashPassword(password));
			cv.put("isActive", false);
			cv.put("isStaff", true);

			Log.e("123", "KKKKKKKK");
			String whereClause = "username=?";
			String[] whereArgs = { username };
			dbWrite.update("user", cv, whereClause, whereArgs);
		}
		dbWrite.close();
		helper.close();
	}

	/**
	 * Returns the active user's isStaff as text, e.g. "1" after WriteDatabaseUser, or null when
	 * none is active.
	 */
	public String ReadIsStaff(Context context) {
		String readusername = null;
		DBHelper helper = new DBHelper(context);
		SQLiteDatabase databaseread = helper.getReadableDatabase();
		Cursor c = databaseread.rawQuery(
				"select * from user where isActive = 1", null);

		while (c.moveToNext()) {
			Log.e("123", "Leave read isStaff");
			readusername = c.getString(c.getColumnIndex("isStaff"));
		}
		c.close();
		databaseread.close();
		return readusername;

	}
	
	public void ResetIsActive(Context context) {
		DBHelper db = new DBHelper(context);
		SQLiteDatabase dbWrite = db.getWritableDatabase();
		ContentValues cv = new ContentValues();
		cv.put("isActive", false);
		String whereClause = "username=?";
		// With no active user, String.valueOf turns null into the text "null", so the update
		// matches only a row literally named that.
		String[] whereArgs = { String.valueOf(IsActiveReadUsername(context)) };
		dbWrite.update("user", cv, whereClause, whereArgs);
		dbWrite.close();
		db.close();

	}
	
	public void ResetIsStaff(Context context) {
		DBHelper db = new DBHelper(context);
		SQLiteDatabase dbWrite = db.getWritableDatabase();
		ContentValues cv = new ContentValues();
		cv.put("isStaff", false);
		String whereClause = "username=?";
		String[] whereArgs = { String.valueOf(IsActiveReadUsername(context)) };
		dbWrite.update("user", cv, whereClause, whereArgs);
		dbWrite.close();
		db.close();

	}
	
	public void SetIsStaff(Context context) {
		DBHelper db = new DBHelper(context);
		SQLiteDatabase dbWrite = db.getWritableDatabase();
		ContentValues cv = new ContentValues();
		// Counterpart of ResetIsStaff; both find the row by the active username, as ResetIsActive
		// does, and leave isActive unchanged.
		cv.put("isStaff", true);
		String whereClause = "username=?";
		String[] whereArgs = { String.valueOf(IsActiveReadUsername(context)) };
		dbWrite.update("user", cv, whereClause, whereArgs);
		dbWrite.close();
		db.close();

	}

}
