// Stand-in for the org.fhcrc.cpas library, which can't be had.
package org.fhcrc.cpas.workbench;

import org.fhcrc.cpas.tools.PropertyBag;

import java.awt.EventQueue;
import java.beans.PropertyChangeEvent;

public class AwtPropertyBag extends PropertyBag
{
    public AwtPropertyBag(Object source)
    {
        super(source);
    }

    public void firePropertyChange(PropertyChangeEvent event)
    {
        if (EventQueue.isDispatchThread())
            super.firePropertyChange(event);
        else
            EventQueue.invokeLater(() -> super.firePropertyChange(event));
    }
}
