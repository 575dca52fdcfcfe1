// Stand-in for networkbench's NBSTraceUnit: a trace record type, unused here.
package com.networkbench.agent.impl.instrumentation;

public class NBSTraceUnit {
}
