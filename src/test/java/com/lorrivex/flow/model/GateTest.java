/*
 * Gates three events on a right triangle over X and Y and checks that only the one at (1, 1) is
 * kept, with its Z value.
 */
package com.lorrivex.flow.model;

import static org.junit.Assert.*;

import java.awt.geom.Path2D;

import org.junit.Test;

public class GateTest
{
    @Test
    public void keepsOnlyEventsInsideThePolygon()
    {
        Path2D triangle = new Path2D.Double();
        triangle.moveTo(0, 0);
        triangle.lineTo(10, 0);
        triangle.lineTo(0, 10);
        triangle.closePath();
        // The second event lies in the triangle's bounding box but not in the triangle.
        DataFrame data = new DataFrame(new String[] { "Z", "X", "Y" }, new double[][] { { 1, 2, 3 }, { 1, 6, 20 }, { 1, 6, 1 } });
        DataFrame inside = new Gate("Triangle", "X", "Y", triangle).apply(data);
        assertEquals(1, inside.getEventCount());
        // Z is not gated on, yet it comes through with the kept event's value.
        assertEquals("Z", inside.getField(0).getName());
        assertEquals(1, inside.getField(0).getValues()[0], 0);
    }
}
