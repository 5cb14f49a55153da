/*
 * Builds a JFreeChart XYPlot from two fields of a Subset, picked by index, with axes named after
 * the fields and one series named after the subset. The scatter plot feeds the raw values to a dot
 * renderer; the contour plot counts events into a GRID by GRID histogram and paints each cell
 * through a lookup scale.
 */
package com.lorrivex.flow.chart;

import com.lorrivex.flow.model.DataFrame;
import com.lorrivex.flow.model.Subset;

import java.awt.Color;
import java.util.Arrays;

import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.LookupPaintScale;
import org.jfree.chart.renderer.xy.XYBlockRenderer;
import org.jfree.chart.renderer.xy.XYDotRenderer;
import org.jfree.data.xy.DefaultXYDataset;
import org.jfree.data.xy.DefaultXYZDataset;

public class PlotFactory
{
    static final int GRID = 64;
    static final int SHADES = 10;

    public static XYPlot createScatterPlot(Subset subset, int domain, int range)
    {
        DataFrame data = subset.getDataFrame();
        DefaultXYDataset dataset = new DefaultXYDataset();
        dataset.addSeries(subset.getName(), new double[][] { data.getField(domain).getValues(), data.getField(range).getValues() });
        XYDotRenderer renderer = new XYDotRenderer();
        renderer.setDotWidth(2);
        renderer.setDotHeight(2);
        return new XYPlot(dataset, new NumberAxis(data.getField(domain).getName()), new NumberAxis(data.getField(range).getName()), renderer);
    }

    /**
     * The fields' range is cut into GRID by GRID cells, each shaded by its count of events, from
     * white for none through blue to red for the most.
     */
    public static XYPlot createContourPlot(Subset subset, int domain, int range)
    {
        DataFrame data = subset.getDataFrame();
        double[] x = data.getField(domain).getValues();
        double[] y = data.getField(range).getValues();
        double minX = Arrays.stream(x).min().orElse(0);
        double minY = Arrays.stream(y).min().orElse(0);
        double width = cellSize(x, minX);
        double height = cellSize(y, minY);
        // Rows hold the x centre, the y centre and the count; cell i is column i / GRID and row i
        // % GRID.
        double[][] cells = new double[3][GRID * GRID];
        for (int i = 0; i < GRID * GRID; i ++)
        {
            // Centres sit half a cell in, since XYBlockRenderer centres each block on its point by
            // default; cell 65 is centred at minX + 1.5 * width.
            cells[0][i] = minX + (i / GRID + 0.5) * width;
            cells[1][i] = minY + (i % GRID + 0.5) * height;
        }
        for (int e = 0; e < x.length; e ++)
            cells[2][Math.min(GRID - 1, (int) ((x[e] - minX) / width)) * GRID + Math.min(GRID - 1, (int) ((y[e] - minY) / height))] ++;
        DefaultXYZDataset dataset = new DefaultXYZDataset();
        dataset.addSeries(subset.getName(), cells);
        double max = Arrays.stream(cells[2]).max().getAsDouble();
        // Counts of 0 lie below every lookup entry, so they take the white default.
        LookupPaintScale scale = new LookupPaintScale(0, max + 1, Color.WHITE);
        for (int shade = 0; shade < SHADES; shade ++)
            scale.add(1 + shade * max / SHADES, Color.getHSBColor(0.66f * (SHADES - 1 - shade) / (SHADES - 1), 1, 1));
        XYBlockRenderer renderer = new XYBlockRenderer();
        renderer.setBlockWidth(width);
        renderer.setBlockHeight(height);
        renderer.setPaintScale(scale);
        return new XYPlot(dataset, new NumberAxis(data.getField(domain).getName()), new NumberAxis(data.getField(range).getName()), renderer);
    }

    /**
     * A field of one value, or of none, gets cells of size 1, since a block needs a size.
     */
    static double cellSize(double[] values, double min)
    {
        double max = Arrays.stream(values).max().orElse(min);
        return max > min ? (max - min) / GRID : 1;
    }
}
