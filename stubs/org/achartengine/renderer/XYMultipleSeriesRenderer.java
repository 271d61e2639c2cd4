// Stand-in for AChartEngine.
package org.achartengine.renderer;

public class XYMultipleSeriesRenderer {

	private boolean clickEnabled;
	private int selectableBuffer;

	/**
	 * These styling setters and addSeriesRenderer discard their arguments in this stub;
	 * AChartEngine's renderer stores them.
	 */
	public void setAxisTitleTextSize(float size) {
	}

	public void setChartTitleTextSize(float size) {
	}

	public void setLabelsTextSize(float size) {
	}

	public void setLegendTextSize(float size) {
	}

	public void setMargins(int[] margins) {
	}

	public void addSeriesRenderer(SimpleSeriesRenderer renderer) {
	}

	public void setChartTitle(String title) {
	}

	public void setXTitle(String title) {
	}

	public void setYTitle(String title) {
	}

	public void setBarSpacing(double spacing) {
	}

	public void setClickEnabled(boolean enabled) {
		clickEnabled = enabled;
	}

	public boolean isClickEnabled() {
		return clickEnabled;
	}

	public void setSelectableBuffer(int buffer) {
		selectableBuffer = buffer;
	}

	public int getSelectableBuffer() {
		return selectableBuffer;
	}
}
