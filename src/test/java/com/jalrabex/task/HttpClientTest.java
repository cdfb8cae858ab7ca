/*
 * Checks that services made by RetrofitClient go through an HTTP cache. Each test builds a client
 * with the Robolectric application as its context and fetches pages from the local test server
 * that setUp starts. It then clears the active network on the shadow ConnectivityManager and
 * inspects the network and cache parts of the raw OkHttp response. A page fetched while online
 * must then be answered from the cache, and the services of one client must share that cache.
 */
package com.jalrabex.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.xh.http.RetrofitClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.GET;
import testsupport.Server;

@RunWith(RobolectricTestRunner.class)
public class HttpClientTest {

    interface TaskPages {
        @GET("task/index.html")
        Call<ResponseBody> taskPage();
    }

    interface PayPages {
        @GET("pay/index.html")
        Call<ResponseBody> payPage();

        @GET("task/index.html")
        Call<ResponseBody> taskPage();
    }

    interface CentrePages {
        @GET("task/index.html")
        Call<ResponseBody> taskPage();
    }

    @Before
    public void setUp() {
        Server.get();
    }

    @Test
    public void withAContextRepliesComeFromTheCacheOffline() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        TaskPages pages = new RetrofitClient("https://server.example/api/").setContext(app).getService(TaskPages.class);
        // The second client has another base URL and no context, yet the assertion requires it to
        // return the very same TaskPages instance as the first client.
        assertSame(pages, new RetrofitClient("https://other.example/").getService(TaskPages.class));

        Response<ResponseBody> online = pages.taskPage().execute();
        assertNotNull(online.raw().networkResponse());
        String page = online.body().string();

        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the client is expected to serve from its cache; the null network
        // response checked below shows that nothing reached the server.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Response<ResponseBody> offline = pages.taskPage().execute();

        assertNull(offline.raw().networkResponse());
        assertNotNull(offline.raw().cacheResponse());
        assertEquals(page, offline.body().string());
    }

    @Test
    public void servicesOfOneClientShareTheirCache() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        RetrofitClient client = new RetrofitClient("https://server.example/api/").setContext(app);
        PayPages pay = client.getService(PayPages.class);
        pay.payPage().execute().body().close();
        client.getService(CentrePages.class).taskPage().execute().body().close();

        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertNotNull(pay.taskPage().execute().raw().cacheResponse());
    }
}
