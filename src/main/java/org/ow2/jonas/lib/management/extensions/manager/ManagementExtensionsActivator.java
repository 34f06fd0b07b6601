/*
 * Logs a debug message when the bundle starts and when it stops, routing each step through an
 * iPOJO InstanceManager. The constructor first records which fields and methods the manager has
 * registered. Those flags then decide whether the logger is read and written through the manager's
 * getter and setter callbacks instead of the local field. They also decide whether construction,
 * start and stop are wrapped in entry and exit callbacks.
 */
package org.ow2.jonas.lib.management.extensions.manager;

import java.util.Set;

import org.apache.felix.ipojo.ComponentInstance;
import org.apache.felix.ipojo.InstanceManager;
import org.apache.felix.ipojo.Pojo;
import org.ow2.util.log.Log;
import org.ow2.util.log.LogFactory;

public class ManagementExtensionsActivator
    implements Pojo
{
    private InstanceManager componentManager;

    /**
     * True only when the manager registered a "logger" field, in which case the local logger field
     * is never written.
     */
    private boolean loggerManaged;

    private Log logger;

    private boolean initCallbackEnabled;

    private boolean startCallbackEnabled;

    private boolean stopCallbackEnabled;

    private Log getLogger()
    {
        if (!loggerManaged)
        {
            return this.logger;
        }
        // Managed case: the value comes from the manager, because setLogger left the local field
        // untouched.
        return (Log) componentManager.getterCallback("logger");
    }

    private void setLogger(Log logger)
    {
        if (!loggerManaged)
        {
            this.logger = logger;
        }
        else
            componentManager.setterCallback("logger", logger);
    }

    public ManagementExtensionsActivator(InstanceManager im)
    {
        // Must run first, since it sets the flags read below and inside setLogger, which otherwise
        // all stay false.
        setComponentManager(im);

        if (initCallbackEnabled)
        {
            componentManager.entryCallback("$initorg_apache_felix_ipojo_InstanceManager");
        }

        setLogger(LogFactory.getLog(ManagementExtensionsActivator.class));

        if (initCallbackEnabled)
        {
            componentManager.exitCallback("$initorg_apache_felix_ipojo_InstanceManager", null);
        }
    }

    public void start()
        throws Exception
    {

        if (startCallbackEnabled)
        {
            componentManager.entryCallback("start");
        }
        // If this call throws, the exit callback below is skipped.
        getLogger().debug("Starting jonas-management-extensions bundle...");

        if (startCallbackEnabled)
        {
            componentManager.exitCallback("start", null);
        }
    }

    public void stop()
        throws Exception
    {

        if (this.stopCallbackEnabled)
        {
            this.componentManager.entryCallback("stop");
        }
        getLogger().debug("Stopping jonas-management-extensions bundle...");

        if (this.stopCallbackEnabled)
        {
            this.componentManager.exitCallback("stop", null);
        }
    }

    private void setComponentManager(InstanceManager im)
    {
        this.componentManager = im;
        Set fieldSet = this.componentManager.getRegistredFields();
        // A null field set leaves the logger on the local field.
        if (fieldSet != null)
        {
            if (fieldSet.contains("logger"))
            {
                this.loggerManaged = true;
            }
        }
        Set methodSet = this.componentManager.getRegistredMethods();
        // A null method set leaves all three callback flags false.
        if (methodSet != null)
        {
            if (methodSet.contains("$initorg_apache_felix_ipojo_InstanceManager"))
            {
                this.initCallbackEnabled = true;
            }
            if (methodSet.contains("start"))
            {
                this.startCallbackEnabled = true;
            }
            if (methodSet.contains("stop"))
            {
                this.stopCallbackEnabled = true;
            }
        }
    }
    
    public ComponentInstance getComponentInstance()
    {
        // The manager passed to the constructor doubles as this object's component instance.
        return this.componentManager;
    }
}
