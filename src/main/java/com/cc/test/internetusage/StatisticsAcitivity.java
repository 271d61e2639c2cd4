/*
 * Shows the stored usage history for each DSL number. onCreate loads the distinct DSL numbers into
 * a spinner. Picking one reopens the data source and lists each entry's date and quota. onResume
 * builds a bar chart once, from the quotas of the first DSL number only, and repaints it on later
 * resumes. Both paths depend on dslNumbers being filled by onCreate; when it is empty the spinner
 * is hidden and no chart is built.
 */
package com.cc.test.internetusage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.chart.BarChart;
import org.achartengine.model.SeriesSelection;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.SimpleSeriesRenderer;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

public class StatisticsAcitivity extends Activity {

	private GraphicalView mChartView;
	private XYMultipleSeriesRenderer mRenderer;
	private XYMultipleSeriesDataset mDataset;
	private InternetUsageDataSource datasource;
	private ListView dataList;
	private ArrayList<String> dslNumbers;
	private ArrayList<String> balanceList;
	private ArrayList<DSLEntry> dataForDSL;
	/**
	 * Kept so the anonymous spinner listener can build its list adapter with this activity as the
	 * context.
	 */
	private Context context;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_stats);

		dataList = (ListView) findViewById(R.id.listData);
		Spinner dslSpinner = (Spinner) findViewById(R.id.dslSpinner);
		TextView dslNumberTextView = (TextView) findViewById(R.id.dslTextView);
		context = this;

		datasource = new InternetUsageDataSource(this);
		datasource.openReadable();
		dslNumbers = datasource.getDistinctDSLNumbers();
		// With no numbers the spinner is hidden and never gets a listener, so the list stays
		// empty.
		if (dslNumbers.isEmpty()) {
			Toast.makeText(this, "No data available", Toast.LENGTH_LONG).show();
			dslNumberTextView.setText("No data Available");
			dslSpinner.setVisibility(View.INVISIBLE);
		} else {

			// Fill spinner
			dslSpinner.setVisibility(View.VISIBLE);
			dslNumberTextView.setText(getResources().getString(R.string.dslnumber));
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.data_list_text_view, dslNumbers);
			dslSpinner.setAdapter(adapter);
			dslSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
					// Each selection opens its own data source and re-reads the numbers, then
					// indexes them with pos. This assumes the query returns the same order as the
					// list the spinner adapter was built from.
					datasource = new InternetUsageDataSource(parent.getContext());
					datasource.openReadable();
					dslNumbers = datasource.getDistinctDSLNumbers();
					dataForDSL = datasource.getDataFor(dslNumbers.get(pos));
					balanceList = new ArrayList<String>();
					for (DSLEntry entry : dataForDSL) {
						// An entry dated 2 with quota 40 shows as "date:2 quota:40", in the order
						// getDataFor returns.
						balanceList.add("date:" + entry.getDate() + " quota:" + entry.getQuota());
					}
					ArrayAdapter<String> listAdapter = new ArrayAdapter<String>(context, R.layout.data_list_text_view, balanceList);
					dataList.setAdapter(listAdapter);
					datasource.close();

				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {
				}
			});
		}
		// Closes the instance opened in this method in both branches; the listener reassigns the
		// field to its own instance and closes that one itself.
		datasource.close();
	}

	@Override
	public void onResume() {
		super.onResume();
		// dslNumbers was set in onCreate, which runs before onResume, so it is not null here.
		if (dslNumbers.isEmpty()) {
			Toast.makeText(this, "No data available", Toast.LENGTH_LONG).show();
		} else {
			// The chart is built only once per activity instance; later resumes only repaint the
			// view.
			if (mChartView == null) {
				LinearLayout layout = (LinearLayout) findViewById(R.id.chart);
				mRenderer = getUsageRenderer();
				mDataset = getUsageDataset();

				mChartView = ChartFactory.getBarChartView(this, mDataset, mRenderer, BarChart.Type.DEFAULT);
				// Clicks must be enabled on the renderer for the view's click listener to report
				// the nearest bar.
				mRenderer.setClickEnabled(true);
				// Widens the area around each point that still counts as a hit when clicked.
				mRenderer.setSelectableBuffer(10);
				mChartView.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						SeriesSelection seriesSelection = mChartView.getCurrentSeriesAndPoint();
						// A click that is not near any bar yields no selection.
						if (seriesSelection == null) {
							Toast.makeText(StatisticsAcitivity.this, "No chart element", Toast.LENGTH_SHORT).show();
						} else {
							Toast.makeText(
									StatisticsAcitivity.this,
									"Chart element in series index " + seriesSelection.getSeriesIndex() + " data point index " + seriesSelection.getPointIndex()
											+ " was clicked" + " closest point value X=" + seriesSelection.getXValue() + ", Y=" + seriesSelection.getValue(), Toast.LENGTH_SHORT)
									.show();
						}
					}
				});
				layout.addView(mChartView);
			} else {
				mChartView.repaint();
			}
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.stats_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.action_internetusage:
			Intent intent = new Intent(this, MainActivity.class);
			startActivity(intent);
			break;
		default:
			break;
		}
		// Every item, known or not, is reported as handled.
		return true;
	}

	private XYMultipleSeriesRenderer getUsageRenderer() {
		XYMultipleSeriesRenderer renderer = new XYMultipleSeriesRenderer();
		renderer.setAxisTitleTextSize(16);
		renderer.setChartTitleTextSize(20);
		renderer.setLabelsTextSize(15);
		renderer.setLegendTextSize(15);
		// Zero margins on all four sides of the chart.
		renderer.setMargins(new int[] { 0, 0, 0, 0 });
		SimpleSeriesRenderer r = new SimpleSeriesRenderer();

		r.setColor(Color.CYAN);

		renderer.addSeriesRenderer(r);

		renderer.setChartTitle("Usage History");
		renderer.setXTitle("Day");
		renderer.setYTitle("Data Left");
		// Bar spacing is set relative to bar width, leaving gaps between bars.
		renderer.setBarSpacing(0.5);

		return renderer;
	}

	/**
	 * Builds an XY multiple series dataset from the stored quotas of the first DSL number.
	 * 
	 * @return the XY multiple series dataset
	 */
	private XYMultipleSeriesDataset getUsageDataset() {
		XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();

		XYSeries series = new XYSeries("Internet Usage History");
		datasource = new InternetUsageDataSource(this);
		datasource.openReadable();
		dslNumbers = datasource.getDistinctDSLNumbers();
		// Only the first DSL number is charted, whatever the spinner shows; this index is valid
		// because onResume calls this only when the list is non-empty.
		dataForDSL = datasource.getDataFor(dslNumbers.get(0));
		// x counts entries rather than dates: the first entry sits at 0 and the third at 2, so the
		// "Day" axis follows the entries' list order.
		int x = 0;
		for (DSLEntry entry : dataForDSL) {
			series.add(x, entry.getQuota());
			x++;
		}
		datasource.close();

		dataset.addSeries(series);
		return dataset;

	}
}
