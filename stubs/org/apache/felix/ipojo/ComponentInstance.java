// Stand-in for the iPOJO runtime's ComponentInstance: nothing is called on it.
package org.apache.felix.ipojo;

public interface ComponentInstance
{
}
