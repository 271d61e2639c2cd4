// Stand-in for AChartEngine.
package org.achartengine;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import org.achartengine.model.SeriesSelection;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

public class GraphicalView extends View {

	private XYMultipleSeriesDataset dataset;
	private XYMultipleSeriesRenderer renderer;
	private float touchX;

	public GraphicalView(Context context, XYMultipleSeriesDataset dataset, XYMultipleSeriesRenderer renderer) {
		super(context);
		this.dataset = dataset;
		this.renderer = renderer;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		touchX = event.getX();
		return super.onTouchEvent(event);
	}

	public SeriesSelection getCurrentSeriesAndPoint() {
		if (!renderer.isClickEnabled()) {
			return null;
		}
		for (int s = 0; s < dataset.getSeriesCount(); s++) {
			XYSeries series = dataset.getSeriesAt(s);
			int n = series.getItemCount();
			for (int i = 0; i < n; i++) {
				// In this stub point i sits at width*(i+0.5)/n, ignoring y; AChartEngine hit-tests
				// the drawn chart instead.
				if (Math.abs(getWidth() * (i + 0.5f) / n - touchX) <= renderer.getSelectableBuffer()) {
					return new SeriesSelection(s, i, series.getX(i), series.getY(i));
				}
			}
		}
		return null;
	}

	public void repaint() {
		invalidate();
	}
}
