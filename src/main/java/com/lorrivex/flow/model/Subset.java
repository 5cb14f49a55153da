/*
 * A named set of one sample's events; each apply returns a new Subset over the same sample, a gate
 * renaming it while compensation keeps the name.
 */
package com.lorrivex.flow.model;

public class Subset
{
    FCS _fcs;
    String _name;
    DataFrame _dataFrame;

    public Subset(FCS fcs, String name, DataFrame dataFrame)
    {
        _fcs = fcs;
        _name = name;
        _dataFrame = dataFrame;
    }

    public FCS getFCS()
    {
        return _fcs;
    }

    public String getName()
    {
        return _name;
    }

    public DataFrame getDataFrame()
    {
        return _dataFrame;
    }

    public Subset apply(CompensationMatrix comp)
    {
        return new Subset(_fcs, _name, comp.apply(_dataFrame));
    }

    public Subset apply(Gate gate)
    {
        return new Subset(_fcs, gate.getName(), gate.apply(_dataFrame));
    }
}
