/*
 * Lays out labelled choices of X and Y field, compensation, gate and chart kind, shows them in a
 * modal OK/Cancel dialog, and lets the caller read the selections afterwards. The compensation and
 * gate lists come from the workspace as it is when the dialog is built, each headed by the string
 * None.
 */
package com.lorrivex.flow.swing.dialog;

import com.lorrivex.flow.model.CompensationMatrix;
import com.lorrivex.flow.model.Gate;
import com.lorrivex.flow.model.Subset;
import com.lorrivex.flow.swing.App;

import java.awt.GridLayout;
import java.util.stream.Stream;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class NewChartDialog
{
    JPanel _panel = new JPanel(new GridLayout(0, 2));
    JComboBox<String> _domain = new JComboBox<>();
    JComboBox<String> _range = new JComboBox<>();
    JComboBox<Object> _compensation = new JComboBox<>(Stream.concat(Stream.of("None"), App.getWorkspace().getCompensationMatrices().values().stream()).toArray());
    JComboBox<Object> _gate = new JComboBox<>(Stream.concat(Stream.of("None"), App.getWorkspace().getGates().values().stream()).toArray());
    JComboBox<String> _kind = new JComboBox<>(new String[] { "Scatter", "Contour" });

    public NewChartDialog(Subset subset)
    {
        // Both axes list the fields in frame order, so a selected index is the field index
        // PlotFactory expects.
        for (int i = 0; i < subset.getDataFrame().getFieldCount(); i ++)
        {
            _domain.addItem(subset.getDataFrame().getField(i).getName());
            _range.addItem(subset.getDataFrame().getField(i).getName());
        }
        // Y defaults to the second field, or the first if there is only one; with no fields, -1
        // clears it.
        _range.setSelectedIndex(Math.min(1, _range.getItemCount() - 1));
        String[] labels = { "X", "Y", "Compensation", "Gate", "Kind" };
        JComboBox<?>[] choices = { _domain, _range, _compensation, _gate, _kind };
        for (int i = 0; i < labels.length; i ++)
        {
            _panel.add(new JLabel(labels[i]));
            _panel.add(choices[i]);
        }
    }

    /**
     * Closing the dialog counts as Cancel.
     */
    public int show()
    {
        int ret = JOptionPane.showConfirmDialog(App.getMainFrame(), _panel, "New Chart", JOptionPane.OK_CANCEL_OPTION);
        return ret == JOptionPane.OK_OPTION ? ret : JOptionPane.CANCEL_OPTION;
    }

    public CompensationMatrix getCompensationMatrix()
    {
        // The None entry is a String, so it fails the pattern and gives null; getGate works the
        // same way.
        return _compensation.getSelectedItem() instanceof CompensationMatrix comp ? comp : null;
    }

    public Gate getGate()
    {
        return _gate.getSelectedItem() instanceof Gate gate ? gate : null;
    }

    public boolean isScatter()
    {
        return _kind.getSelectedIndex() == 0;
    }

    public int getDomain()
    {
        return _domain.getSelectedIndex();
    }

    public int getRange()
    {
        return _range.getSelectedIndex();
    }
}
