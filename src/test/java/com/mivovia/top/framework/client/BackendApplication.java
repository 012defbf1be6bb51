package com.mivovia.top.framework.client;

import com.mivovia.top.framework.client.api.UrlConfig;
import com.mivovia.top.framework.client.backend.LocalBackend;
import com.mivovia.top.framework.client.base.MyApplication;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The app as it runs here: MyApplication with its server addresses pointed at the local backend
 * stand-in (stubs/server), so no run or test reaches an outside host.
 */
public class BackendApplication extends MyApplication {
    public static LocalBackend backend;

    @Override
    public void onCreate() {
        try {
            if (backend == null) {
                backend = LocalBackend.start();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // A new process starts with ButterKnife's click guard open; a test that ends right after a
        // click leaves it shut (its reopening task never runs), so each test's start reopens it.
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        UrlConfig.BaseUrl = backend.url("/").replaceAll("/$", "");
        UrlConfig.APPBaseUrl = backend.url("/app-api/");
        super.onCreate();
    }

    /** The stand-in's MockWebServer, whose dispatcher a test may swap and then set back to backend. */
    public static MockWebServer server() throws ReflectiveOperationException {
        java.lang.reflect.Field field = LocalBackend.class.getDeclaredField("server");
        field.setAccessible(true);
        return (MockWebServer) field.get(backend);
    }

    /** The backend stand-in, but the requests picked answered with this JSON body. */
    public static Dispatcher answering(Predicate<RecordedRequest> picked, String body) {
        return new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (picked.test(request)) {
                    return new MockResponse().setHeader("Content-Type", "application/json").setBody(body);
                }
                return backend.dispatch(request);
            }
        };
    }

    /** How many of the requests the backend stand-in answered since the last call ask for this path. */
    public static int answered(String path) throws Exception {
        return taken(path).size();
    }

    /**
     * Takes every request the backend stand-in answered since the last call; returns those that
     * ask for this path, in the order they came.
     */
    public static List<RecordedRequest> taken(String path) throws Exception {
        MockWebServer server = server();
        List<RecordedRequest> matching = new ArrayList<>();
        for (RecordedRequest request; (request = server.takeRequest(0, TimeUnit.MILLISECONDS)) != null; ) {
            if (request.getPath().contains(path)) {
                matching.add(request);
            }
        }
        return matching;
    }
}
