/*
 * Lists the workspace's group names, copied when built, so groups added later don't show.
 */
package com.lorrivex.flow.swing.views;

import com.lorrivex.flow.swing.App;

import javax.swing.JList;
import javax.swing.JScrollPane;

public class GroupListView extends JScrollPane
{
    public GroupListView()
    {
        super(new JList<>(App.getWorkspace().getGroups().toArray(new String[0])));
    }
}
