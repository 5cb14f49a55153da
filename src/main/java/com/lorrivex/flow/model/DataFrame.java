/*
 * Holds events column by column: each named Field keeps one double per event, and select builds a
 * new frame from chosen event indexes.
 */
package com.lorrivex.flow.model;

import java.util.Arrays;

public class DataFrame
{
    Field[] _fields;

    public DataFrame(String[] names, double[][] columns)
    {
        _fields = new Field[names.length];
        for (int i = 0; i < names.length; i ++)
            _fields[i] = new Field(names[i], columns[i]);
    }

    public int getFieldCount()
    {
        return _fields.length;
    }

    public Field getField(int index)
    {
        return _fields[index];
    }

    public int getFieldIndex(String name)
    {
        // Searching from the end, a duplicated name finds its last field, and a missing one gives
        // -1.
        int i = _fields.length - 1;
        while (i >= 0 && !_fields[i].getName().equals(name))
            i --;
        return i;
    }

    public int getEventCount()
    {
        // Measures field 0 alone, and throws on a frame with no fields.
        return _fields[0]._values.length;
    }

    public DataFrame select(int[] rows)
    {
        String[] names = new String[_fields.length];
        double[][] columns = new double[_fields.length][];
        for (int f = 0; f < _fields.length; f ++)
        {
            double[] values = _fields[f]._values;
            names[f] = _fields[f]._name;
            // Output follows the order of rows, repeats included; rows {2, 0} give values[2], then
            // values[0].
            columns[f] = Arrays.stream(rows).mapToDouble(row -> values[row]).toArray();
        }
        return new DataFrame(names, columns);
    }

    public static class Field
    {
        String _name;
        double[] _values;

        public Field(String name, double[] values)
        {
            _name = name;
            _values = values;
        }

        public String getName()
        {
            return _name;
        }

        public double[] getValues()
        {
            return _values;
        }
    }
}
