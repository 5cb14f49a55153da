package com.lorrivex.flow.model;

import org.apache.commons.math3.linear.MatrixUtils;

/**
 * A spillover matrix: row i holds the fractions of channel i's signal seen in each channel.
 */
public class CompensationMatrix
{
    String _name;
    String[] _channels;
    double[][] _spillover;

    public CompensationMatrix(String name, String[] channels, double[][] spillover)
    {
        _name = name;
        _channels = channels;
        _spillover = spillover;
    }

    /**
     * Observed values are the true ones times the spillover matrix; other fields stay.
     */
    public DataFrame apply(DataFrame data)
    {
        int[] index = new int[_channels.length];
        double[][] observed = new double[_channels.length][];
        for (int c = 0; c < _channels.length; c ++)
        {
            // A channel missing from the frame gives -1, and getField then throws; a singular
            // matrix makes inverse throw.
            index[c] = data.getFieldIndex(_channels[c]);
            observed[c] = data.getField(index[c]).getValues();
        }
        // With events as columns, the inverse's transpose multiplies them from the left.
        double[][] compensated = MatrixUtils.inverse(MatrixUtils.createRealMatrix(_spillover)).transpose().multiply(MatrixUtils.createRealMatrix(observed)).getData();
        String[] names = new String[data.getFieldCount()];
        double[][] columns = new double[names.length][];
        for (int f = 0; f < names.length; f ++)
        {
            names[f] = data.getField(f).getName();
            columns[f] = data.getField(f).getValues();
        }
        // Only the matrix's channels get new arrays; all other fields share their arrays with the
        // input frame.
        for (int c = 0; c < _channels.length; c ++)
            columns[index[c]] = compensated[c];
        return new DataFrame(names, columns);
    }

    public String toString()
    {
        return _name;
    }
}
