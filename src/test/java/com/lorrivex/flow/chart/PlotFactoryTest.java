/*
 * Contours fields 2 and 3 of the 40-event sample and checks that the cell counts sum to 40, so
 * each event, the largest included, is counted in exactly one cell.
 */
package com.lorrivex.flow.chart;

import static org.junit.Assert.*;

import com.lorrivex.flow.model.FCS;
import com.lorrivex.flow.model.Subset;

import java.io.File;

import org.jfree.data.xy.XYZDataset;
import org.junit.Test;

public class PlotFactoryTest
{
    @Test
    public void contourCountsAddUpToTheEvents() throws Exception
    {
        FCS fcs = new FCS(new File("src/test/resources/sample.fcs"));
        XYZDataset cells = (XYZDataset) PlotFactory.createContourPlot(new Subset(fcs, "Ungated", fcs.getDataFrame()), 2, 3).getDataset();
        double total = 0;
        for (int i = 0; i < cells.getItemCount(0); i ++)
            total += cells.getZValue(0, i);
        assertEquals(40, total, 0);
    }
}
