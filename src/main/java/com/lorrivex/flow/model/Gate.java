/*
 * A polygon gate over two named fields; apply keeps only the events whose (x, y) point lies inside
 * the polygon, with all of their fields.
 */
package com.lorrivex.flow.model;

import java.awt.geom.Path2D;
import java.util.stream.IntStream;

public class Gate
{
    String _name;
    String _xField;
    String _yField;
    Path2D _polygon;

    public Gate(String name, String xField, String yField, Path2D polygon)
    {
        _name = name;
        _xField = xField;
        _yField = yField;
        _polygon = polygon;
    }

    public String getName()
    {
        return _name;
    }

    public DataFrame apply(DataFrame data)
    {
        // A field name not in the frame gives index -1, and getField then throws.
        double[] x = data.getField(data.getFieldIndex(_xField)).getValues();
        double[] y = data.getField(data.getFieldIndex(_yField)).getValues();
        return data.select(IntStream.range(0, x.length).filter(e -> _polygon.contains(x[e], y[e])).toArray());
    }

    public String toString()
    {
        return _name;
    }
}
