package com.soldarel.connect.abdm;

import static org.junit.Assert.assertEquals;

import com.soldarel.connect.network.AuthSessionTokenInterceptor;
import com.soldarel.connect.network.AuthXTokenInterceptor;
import com.soldarel.connect.util.SharedPreferenceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The two token interceptors of the ABDM clients (AbdmApiClient.createService puts AuthXToken
 * before AuthSessionToken), in front of a local server playing an ABDM endpoint. Their refresh
 * calls go to the ABDM hosts, which LocalNetwork keeps on this machine and refuses: these tests
 * are about what the interceptors do around a refresh that cannot be had.
 */
@RunWith(RobolectricTestRunner.class)
public class AbdmTokenInterceptorsTest {
    @Rule
    public final LocalNetwork net = new LocalNetwork();
    private final MockWebServer abdm = new MockWebServer();
    private final OkHttpClient client = new OkHttpClient.Builder()
            .addInterceptor(new AuthXTokenInterceptor())
            .addInterceptor(new AuthSessionTokenInterceptor())
            .build();

    @Before
    public void start() throws Exception {
        abdm.start(InetAddress.getByName("127.0.0.1"), 0);
        SharedPreferenceManager.INSTANCE.saveAbdmBearerAuthenticationToken("bearer-1");
        SharedPreferenceManager.INSTANCE.saveAbdmXAuthToken("x-1");
        SharedPreferenceManager.INSTANCE.saveAbdmRefreshAuthToken("refresh-1");
    }

    @After
    public void stop() throws Exception {
        abdm.shutdown();
    }

    @Test
    public void storedTokensGoOutAsBearersAndAnotherBadRequestComesBackWhole() throws Exception {
        abdm.enqueue(new MockResponse().setResponseCode(400).setBody("{\"message\":\"Invalid txnId\"}"));
        try (Response response = call()) {
            assertEquals(400, response.code());
            assertEquals("{\"message\":\"Invalid txnId\"}", response.body().string());
        }
        RecordedRequest sent = abdm.takeRequest();
        assertEquals("Bearer bearer-1", sent.getHeader("Authorization"));
        assertEquals("Bearer x-1", sent.getHeader("X-token"));
        assertEquals(1, abdm.getRequestCount());
        assertEquals("no refresh", "[]", net.seen().toString());
    }

    /**
     * An expired X token is refreshed at the PHR host with the refresh token; when that cannot be
     * had, the caller still gets the gateway's 400 and can read why, and the stored tokens stay.
     */
    @Test
    public void expiredXTokenWhoseRefreshFailsStillAnswersTheGatewaysReply() throws Exception {
        String expired = "{\"message\":\"X-token expired\"}";
        abdm.enqueue(new MockResponse().setResponseCode(400).setBody(expired));
        try (Response response = call()) {
            assertEquals(400, response.code());
            assertEquals(expired, response.body().string());
        }
        assertEquals(net.seen().toString(), 1, net.asked(AbdmLoginScreensTest.PHR));
        assertEquals(1, abdm.getRequestCount());
        assertEquals("x-1", SharedPreferenceManager.INSTANCE.getAbdmXAuthToken());
        assertEquals("refresh-1", SharedPreferenceManager.INSTANCE.getAbdmRefreshAuthToken());
    }

    private Response call() throws Exception {
        return client.newCall(new Request.Builder().url(abdm.url("/abha/api/v3/phr/app/login/profile")).build()).execute();
    }
}
