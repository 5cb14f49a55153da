/*
 * A View that shows one JFreeChart in a ChartPanel filling its centre.
 */
package com.lorrivex.flow.swing.views;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;

public class ChartView extends View
{
    public ChartView(String title, JFreeChart chart)
    {
        super(title);
        add(new ChartPanel(chart));
    }
}
