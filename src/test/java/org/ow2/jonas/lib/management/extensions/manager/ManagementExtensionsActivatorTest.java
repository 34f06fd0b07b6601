/*
 * Checks that the activator built around an InstanceManager prints its start and stop messages,
 * and routes field access and method entry and exit through that manager only for names the
 * manager has registered. Each test runs start and then stop with standard output captured, then
 * compares the printed text and the manager's stored logger value.
 */
package org.ow2.jonas.lib.management.extensions.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashSet;

import org.apache.felix.ipojo.InstanceManager;
import org.junit.After;
import org.junit.Test;

public class ManagementExtensionsActivatorTest
{
    /**
     * Kept so restore can put the real standard output back after run swaps in the capture stream.
     */
    private final PrintStream console = System.out;

    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    @After
    public void restore()
    {
        System.setOut(console);
    }

    private String run(InstanceManager im)
        throws Exception
    {
        // Autoflush makes each println reach the buffer before toString reads it.
        System.setOut(new PrintStream(out, true));
        ManagementExtensionsActivator component = new ManagementExtensionsActivator(im);
        component.start();
        component.stop();
        assertSame(im, component.getComponentInstance());
        // Turning platform line separators into newlines lets the expected strings match on any
        // platform.
        return out.toString().replace(System.lineSeparator(), "\n");
    }

    @Test
    public void nothingRegisteredLogsThroughOwnLogger()
        throws Exception
    {
        InstanceManager im = new InstanceManager(null, null);
        assertEquals("Starting jonas-management-extensions bundle...\n"
            + "Stopping jonas-management-extensions bundle...\n", run(im));
        // With no registered fields, setterCallback is never called for the logger, so the manager
        // holds no value under that name.
        assertNull(im.getterCallback("logger"));
    }

    @Test
    public void registeredLoggerAndCallbacksGoThroughManager()
        throws Exception
    {
        String init = "$initorg_apache_felix_ipojo_InstanceManager";
        InstanceManager im = new InstanceManager(new HashSet(Arrays.asList("logger")),
            new HashSet(Arrays.asList(init, "start", "stop")));
        // The constructor's entry and exit lines come before start, and each log line falls
        // between its method's entry and exit.
        assertEquals("entry " + init + "\nexit " + init + "\nentry start\n"
            + "Starting jonas-management-extensions bundle...\nexit start\nentry stop\n"
            + "Stopping jonas-management-extensions bundle...\nexit stop\n", run(im));
        assertNotNull(im.getterCallback("logger"));
    }
}
