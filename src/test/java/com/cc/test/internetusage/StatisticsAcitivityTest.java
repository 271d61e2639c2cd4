/*
 * Robolectric tests of the statistics screen. Each test seeds the usage table through the data
 * source, then builds the activity. The tests check the number spinner, the entry list, hits on
 * the bar chart, the menu's navigation and the empty-table case. The helpers read adapter items as
 * text and turn simulated taps into the latest toast.
 */
package com.cc.test.internetusage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.database.sqlite.SQLiteDatabase;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StatisticsAcitivityTest {

	// dsl, date, quota
	private static final String[] ROWS = { "222", "01-02", "5", "111", "01-03", "4", "111", "01-01", "8", "111", "01-02", "7.5" };

	/**
	 * Rows are written before the activity is built so that its setup finds them; rows.length must
	 * be a multiple of three.
	 */
	private ActivityController<StatisticsAcitivity> start(String... rows) {
		SQLiteDatabase db = new InternetUsageDataSource(RuntimeEnvironment.getApplication()).getWritableDatabase();
		for (int i = 0; i < rows.length; i += 3) {
			db.execSQL("INSERT INTO usage VALUES (?, ?, ?)", new Object[] { rows[i], rows[i + 1], rows[i + 2] });
		}
		return Robolectric.buildActivity(StatisticsAcitivity.class).setup();
	}

	/**
	 * Each item's string form is followed by ';', giving for example "111;222;" for the spinner.
	 */
	private String items(StatisticsAcitivity activity, int id) {
		AdapterView<?> view = (AdapterView<?>) activity.findViewById(id);
		String items = "";
		for (int i = 0; i < view.getCount(); i++) {
			items += view.getItemAtPosition(i) + ";";
		}
		return items;
	}

	/**
	 * A down and an up at x (y fixed at 5) let the chart view record x and register a click.
	 * Pending main-looper work is then run so that the click's toast is shown, and its text is
	 * returned.
	 */
	private String tap(View view, float x) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 5, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 5, 0));
		idleMainLooper();
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void launcherListsEntriesOfPickedNumber() {
		StatisticsAcitivity activity = start(ROWS).get();
		assertEquals(".StatisticsAcitivity", activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName()).getComponent().getShortClassName());
		assertEquals("DSL Number", ((TextView) activity.findViewById(R.id.dslTextView)).getText().toString());
		assertEquals("111;222;", items(activity, R.id.dslSpinner));
		// Number 111 is picked first, so its three entries are listed in date order.
		assertEquals("date:01-01 quota:8.0;date:01-02 quota:7.5;date:01-03 quota:4.0;", items(activity, R.id.listData));
		((AdapterView<?>) activity.findViewById(R.id.dslSpinner)).setSelection(1);
		// The new selection reloads the list only after the queued main-looper work runs.
		idleMainLooper();
		assertEquals("date:01-02 quota:5.0;", items(activity, R.id.listData));
	}

	@Test
	public void tapOnBarToastsItsPoint() {
		ActivityController<StatisticsAcitivity> controller = start(ROWS);
		LinearLayout chart = (LinearLayout) controller.get().findViewById(R.id.chart);
		View view = chart.getChildAt(0);
		// The chart shows the three entries of 111. Point i is centred at width*(i+0.5)/3, so 5/6
		// of the width hits point 2 (01-03, quota 4.0).
		assertEquals("Chart element in series index 0 data point index 2 was clicked closest point value X=2.0, Y=4.0", tap(view, view.getWidth() * 5 / 6f));
		// A third of the width lies between the centres of points 0 and 1, so neither is hit.
		assertEquals("No chart element", tap(view, view.getWidth() / 3f));
		// Pausing and resuming must not add a second chart view.
		controller.pause().resume();
		assertEquals(1, chart.getChildCount());
	}

	@Test
	public void menuItemOpensMainActivity() {
		StatisticsAcitivity activity = start(ROWS).get();
		// Makes starting an activity that is not declared in the manifest fail the test.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		// The popup supplies a real Menu for the activity to inflate into.
		Menu menu = new PopupMenu(activity, null).getMenu();
		activity.onCreateOptionsMenu(menu);
		activity.onOptionsItemSelected(menu.findItem(R.id.action_internetusage));
		assertEquals(".MainActivity", shadowOf(activity).getNextStartedActivity().getComponent().getShortClassName());
	}

	@Test
	public void emptyDatabaseShowsNoData() {
		StatisticsAcitivity activity = start().get();
		assertEquals("No data Available", ((TextView) activity.findViewById(R.id.dslTextView)).getText().toString());
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.dslSpinner).getVisibility());
		assertEquals("No data available", ShadowToast.getTextOfLatestToast());
	}
}
