// Stand-in for AChartEngine.
package org.achartengine.model;

import java.util.ArrayList;

public class XYSeries {

	private ArrayList<double[]> points = new ArrayList<double[]>();

	/**
	 * The title is ignored here, unlike AChartEngine's XYSeries, which keeps it.
	 */
	public XYSeries(String title) {
	}

	public void add(double x, double y) {
		points.add(new double[] { x, y });
	}

	public int getItemCount() {
		return points.size();
	}

	public double getX(int index) {
		return points.get(index)[0];
	}

	public double getY(int index) {
		return points.get(index)[1];
	}
}
