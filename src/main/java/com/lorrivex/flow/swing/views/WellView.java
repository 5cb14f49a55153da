/*
 * A View showing a sample's TEXT keywords and values as a two-column table, one row per keyword in
 * the map's iteration order, copied when built.
 */
package com.lorrivex.flow.swing.views;

import com.lorrivex.flow.model.FCS;

import java.util.Map;

import javax.swing.JScrollPane;
import javax.swing.JTable;

public class WellView extends View
{
    public WellView(String name, FCS fcs)
    {
        super(name);
        Object[][] rows = new Object[fcs.getKeywords().size()][];
        int i = 0;
        for (Map.Entry<String, String> entry : fcs.getKeywords().entrySet())
            rows[i ++] = new Object[] { entry.getKey(), entry.getValue() };
        add(new JScrollPane(new JTable(rows, new Object[] { "Keyword", "Value" })));
    }
}
