// Stand-in for networkbench's NBSTraceEngine: trace start, a no-op here.
package com.networkbench.agent.impl.instrumentation;

public class NBSTraceEngine {
    public static void startTracing(String name) {
    }
}
