/*
 * Keeps usage rows (number, date text, quota) in one SQLite table and reads them back sorted.
 * openReadable must run before either query method, because both use the database field that it
 * sets. Each query builds a new list, walks its cursor to the end and closes the cursor before
 * returning.
 */
package com.cc.test.internetusage;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class InternetUsageDataSource extends SQLiteOpenHelper {

	private SQLiteDatabase database;

	public InternetUsageDataSource(Context context) {
		super(context, "internetusage.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE usage (dsl TEXT, date TEXT, quota REAL)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public void openReadable() {
		database = getReadableDatabase();
	}

	public ArrayList<String> getDistinctDSLNumbers() {
		ArrayList<String> numbers = new ArrayList<String>();
		// Sorting is by text, so rows for 222 and 111 give [111, 222].
		Cursor cursor = database.rawQuery("SELECT DISTINCT dsl FROM usage ORDER BY dsl", null);
		while (cursor.moveToNext()) {
			numbers.add(cursor.getString(0));
		}
		cursor.close();
		return numbers;
	}

	public ArrayList<DSLEntry> getDataFor(String dsl) {
		ArrayList<DSLEntry> entries = new ArrayList<DSLEntry>();
		// Dates compare as text, so 01-03, 01-01 and 01-02 come back as 01-01, 01-02, 01-03; the
		// number is bound as a parameter.
		Cursor cursor = database.rawQuery("SELECT date, quota FROM usage WHERE dsl = ? ORDER BY date", new String[] { dsl });
		while (cursor.moveToNext()) {
			entries.add(new DSLEntry(cursor.getString(0), cursor.getDouble(1)));
		}
		cursor.close();
		return entries;
	}
}
