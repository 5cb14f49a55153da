/*
 * Splits the window into a left workspace column, with the sample list above the group list, and a
 * right desktop pane for view frames. The current sample is read from the sample list.
 * getDesktopPane relies on the right component staying a JDesktopPane.
 */
package com.lorrivex.flow.swing;

import com.lorrivex.flow.model.FCS;
import com.lorrivex.flow.swing.views.GroupListView;
import com.lorrivex.flow.swing.views.SampleListView;

import javax.swing.JComponent;
import javax.swing.JDesktopPane;
import javax.swing.JSplitPane;

public class WorkspaceDesktopPane extends JSplitPane
{
    int WORKSPACE_WIDTH = 200;
    SampleListView _sampleListView;

    public WorkspaceDesktopPane()
    {
        // false turns off continuous layout, so the panes are laid out again only when a divider
        // drag ends.
        super(HORIZONTAL_SPLIT, false);
        JSplitPane leftPane = new JSplitPane(VERTICAL_SPLIT);
        JDesktopPane rightPane = new JDesktopPane();
        setLeftComponent(leftPane);
        setRightComponent(rightPane);

        _sampleListView = new SampleListView();
        leftPane.setTopComponent(_sampleListView);
        leftPane.setBottomComponent(new GroupListView());
        // 0.5 shares extra height equally between the two lists.
        leftPane.setResizeWeight(0.5);

        // Places the divider 200 pixels from the left, setting the workspace column's initial
        // width.
        setDividerLocation(WORKSPACE_WIDTH);
    }

    public JDesktopPane getDesktopPane()
    {
        return (JDesktopPane) getRightComponent();
    }

    public JComponent getWorkspacePane()
    {
        return (JComponent) getLeftComponent();
    }

    public FCS getCurrentSample()
    {
        return _sampleListView.getCurrentSample();
    }

}
