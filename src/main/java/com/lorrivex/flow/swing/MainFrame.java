/*
 * Main window: a frame whose content pane is a WorkspaceDesktopPane and whose menu bar holds File
 * actions and a Window menu. workspaceChanged swaps in a brand-new desktop pane. A container
 * listener on that pane rebuilds the Window menu whenever an internal frame is added or removed.
 * Desktop and current-sample queries pass through to whichever pane is current.
 */
package com.lorrivex.flow.swing;

import com.lorrivex.flow.model.FCS;
import com.lorrivex.flow.swing.action.FileOpenAction;
import com.lorrivex.flow.swing.action.NewChartAction;
import com.lorrivex.flow.swing.action.OpenWorkspaceAction;
import com.lorrivex.flow.swing.action.SelectWindowAction;

import java.awt.Component;
import java.awt.event.ContainerEvent;
import java.awt.event.ContainerListener;

import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

public class MainFrame extends JFrame
{
    JMenu _windowMenu;
    WorkspaceDesktopPane _workspaceDesktopPane;

    public MainFrame()
    {
        super("FCS Swing App");
        setSize(640, 480);

        // Runs before createMenu, so _windowMenu is still null here. The new desktop pane is
        // empty, and its listener fires only on later additions or removals.
        workspaceChanged();

        createMenu();
    }

    public void workspaceChanged()
    {
        _workspaceDesktopPane = new WorkspaceDesktopPane();
        JDesktopPane desktopPane = _workspaceDesktopPane.getDesktopPane();
        // Live drag repaints frame contents while dragging instead of showing an outline.
        desktopPane.setDragMode(JDesktopPane.LIVE_DRAG_MODE);
        // Registered on each new desktop pane, since the previous pane and its listener are
        // discarded with the old content pane.
        desktopPane.addContainerListener(new ContainerListener()
        {
            public void componentAdded(ContainerEvent e)
            {
                rebuildWindowMenu();
            }
            public void componentRemoved(ContainerEvent e)
            {
                rebuildWindowMenu();
            }
        });
        setContentPane(_workspaceDesktopPane);
        // Validate and repaint are needed because the content pane may be swapped while the frame
        // is already visible.
        validate();
        repaint();
    }

    void createMenu()
    {
        JMenuBar menubar = new JMenuBar();
        JMenu fileMenu = new JMenu("File");
        fileMenu.add(new JMenuItem(new FileOpenAction()));
        fileMenu.add(new JMenuItem(new OpenWorkspaceAction()));
        fileMenu.add(new JMenuItem(new NewChartAction()));
        _windowMenu = new JMenu("Window");
        menubar.add(fileMenu);
        menubar.add(_windowMenu);
        this.setJMenuBar(menubar);
    }

    void rebuildWindowMenu()
    {
        // Rebuilt from scratch: one item per internal frame in desktop component order, skipping
        // any other components on the desktop.
        _windowMenu.removeAll();
        for (int i = 0; i < getDesktopPane().getComponentCount(); i ++)
        {
            Component c = getDesktopPane().getComponent(i);
            if (c instanceof JInternalFrame)
            {
                _windowMenu.add(new SelectWindowAction((JInternalFrame) c));
            }
        }
    }

    public JDesktopPane getDesktopPane()
    {
        return _workspaceDesktopPane.getDesktopPane();
    }

    public FCS getCurrentSample()
    {
        return _workspaceDesktopPane.getCurrentSample();
    }

}
