package com.lorrivex.flow.swing.views;

import com.lorrivex.flow.model.FCS;
import com.lorrivex.flow.swing.App;

import javax.swing.JList;
import javax.swing.JScrollPane;

/**
 * The current workspace's samples; a sample added to it shows at once.
 */
public class SampleListView extends JScrollPane
{
    /**
     * Shares the model of the workspace current at construction, so it does not follow a later
     * workspace.
     */
    JList<FCS> _list = new JList<>(App.getWorkspace().getSamples());

    public SampleListView()
    {
        setViewportView(_list);
    }

    public FCS getCurrentSample()
    {
        // Gives null when no sample is selected.
        return _list.getSelectedValue();
    }
}
