// Stand-in for networkbench's NBSApplicationStateMonitor: foreground/background probes, no-ops here.
package com.networkbench.agent.impl.background;

public class NBSApplicationStateMonitor {
    private static final NBSApplicationStateMonitor INSTANCE = new NBSApplicationStateMonitor();

    public static NBSApplicationStateMonitor getInstance() {
        return INSTANCE;
    }

    /**
     * Nothing is tracked; the name is ignored.
     */
    public void activityStarted(String name) {
    }

    public void activityStopped(String name) {
    }
}
