// Stand-in for the iPOJO runtime's Pojo: no served iPOJO version fits the component.
package org.apache.felix.ipojo;

public interface Pojo
{
    ComponentInstance getComponentInstance();
}
