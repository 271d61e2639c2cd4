// Stand-in for AChartEngine.
package org.achartengine.model;

import java.util.ArrayList;

public class XYMultipleSeriesDataset {

	private ArrayList<XYSeries> series = new ArrayList<XYSeries>();

	public void addSeries(XYSeries s) {
		series.add(s);
	}

	public int getSeriesCount() {
		return series.size();
	}

	public XYSeries getSeriesAt(int index) {
		return series.get(index);
	}
}
