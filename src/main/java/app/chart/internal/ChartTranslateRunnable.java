/*
 * Runnable that holds a chart and two offsets fixed at construction. When run, it passes
 * translateX and translateY to the chart's r_3.k call with 0 in the first and last argument
 * positions. It then calls n() on the chart's O field, then on its N field, and finally calls the
 * chart's q().
 */
package app.chart.internal;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.google.firebase.components.o_2;

public final class ChartTranslateRunnable implements Runnable {
    public final BarLineChartBase chart;
    public final float translateX;
    public final float translateY;

    public ChartTranslateRunnable(BarLineChartBase barLineChartBase, float translateX, float translateY) {
        this.chart = barLineChartBase;
        this.translateX = translateX;
        this.translateY = translateY;
    }

    @Override // java.lang.Runnable
    public final void run() {
        BarLineChartBase barLineChartBase = this.chart;
        barLineChartBase.r_3.k(0.0f, this.translateX, this.translateY, 0.0f);
        ((o_2) barLineChartBase.O).n();
        ((o_2) barLineChartBase.N).n();
        barLineChartBase.q();
    }
}
