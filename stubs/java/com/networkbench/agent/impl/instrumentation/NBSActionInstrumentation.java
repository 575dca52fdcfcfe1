// Stand-in for networkbench's NBSActionInstrumentation: user action probes, no-ops here.
package com.networkbench.agent.impl.instrumentation;

public class NBSActionInstrumentation {
    public static void onKeyDownAction(int keyCode, String name) {
    }
}
