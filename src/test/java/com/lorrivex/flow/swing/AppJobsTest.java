/*
 * Drives App-level tasks against a fresh main frame and empty workspace in each test: switching
 * frames through the window menu, opening an FCS file, reading a workspace file and failing on a
 * bad one, and narrowing a sample by compensation and gate before plotting.
 */
package com.lorrivex.flow.swing;

import static org.junit.Assert.*;

import com.lorrivex.flow.chart.PlotFactory;
import com.lorrivex.flow.model.DataFrame;
import com.lorrivex.flow.model.FCS;
import com.lorrivex.flow.model.Subset;
import com.lorrivex.flow.model.Workspace;
import com.lorrivex.flow.persist.FlowJoWorkspaceReader;
import com.lorrivex.flow.swing.views.View;
import com.lorrivex.flow.swing.views.WellView;

import java.io.File;
import java.util.List;

import javax.swing.JList;
import javax.swing.JMenu;

import org.fhcrc.cpas.tools.ApplicationContext;
import org.junit.Before;
import org.junit.Test;

public class AppJobsTest
{
    static final File WORKSPACE = new File("src/test/resources/workspace.wsp");

    @Before
    public void setUp()
    {
        App.setMainFrame(new MainFrame());
        // Internal frames are selected only while the main frame shows.
        App.getMainFrame().setVisible(true);
        App.setWorkspace(new Workspace());
    }

    static JList<?> sampleList()
    {
        // The sample list's JList is the viewport's view, reached through package-visible fields.
        return (JList<?>) App.getMainFrame()._workspaceDesktopPane._sampleListView.getViewport().getView();
    }

    @Test
    public void windowMenuSelectsFramesUntilWorkspaceChanges()
    {
        App.addFrame(new View("First"));
        App.addFrame(new View("Second"));
        // The test uses the menu bar's second menu as the window menu.
        JMenu windowMenu = App.getMainFrame().getJMenuBar().getMenu(1);
        assertEquals("Second", App.getSelectedFrame().getTitle());
        windowMenu.getItem(0).doClick();
        assertEquals("First", App.getSelectedFrame().getTitle());
        // Replacing the workspace is expected to close every frame and empty the window menu.
        App.setWorkspace(new Workspace());
        assertEquals(0, App.getDesktopPane().getAllFrames().length);
        assertEquals(0, windowMenu.getItemCount());
    }

    @Test
    public void openFcsFile() throws Exception
    {
        FCS fcs = new FCS(new File("src/test/resources/sample.fcs"));
        App.addFrame(new WellView("sample.fcs", fcs));
        App.getWorkspace().addSample(fcs);
        // The sample shows in the list with no further step, as the list reads the workspace's own
        // model.
        assertSame(fcs, sampleList().getModel().getElementAt(0));
        DataFrame data = fcs.getDataFrame();
        assertEquals(40, data.getEventCount());
        assertEquals("FL2-H", data.getField(3).getName());
        // The first event's value in each of the four fields.
        assertArrayEquals(new double[] { 315, 227, 505, 150 }, new double[] { data.getField(0).getValues()[0], data.getField(1).getValues()[0], data.getField(2).getValues()[0], data.getField(3).getValues()[0] }, 0);
    }

    @Test
    public void openWorkspace() throws Exception
    {
        Workspace workspace = new FlowJoWorkspaceReader(WORKSPACE).readWorkspace();
        assertEquals(List.of("All Samples"), workspace.getGroups());
        // Map keys print in insertion order, here one name each.
        assertEquals("[Comp]", workspace.getCompensationMatrices().keySet().toString());
        assertEquals("[Lymphocytes]", workspace.getGates().keySet().toString());
        App.setWorkspace(workspace);
        assertEquals(40, ((FCS) sampleList().getModel().getElementAt(0)).getDataFrame().getEventCount());
        String[] reported = new String[1];
        // Replaces the error reporter so the message is captured; reading an FCS file as a
        // workspace is expected to fail, report and give null.
        ApplicationContext.setImpl((message, t) -> reported[0] = message);
        assertNull(new FlowJoWorkspaceReader(new File("src/test/resources/sample.fcs")).readWorkspace());
        assertNotNull(reported[0]);
    }

    @Test
    public void newChartOfCompensatedGatedSample()
    {
        App.setWorkspace(new FlowJoWorkspaceReader(WORKSPACE).readWorkspace());
        // No sample is selected yet, so there is no current subset.
        assertNull(App.getCurrentSubset());
        sampleList().setSelectedIndex(0);
        Workspace workspace = App.getWorkspace();
        // Compensation is applied first, so the gate sees compensated values.
        Subset subset = App.getCurrentSubset().apply(workspace.getCompensationMatrices().get("Comp")).apply(workspace.getGates().get("Lymphocytes"));
        DataFrame data = subset.getDataFrame();
        // The gate's name replaces the subset's.
        assertEquals("Lymphocytes", subset.getName());
        assertEquals(30, data.getEventCount());
        // The first event had 500 in FL1 and 50 in FL2 before the spillover.
        assertArrayEquals(new double[] { 315, 500, 50 }, new double[] { data.getField(0).getValues()[0], data.getField(2).getValues()[0], data.getField(3).getValues()[0] }, 1e-9);
        // One scatter item per gated event.
        assertEquals(30, PlotFactory.createScatterPlot(subset, 0, 1).getDataset().getItemCount(0));
    }
}
