package com.lorrivex.flow.model;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.DefaultListModel;

/**
 * The samples, in a list model that shows each one added at once, the group names, and the
 * compensation matrices and gates by name.
 */
public class Workspace
{
    /**
     * The list model tells views of it of every sample added.
     */
    DefaultListModel<FCS> _samples = new DefaultListModel<>();
    /**
     * GroupListView copies this list when it is built, so groups added later don't show there.
     */
    List<String> _groups = new ArrayList<>();
    /**
     * Keyed by name: a later item with the same name replaces the earlier one but keeps its place.
     */
    Map<String, CompensationMatrix> _compensationMatrices = new LinkedHashMap<>();
    Map<String, Gate> _gates = new LinkedHashMap<>();

    public void addSample(FCS fcs)
    {
        _samples.addElement(fcs);
    }

    public DefaultListModel<FCS> getSamples()
    {
        return _samples;
    }

    public List<String> getGroups()
    {
        return _groups;
    }

    public Map<String, CompensationMatrix> getCompensationMatrices()
    {
        return _compensationMatrices;
    }

    public Map<String, Gate> getGates()
    {
        return _gates;
    }
}
