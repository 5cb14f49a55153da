/*
 * File > Open menu action: lets the user pick a file, loads it as an FCS sample, adds it to the
 * current workspace and shows it in a new well view frame.
 */
package com.lorrivex.flow.swing.action;

import com.lorrivex.flow.model.FCS;
import com.lorrivex.flow.swing.App;
import com.lorrivex.flow.swing.views.WellView;

import java.awt.event.ActionEvent;
import java.io.File;
import java.io.IOException;

import javax.swing.AbstractAction;
import javax.swing.JFileChooser;

import org.fhcrc.cpas.workbench.WorkbenchFileChooser;

public class FileOpenAction extends AbstractAction
{
    public FileOpenAction()
    {
        putValue(NAME, "Open...");
    }

    public void actionPerformed(ActionEvent evt)
    {
        JFileChooser chooser = new WorkbenchFileChooser();
        int retVal = chooser.showOpenDialog(App.getMainFrame());
        if (retVal == JFileChooser.APPROVE_OPTION)
        {
            try
            {
                File f = chooser.getSelectedFile();
                // If reading the file throws IOException, nothing has been added to the workspace
                // or the desktop yet, and only an error dialog appears.
                FCS fcs = new FCS(f);
                WellView well = new WellView(f.getName(), fcs);
                // The sample joins the workspace before its frame is added to the desktop.
                App.getWorkspace().addSample(fcs);
                App.addFrame(well);
            }
            catch (IOException e)
            {
                App.showExceptionDialog(e);
            }
        }
    }
}
