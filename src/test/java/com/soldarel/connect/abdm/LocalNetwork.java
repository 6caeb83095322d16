package com.soldarel.connect.abdm;

import org.junit.rules.ExternalResource;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Keeps a test's connections on this machine. The ABDM clients reach the ABDM stand-in through the
 * saved ABDM host; while a test runs, every connection to a host other than 127.0.0.1 (an ABDM
 * host, were none saved) is sent to a local proxy, which writes down the host asked for (from the
 * CONNECT line) and refuses it. No ABDM host is looked up or reached; the app sees a failed call.
 */
public class LocalNetwork extends ExternalResource {
    private final MockWebServer proxy = new MockWebServer();
    private final List<String> asked = Collections.synchronizedList(new ArrayList<>());
    private ProxySelector previous;

    @Override
    protected void before() throws IOException {
        proxy.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                asked.add(request.getRequestLine());
                return new MockResponse().setResponseCode(403);
            }
        });
        proxy.start(InetAddress.getByName("127.0.0.1"), 0);
        Proxy local = new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", proxy.getPort()));
        previous = ProxySelector.getDefault();
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                String host = uri.getHost();
                boolean here = host == null || host.equals("127.0.0.1") || host.equals("localhost");
                return Collections.singletonList(here ? Proxy.NO_PROXY : local);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
    }

    @Override
    protected void after() {
        ProxySelector.setDefault(previous);
        try {
            proxy.shutdown();
        } catch (IOException ignored) {
        }
    }

    /** How many connections were asked for to the host (e.g. "abhasbx.abdm.gov.in"). */
    public int asked(String host) {
        int n = 0;
        synchronized (asked) {
            for (String line : asked) if (line.startsWith("CONNECT " + host + ":")) n++;
        }
        return n;
    }

    /** Every request line the proxy has seen, for messages. */
    public List<String> seen() {
        synchronized (asked) {
            return new ArrayList<>(asked);
        }
    }
}
