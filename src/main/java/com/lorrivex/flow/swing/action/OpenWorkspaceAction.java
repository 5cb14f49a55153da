/*
 * Open Workspace menu action: reads a workspace from the chosen file with FlowJoWorkspaceReader
 * and makes it the current workspace.
 */
package com.lorrivex.flow.swing.action;

import com.lorrivex.flow.model.Workspace;
import com.lorrivex.flow.persist.FlowJoWorkspaceReader;
import com.lorrivex.flow.swing.App;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JFileChooser;

import org.fhcrc.cpas.workbench.WorkbenchFileChooser;

public class OpenWorkspaceAction extends AbstractAction
{
    public OpenWorkspaceAction()
    {
        putValue(NAME, "Open Workspace...");
    }

    public void actionPerformed(ActionEvent evt)
    {
        JFileChooser chooser = new WorkbenchFileChooser();
        int retVal = chooser.showOpenDialog(App.getMainFrame());

        if (retVal == JFileChooser.APPROVE_OPTION)
        {
            FlowJoWorkspaceReader reader = new FlowJoWorkspaceReader(chooser.getSelectedFile());
            Workspace workspace = reader.readWorkspace();
            // A null result leaves the current workspace and its frames untouched. Otherwise
            // setWorkspace disposes every open frame and rebuilds the desktop.
            if (workspace != null)
                App.setWorkspace(workspace);
        }
    }
}
