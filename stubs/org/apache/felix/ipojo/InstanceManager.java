// Stand-in for the iPOJO runtime's InstanceManager: keeps managed field values and prints
// each method entry and exit it is told of.
package org.apache.felix.ipojo;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class InstanceManager
    implements ComponentInstance
{
    private Set fields;

    private Set methods;

    private Map values = new HashMap();

    public InstanceManager(Set fields, Set methods)
    {
        this.fields = fields;
        this.methods = methods;
    }

    public Set getRegistredFields()
    {
        return fields;
    }

    public Set getRegistredMethods()
    {
        return methods;
    }

    public Object getterCallback(String field)
    {
        return values.get(field);
    }

    public void setterCallback(String field, Object value)
    {
        values.put(field, value);
    }

    public void entryCallback(String method)
    {
        System.out.println("entry " + method);
    }

    public void exitCallback(String method, Object result)
    {
        System.out.println("exit " + method);
    }
}
