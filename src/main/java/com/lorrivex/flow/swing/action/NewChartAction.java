/*
 * New Chart menu action: takes the whole current sample and lets the user choose compensation,
 * gate, axes and plot type in a dialog. It then builds a scatter or contour plot and opens it as a
 * chart view frame.
 */
package com.lorrivex.flow.swing.action;

import com.lorrivex.flow.chart.PlotFactory;
import com.lorrivex.flow.model.CompensationMatrix;
import com.lorrivex.flow.model.Gate;
import com.lorrivex.flow.model.Subset;
import com.lorrivex.flow.swing.App;
import com.lorrivex.flow.swing.dialog.NewChartDialog;
import com.lorrivex.flow.swing.views.ChartView;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.Plot;

public class NewChartAction extends AbstractAction
{
    static boolean s_fRawCompensated = false;
    public NewChartAction()
    {
        putValue(NAME, "New Chart...");
    }

    public void actionPerformed(ActionEvent evt)
    {
        Subset subset = App.getCurrentSubset();
        // No selected sample means no subset; the user is told, and no dialog opens.
        if (subset == null)
        {
            JOptionPane.showMessageDialog(App.getMainFrame(), "No data selected.");
            return;
        }
        NewChartDialog dialog = new NewChartDialog(subset);
        int ret = dialog.show();
        // Only CANCEL_OPTION aborts; any other return value goes on to build the chart.
        if (ret == JOptionPane.CANCEL_OPTION)
            return;
        // Compensation is applied before the gate, and each apply returns a new subset that
        // replaces the local one; a null choice skips that step.
        CompensationMatrix comp = dialog.getCompensationMatrix();
        if (comp != null)
            subset = subset.apply(comp);
        Gate gate = dialog.getGate();
        if (gate != null)
            subset = subset.apply(gate);

        Plot plot;
        if (dialog.isScatter())
        {
            plot = PlotFactory.createScatterPlot(subset, dialog.getDomain(), dialog.getRange());
        }
        else
        {
            plot = PlotFactory.createContourPlot(subset, dialog.getDomain(), dialog.getRange());
        }
        // The title is the sample name, the subset name, then the domain and range field names.
        // For example, sample s1, subset N and fields X and Y give "s1 N:X vs. Y".
        String title = subset.getFCS().getName() + " " + subset.getName() + ":" + subset.getDataFrame().getField(dialog.getDomain()).getName() + " vs. " + subset.getDataFrame().getField(dialog.getRange()).getName();
        App.addFrame(new ChartView(title, new JFreeChart(plot)));
    }
}
