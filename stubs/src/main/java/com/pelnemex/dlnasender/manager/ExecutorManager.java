// Stand-in for the DLNA cast SDK (sender): one named background thread per task kind.
package com.pelnemex.dlnasender.manager;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ExecutorManager {
    private static final Map<String, ExecutorService> EXECUTORS = new HashMap<>();

    public static synchronized ExecutorService getExecutor(String name) {
        ExecutorService executor = EXECUTORS.get(name);
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor(r -> {
                Thread t = new Thread(r, "dlna-" + name);
                t.setDaemon(true);
                return t;
            });
            EXECUTORS.put(name, executor);
        }
        return executor;
    }
}
