// Stand-in for the DLNA cast SDK (sender): builds a log line.
package com.pelnemex.dlnasender;

public class LogBuilder {
    private final StringBuilder sb;

    private LogBuilder(String start) {
        sb = new StringBuilder(start);
    }

    public static LogBuilder start(String s) {
        return new LogBuilder(s);
    }

    public static LogBuilder newBuilder(String s) {
        return new LogBuilder(s);
    }

    public LogBuilder append(Object o) {
        sb.append(o);
        return this;
    }

    @Override
    public String toString() {
        return sb.toString();
    }
}
