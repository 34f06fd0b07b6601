// Example host: does the iPOJO runtime's part. The names given are registered as both the
// manager's fields and methods (none given: both null); it then starts and stops the component.
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.apache.felix.ipojo.InstanceManager;
import org.ow2.jonas.lib.management.extensions.manager.ManagementExtensionsActivator;

public class Example
{
    public static void main(String[] args)
        throws Exception
    {
        Set names = args.length == 0 ? null : new HashSet(Arrays.asList(args));
        ManagementExtensionsActivator component =
            new ManagementExtensionsActivator(new InstanceManager(names, names));
        component.start();
        component.stop();
    }
}
