// Stand-in for AChartEngine.
package org.achartengine.renderer;

public class SimpleSeriesRenderer {

	public void setColor(int color) {
	}
}
