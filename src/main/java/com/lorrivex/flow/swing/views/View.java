/*
 * A titled panel with a BorderLayout; its frame icon is the look and feel's internal frame icon,
 * or null if that defines none.
 */
package com.lorrivex.flow.swing.views;

import java.awt.BorderLayout;

import javax.swing.Icon;
import javax.swing.JPanel;
import javax.swing.UIManager;

public class View extends JPanel
{
    String _title;

    public View(String title)
    {
        super(new BorderLayout());
        _title = title;
    }

    public String getTitle()
    {
        return _title;
    }

    public Icon getFrameIcon()
    {
        return UIManager.getIcon("InternalFrame.icon");
    }
}
