/*
 * Wraps a View in a resizable, closable, maximizable and iconifiable internal frame, titled and
 * iconed from the view and sized by pack to its preferred size.
 */
package com.lorrivex.flow.swing;

import com.lorrivex.flow.swing.views.View;

import java.awt.BorderLayout;

import javax.swing.JInternalFrame;

public class ViewFrame extends JInternalFrame
{
    public ViewFrame(View view)
    {
        super(view.getTitle(), true, true, true, true);
        setFrameIcon(view.getFrameIcon());
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(view);
        setVisible(true);
        pack();
    }
}
