/*
 * Checks DatabaseManager against Robolectric's application context. The tests cover four cases: a
 * write leaves exactly one active user and updates a user that already exists, registering adds an
 * inactive staff user, the staff flags follow the active user, and an upgrade empties the tables.
 * column reads a raw value straight through DBHelper to check stored state that the getters do not
 * show.
 */
package cn.zenvalix.ningbogkm.Data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseManagerTest {

	private final Context context = RuntimeEnvironment.getApplication();
	private final DatabaseManager databasemanager = new DatabaseManager();

	private String column(String username, String column) {
		SQLiteDatabase db = new DBHelper(context).getReadableDatabase();
		// The username is a bound argument; the column name is joined into the SQL and is only
		// given constants here.
		Cursor c = db.rawQuery("select " + column + " from user where username = ?", new String[] { username });
		// Returns null when no row has that username.
		String value = c.moveToFirst() ? c.getString(0) : null;
		c.close();
		db.close();
		return value;
	}

	@Test
	public void writeLeavesOneActiveUserAndUpdatesAKnownOne() {
		databasemanager.WriteDatabaseUser(context, "alice", "one");
		databasemanager.WriteDatabaseUser(context, "bob", "two");
		assertEquals("bob", databasemanager.IsActiveReadUsername(context));
		databasemanager.WriteDatabaseUser(context, "alice", "three");
		assertEquals("alice", databasemanager.IsActiveReadUsername(context));
		// The stored password does not contain the plain text it was given.
		assertFalse(column("alice", "password").contains("three"));
		assertEquals("0", column("bob", "isActive"));
		// The first user written keeps row id 1 after the second write, so writing a known user
		// updates its row rather than inserting a new one.
		assertEquals("1", databasemanager.ReadUserID(context));
	}

	@Test
	public void registerAddsAnInactiveStaffUser() {
		databasemanager.WriteDatabaseUser(context, "alice", "one");
		databasemanager.RegisterWriteDatabaseUser(context, "carol", "pw");
		assertEquals("0", column("carol", "isActive"));
		assertFalse(column("carol", "password").contains("pw"));
		assertEquals("carol", databasemanager.IsStaffReadUsername(context));
		// After registering, no user is active, so registering clears the active flag of the user
		// logged in before.
		assertNull(databasemanager.IsActiveReadUsername(context));
	}

	@Test
	public void staffFlagsFollowTheActiveUser() {
		databasemanager.WriteDatabaseUser(context, "alice", "one");
		assertEquals("1", databasemanager.ReadIsStaff(context));
		databasemanager.ResetIsStaff(context);
		assertEquals("0", databasemanager.ReadIsStaff(context));
		assertNull(databasemanager.IsStaffReadUsername(context));
		databasemanager.SetIsStaff(context);
		assertEquals("alice", databasemanager.IsStaffReadUsername(context));
		databasemanager.ResetIsActive(context);
		assertEquals("0", column("alice", "isActive"));
	}

	@Test
	public void upgradeDropsAndRecreatesTheTables() {
		databasemanager.WriteDatabaseUser(context, "alice", "one");
		DBHelper helper = new DBHelper(context);
		SQLiteDatabase db = helper.getWritableDatabase();
		// Calls onUpgrade directly with versions 1 to 2, which runs the drop and recreate without
		// changing the stored database version.
		helper.onUpgrade(db, 1, 2);
		db.close();
		// null shows the user row is gone after the tables are recreated.
		assertNull(databasemanager.IsActiveReadUsername(context));
	}
}
