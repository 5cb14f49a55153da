/*
 * Starts the application: registers App's provider with ApplicationContext, creates and shows the
 * main frame, exits on close, then installs an empty workspace, which needs the main frame already
 * set.
 */
package com.lorrivex.flow.swing;

import com.lorrivex.flow.model.Workspace;

import org.fhcrc.cpas.tools.ApplicationContext;

import javax.swing.JFrame;

public class FCSMain
{
    public static void main(String[] args)
    {
        ApplicationContext.setImpl(App.getApplicationContextProvider());
        App.setMainFrame(new MainFrame());
        App.getMainFrame().setVisible(true);
        App.getMainFrame().setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        App.setWorkspace(new Workspace());
    }
}
