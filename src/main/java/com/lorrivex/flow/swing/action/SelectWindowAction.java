/*
 * Window menu item that brings one internal frame to the front, giving it the maximized state of
 * the frame selected before it.
 */
package com.lorrivex.flow.swing.action;

import com.lorrivex.flow.swing.App;

import java.awt.event.ActionEvent;
import java.beans.PropertyVetoException;

import javax.swing.AbstractAction;
import javax.swing.JInternalFrame;

public class SelectWindowAction extends AbstractAction
{
    JInternalFrame _frame;

    public void actionPerformed(ActionEvent e)
    {
        // Defaults to not maximized when nothing is selected, unlike addFrame, which defaults to
        // maximized.
        boolean maximized = false;
        JInternalFrame frameCur = App.getDesktopPane().getSelectedFrame();
        if (null != frameCur)
            maximized = frameCur.isMaximum();
        try
        {
            _frame.setSelected(true);
            _frame.setMaximum(maximized);
        }
        catch (PropertyVetoException pve)
        {
            pve.printStackTrace();
        }
    }

    public SelectWindowAction(JInternalFrame frame)
    {
        _frame = frame;
        // The label and icon are captured once here; the Window menu rebuilds its items only when
        // frames are added or removed.
        putValue(NAME, frame.getTitle());
        putValue(SMALL_ICON, frame.getFrameIcon());
    }
}
