/*
 * Checks the HTTP requests the SDK builds and how its callbacks react, using a MockWebServer that
 * each test makes the SDK target through the czly.server system property. setUp starts the server,
 * redirects the property and configures the SDK singleton with identity values. tearDown stops the
 * server and puts the property back. Each test queues canned responses, fires one
 * HttpClientManager call with a Got holder, waits on that holder, then inspects the recorded
 * request or the callback events. The server hands out queued responses in order, one per request.
 */
package com.rich.czlylibary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.rich.czlylibary.bean.CustomSheet;
import com.rich.czlylibary.bean.Result;
import com.rich.czlylibary.sdk.HttpClientManager;
import com.rich.czlylibary.sdk.MiguCzlySDK;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.app.Application;

import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

/**
 * What goes over the wire, seen by a recording server that czly.server points at.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestTest {
    private final MockWebServer server = new MockWebServer();
    private String before;

    @Before
    public void setUp() throws Exception {
        server.start();
        // Saved so tearDown can restore the earlier value, or clear it when there was none, so
        // later tests see the property as it was.
        before = System.getProperty("czly.server");
        System.setProperty("czly.server", "http://127.0.0.1:" + server.getPort());
        // These identity values are the ones startValuesGoWithEachRequest expects back as request
        // headers.
        MiguCzlySDK.getInstance().init((Application) RuntimeEnvironment.getApplication()).setAppId("app-1").setUid("u-1")
                .setPhoneNum("13800000000").setSmartDeviceId("dev-1").setPubKey("pub-1").setKey("key-1");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        if (before != null) {
            System.setProperty("czly.server", before);
        } else {
            System.clearProperty("czly.server");
        }
    }

    @Test
    public void startValuesGoWithEachRequest() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"resultCode\":\"000000\",\"sheetId\":\"9\",\"sheetName\":\"Run\"}"));
        Got.Res<CustomSheet> got = new Got.Res<>();
        HttpClientManager.createCustomMusicSheet(Arrays.asList("1001"), "Run", got);

        assertEquals(Arrays.asList("start", "success", "finish"), got.await().events);
        assertEquals("9", got.result.getSheetId());
        RecordedRequest request = server.takeRequest();
        assertEquals("POST", request.getMethod());
        assertEquals("/sportMusic/2.0/rest/collection/sheet/create", request.getPath());
        String form = request.getBody().readUtf8();
        // The id list is sent as a JSON array and then form-encoded, so ["1001"] becomes
        // %5B%221001%22%5D.
        assertTrue(form.contains("musicIds=%5B%221001%22%5D") && form.contains("sheetName=Run"));
        for (String header : new String[]{"appId:app-1", "uid:u-1", "phoneNum:13800000000", "smartDeviceId:dev-1", "pubKey:pub-1", "key:key-1"}) {
            // None of the expected values holds a colon, so each split gives exactly a name and a
            // value.
            String[] pair = header.split(":");
            assertEquals(pair[1], request.getHeader(pair[0]));
        }
    }

    @Test
    public void reportPostsTheUserAction() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"resultCode\":\"000000\"}"));
        HashMap<String, String> action = new HashMap<>();
        action.put("musicId", "1001");
        HttpClientManager.report("http://stat.example/stat/", action);

        // report takes no callback, so the test can only wait on the server. The timeout ends that
        // wait, and a null request then fails the test instead of hanging it. The expected path is
        // the given URL's /stat/ path with useraction/report/songs appended, even though the
        // request reaches the recording server.
        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("/stat/useraction/report/songs", request.getPath());
        assertEquals("musicId=1001", request.getBody().readUtf8());
    }

    @Test
    public void cancelTagEndsAStartedRequest() throws Exception {
        // NO_RESPONSE keeps the call open, so only the cancel below can end it.
        server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.NO_RESPONSE));
        Got.Res<Result> got = new Got.Res<>();
        HttpClientManager.deleteCustomSongListCollection("c1", got);
        // Blocks until the request reaches the server, so the cancel hits a call that is already
        // under way.
        server.takeRequest();
        // The tag is a fixed URL, not the recording server's address. The test still expects it to
        // end the call, with failed reported between start and finish.
        HttpClientManager.cancelTag("http://203.0.113.10:9921/sportMusic/1.0/rest/collection/sheet/del");

        assertEquals(Arrays.asList("start", "failed", "finish"), got.await().events);
    }

    @Test
    public void badAnswersFail() throws Exception {
        // Three answers for three calls, taken in order: the 500 goes to the first delete, the
        // first "not json" to the rank call, and the second to the last delete. Each call is
        // awaited before the next one starts, which keeps that pairing.
        server.enqueue(new MockResponse().setResponseCode(500));
        server.enqueue(new MockResponse().setBody("not json"));
        server.enqueue(new MockResponse().setBody("not json"));
        Got.Res<Result> httpError = new Got.Res<>();
        HttpClientManager.deleteCustomSongListCollection("c1", httpError);
        // An HTTP error status arrives as its number in text form in code.
        assertEquals("500", httpError.await().code);
        Got<String> notJson = new Got<>();
        HttpClientManager.getMiguRankInfo(notJson);
        // A String callback receives the raw body, so unparsable text still counts as a result.
        assertEquals("not json", notJson.await().result);
        Got.Res<Result> unparsable = new Got.Res<>();
        HttpClientManager.deleteCustomSongListCollection("c1", unparsable);
        assertEquals(Arrays.asList("start", "failed", "finish"), unparsable.await().events);
    }

    @Test
    public void refusedConnectionFails() throws Exception {
        // With the server stopped, the connection is refused. The failure carries code "-1" and a
        // message that names the host.
        server.shutdown();
        Got.Res<Result> got = new Got.Res<>();
        HttpClientManager.deleteCustomSongListCollection("c1", got);

        assertEquals(Arrays.asList("start", "failed", "finish"), got.await().events);
        assertEquals("-1", got.code);
        assertTrue(got.msg.contains("127.0.0.1"));
    }
}
