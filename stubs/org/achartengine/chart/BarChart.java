// Stand-in for AChartEngine.
package org.achartengine.chart;

public class BarChart {

	public enum Type {
		DEFAULT
	}
}
