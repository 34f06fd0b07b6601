// Stand-in for the maker's logging library: debug prints the message on standard output.
package org.ow2.util.log;

public class Log
{
    public void debug(String message)
    {
        System.out.println(message);
    }
}
