// Stand-in for the org.fhcrc.cpas library, which can't be had.
package org.fhcrc.cpas.tools;

import java.beans.PropertyChangeSupport;
import java.util.HashMap;
import java.util.Map;

public class PropertyBag extends PropertyChangeSupport
{
    Map<String, Object> _values = new HashMap<>();

    public PropertyBag(Object source)
    {
        super(source);
    }

    public Object get(String name)
    {
        return _values.get(name);
    }

    public void put(String name, Object value)
    {
        firePropertyChange(name, _values.put(name, value), value);
    }
}
