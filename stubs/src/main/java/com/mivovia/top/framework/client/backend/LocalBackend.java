// Stand-in for the app's own server, which cannot be had: a MockWebServer on this machine that
// answers each request path from the JSON file of the same path under stubs/server/.
package com.mivovia.top.framework.client.backend;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public class LocalBackend extends Dispatcher {

    /** Where the data lives; the system property backend.data points elsewhere. */
    public static final String DATA_DIR = System.getProperty("backend.data", "stubs/server");

    private final MockWebServer server = new MockWebServer();
    private final File root;

    public LocalBackend(File root) {
        this.root = root;
        server.setDispatcher(this);
    }

    public static LocalBackend start() throws IOException {
        LocalBackend backend = new LocalBackend(new File(DATA_DIR));
        backend.server.start();
        return backend;
    }

    /** The server's base address, e.g. http://127.0.0.1:PORT/ */
    public String url(String path) {
        return server.url(path).toString();
    }

    public RecordedRequest takeRequest() throws InterruptedException {
        return server.takeRequest();
    }

    public void stop() throws IOException {
        server.shutdown();
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        String path = request.getRequestUrl().encodedPath();
        File file = new File(root, path.endsWith("/") ? path + "index.json" : path + ".json");
        if (!file.isFile()) {
            file = new File(root, path);
        }
        if (!file.isFile()) {
            return new MockResponse().setResponseCode(404).setBody("{\"code\":404,\"msg\":\"not found\"}");
        }
        try {
            byte[] bytes = Files.readAllBytes(file.toPath());
            if (!file.getName().endsWith(".json")) {
                return new MockResponse().setBody(new okio.Buffer().write(bytes));
            }
            // {base} in the data stands for this server, so links and downloads stay on it
            String body = new String(bytes, StandardCharsets.UTF_8).replace("{base}", url("/"));
            return new MockResponse().setHeader("Content-Type", "application/json").setBody(body);
        } catch (IOException e) {
            return new MockResponse().setResponseCode(500).setBody(String.valueOf(e));
        }
    }
}
