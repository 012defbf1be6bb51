// Stand-in for the Polyv business SDK's video params base: the ids a video is opened with and its options.
package com.easefun.polyv.businesssdk.model.video;

import java.util.HashMap;
import java.util.Map;

public class PolyvBaseVideoParams {
    private final Map<String, Object> options = new HashMap<>();

    public PolyvBaseVideoParams buildOptions(String key, Object value) {
        options.put(key, value);
        return this;
    }
}
