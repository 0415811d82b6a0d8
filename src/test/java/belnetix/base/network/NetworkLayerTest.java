package belnetix.base.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.Protocol;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNetworkInfo;

import app.lib.NetworkMonitor;
import app.lib.message.ResponseMessage;
import belnetix.base.R;
import belnetix.base.RequestManager;
import belnetix.base.loader.LoginManager;
import belnetix.base.model.LoginEvent;
import belnetix.base.model.LoginRequest;
import belnetix.testing.AppTest;
import app.lib.callback.DataCallback;
import com.belnetix.handler.PagedListHandler;
import com.belnetix.model.Topic;
import com.belnetix.model.requests.TopicListRequest;
import com.belnetix.model.requests.UnReadMessageRequest;

@RunWith(RobolectricTestRunner.class)
public class NetworkLayerTest extends AppTest {

    private LoginManager signIn(String account, String password) {
        app.configureScreen();
        LoginManager manager = LoginManager.getInstance(app);
        manager.login(new LoginRequest(account, password, "cid"));
        await(() -> events(LoginEvent.class).size() >= 3);
        return manager;
    }

    private List<Integer> loginStates() {
        List<Integer> states = new ArrayList<>();
        for (LoginEvent event : events(LoginEvent.class)) states.add(event.state);
        return states;
    }

    @Test
    public void offlineGivesTheOfflineMessageWithoutACall() {
        app.configureScreen();
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        Shadows.shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        Shadows.shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE,
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_MOBILE,
                        0, false, NetworkInfo.State.DISCONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        await(() -> NetworkMonitor.getInstance().isOffline());

        LoginManager.getInstance(app).login(new LoginRequest("京A12345", "123456", "cid"));

        assertEquals(105, (int) loginStates().get(2));
        assertEquals(app.getString(R.string.err_offline), events(LoginEvent.class).get(2).message.getText(app.getResources()));
        assertTrue("no session was opened on the server", server.state.users.size() == 3 && LoginManager.getLoginAccount() == null);
    }

    @Test
    public void aSecondRequestForAPendingUrlIsNotSent() throws IOException {
        app.configureScreen();
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            RequestHolder holder = holder("http://127.0.0.1:" + silent.getLocalPort() + "/api/client/user/carInfo");
            RequestManager manager = new RequestManager(app);
            assertTrue(manager.sendRequest(holder, null));
            assertFalse(manager.sendRequest(holder, null));
            manager.stop();
            assertTrue("a cancelled call no longer blocks its URL", manager.sendRequest(holder, null));
            manager.stop();
        }
    }

    private static RequestHolder holder(String url) {
        return new RequestHolder() {
            @Override
            public Request getRequest() {
                return new Request.Builder().url(url).build();
            }

            @Override
            public String getUrl() {
                return url;
            }
        };
    }

    private static ResponseListener recordingInto(List<ResponseListener.ResponseResult> results) {
        return new ResponseListener() {
            @Override
            public void onResult(ResponseResult result) {
                results.add(result);
            }
        };
    }

    @Test
    public void aStoppedCallLeavesTheNextCallForItsUrlAlone() throws IOException {
        com.sun.net.httpserver.HttpServer slow = com.sun.net.httpserver.HttpServer.create(
                new java.net.InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        slow.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
        slow.createContext("/", exchange -> {
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            byte[] body = "{\"state\":10,\"result\":\"fresh\"}".getBytes(java.nio.charset.StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        slow.start();
        try {
            app.configureScreen();
            RequestHolder holder = holder("http://127.0.0.1:" + slow.getAddress().getPort() + "/api/client/user/carInfo");
            List<ResponseListener.ResponseResult> stopped = java.util.Collections.synchronizedList(new ArrayList<>());
            List<ResponseListener.ResponseResult> next = java.util.Collections.synchronizedList(new ArrayList<>());
            RequestManager manager = new RequestManager(app);
            manager.sendRequest(holder, recordingInto(stopped));
            manager.stop();
            assertTrue(manager.sendRequest(holder, recordingInto(next)));
            await(() -> !next.isEmpty());
            assertTrue(next.get(0).success);
            assertEquals("fresh", next.get(0).result);
            assertTrue("a stopped call's result is dropped", stopped.isEmpty());
        } finally {
            slow.stop(0);
        }
    }

    @Test
    public void anUploadBodyWrittenAgainGoesWholeToTheNewSink() throws IOException {
        List<Long> progress = new ArrayList<>();
        cn.galletro.body.ProgressRequestBody body = new cn.galletro.body.ProgressRequestBody(
                com.squareup.okhttp.RequestBody.create(MediaType.parse("image/jpeg"), new byte[]{1, 2, 3}),
                (written, total, done) -> progress.add(written));
        okio.Buffer first = new okio.Buffer();
        okio.Buffer retry = new okio.Buffer();
        body.writeTo(first);
        body.writeTo(retry); // as the client does on a retry
        assertEquals(3, retry.size());
        assertEquals(List.of(3L, 3L), progress);
    }

    @Test
    public void failureStatesReachTheirListeners() throws IOException {
        List<ResponseListener.ResponseResult> results = new ArrayList<>();
        ApiResponseListener listener = new ApiResponseListener() {
            @Override
            public void onResult(ResponseResult result) {
                results.add(result);
            }
        };
        for (String body : new String[]{"{\"state\":20,\"description\":\"refused\"}", "{\"state\":22,\"description\":\"no money\"}",
                "{\"state\":23,\"description\":\"taken\"}", "{\"state\":99}", ""}) {
            listener.onResponse(response(200, "OK", body));
        }
        listener.onResponse(response(503, "Maintenance", "{}"));
        listener.onResponse(response(500, "Internal Server Error", "{}"));

        assertEquals(7, results.size());
        assertResult(results.get(0), null, "refused");
        assertResult(results.get(1), "response.drinks.failed", "no money");
        assertResult(results.get(2), "response.car.failed.tips", "taken");
        assertResult(results.get(3), null, app.getString(R.string.err_http_default)); // unknown state 99
        assertResult(results.get(4), null, app.getString(R.string.err_servererr));
        assertResult(results.get(5), null, "Maintenance");
        assertResult(results.get(6), null, app.getString(R.string.err_servererr));
    }

    private void assertResult(ResponseListener.ResponseResult result, String data, String message) {
        assertFalse(result.success);
        assertEquals(data, result.result);
        assertEquals(message, result.msg.getText(app.getResources()));
    }

    private static Response response(int code, String reason, String body) {
        return new Response.Builder().request(new Request.Builder().url("http://127.0.0.1/").build())
                .protocol(Protocol.HTTP_1_1).code(code).message(reason)
                .body(ResponseBody.create(MediaType.parse("application/json"), body)).build();
    }

    @Test
    public void pagingStopsAtTheLastPage() {
        LoginManager manager = signIn("京A12345", "123456");
        for (int i = 0; i < 3; i++) {
            server.state.message(server.state.users.get("京A12345"), 0, "京A12345", "", "message " + i);
        }
        List<Boolean> lastPages = new ArrayList<>();
        List<String> pages = new ArrayList<>();
        UnReadMessageRequest request = new UnReadMessageRequest(LoginManager.getLoginAccount().token);
        request.setLimit(2);
        ApiResponseListener listener = new ApiResponseListener() {
            @Override
            public void onResponse(boolean success, String result, ResponseMessage message) {
                pages.add(result);
                lastPages.add(isLastPage());
            }
        };
        manager.sendRequest(request, listener);
        await(() -> pages.size() == 1);
        request.setPage(2);
        manager.sendRequest(request, listener);
        await(() -> pages.size() == 2);

        assertEquals(List.of(false, true), lastPages);
        assertTrue(pages.get(0).contains("message 1") && !pages.get(0).contains("message 2"));
        assertTrue(pages.get(1).contains("message 2"));
    }

    @Test
    public void aNextPageThatFailedIsAskedForAgain() {
        signIn("京A12345", "123456");
        com.alibaba.fastjson.JSONObject third = (com.alibaba.fastjson.JSONObject) server.state.topics.get(1).clone();
        third.put("topicId", "t3");
        server.state.topics.add(third);
        List<String> shown = java.util.Collections.synchronizedList(new ArrayList<>());
        PagedListHandler handler = new PagedListHandler(app, Topic.class).setCallback(new DataCallback() {
            @Override
            public void onData(Object data) {
                for (belnetix.base.model.ListItem item : (belnetix.base.model.ListItem[]) data) shown.add(((Topic) item).topicId);
            }

            @Override
            public void onMessage(ResponseMessage message) {
                shown.add("failed");
            }

            @Override
            public void onStateStart() {
            }

            @Override
            public void onStateFinish() {
            }

            @Override
            public void success() {
            }

            @Override
            public void failed() {
            }
        });
        TopicListRequest request = new TopicListRequest(LoginManager.getLoginAccount().token, "", "");
        request.setLimit(1);
        handler.loadPage(request);
        await(() -> shown.size() == 1);
        server.state.topics.add(null); // the server fails the next page once
        handler.refreshPage(request);
        await(() -> shown.size() == 2);
        server.state.topics.remove(null);
        handler.refreshPage(request);
        await(() -> shown.size() == 3);
        assertEquals(List.of("t1", "failed", "t2"), shown);
    }
}
