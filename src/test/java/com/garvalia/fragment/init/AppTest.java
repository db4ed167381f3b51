/*
 * Robolectric tests that drive the real MainActivity against a local HTTP server from NewsSite.
 * They check tabs, paging, refresh, the offline cache, item clicks and HTML stripping. The
 * server's request log shows what the app fetched. waitFor pumps the main looper while polling, so
 * results posted to the main thread get delivered.
 */
package com.garvalia.fragment.init;

import static java.util.Collections.frequency;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import com.garvalia.R;
import com.garvalia.activity.init.MainActivity;
import com.garvalia.activity.init.WebviewActivity;
import com.sun.net.httpserver.HttpServer;

import news.NewsSite;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    static final String PAGE = "http://www.dongqiudi.net/archives/1?page=";
    HttpServer site;

    static HttpServer startSite() throws Exception {
        HttpServer site = NewsSite.start();
        // Pointing the default HTTP proxy at the local server sends the app's http requests there,
        // image downloads included, while keeping their real URLs.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "" + site.getAddress().getPort());
        // requests is static and shared by all tests, so it is emptied for each one.
        NewsSite.requests.clear();
        return site;
    }

    static HuliShipinListFragment firstTab() throws Exception {
        // The first fragment is MainActivity's, and its first child fragment is the first tab's
        // list.
        HuliShipinListFragment list = (HuliShipinListFragment) Robolectric.setupActivity(MainActivity.class)
                .getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments().get(0);
        waitFor(() -> !list.isLoading);
        return list;
    }

    static String titles(TabLayout tabs) {
        String titles = "";
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles += tabs.getTabAt(i).getText() + " ";
        }
        return titles;
    }

    static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; !done.call(); i++) {
            // The test fails after at most 500 rounds of 20 ms, about 10 seconds.
            assertTrue("timed out", i < 500);
            Thread.sleep(20);
            // Runs what has been posted to the main looper, such as RxJava results, so the polled
            // state can change.
            ShadowLooper.idleMainLooper();
        }
    }

    /** Makes page 1 of the first tab one item, with no link. */
    void useOneItem(String thumb) throws Exception {
        File file = File.createTempFile("news", ".json");
        // Key '1' matches the archive id in PAGE, and the item carries only a thumb.
        Files.write(file.toPath(), ("{'1':[{'thumb':'http://img.dongqiudi.net/" + thumb + "'}]}").getBytes());
        System.setProperty("stub.data", file.getPath());
    }

    @Before
    public void setUp() throws Exception {
        site = startSite();
    }

    @After
    public void tearDown() {
        site.stop(0);
        System.clearProperty("stub.data");
    }

    @Test
    public void startShowsTheTwelveCategoryTabsInOrder() throws Exception {
        TabLayout tabs = firstTab().getActivity().findViewById(R.id.tabLayout);
        assertEquals("头条 中超 深度 闲情 国际 专题 英超 西甲 德甲 意甲 五洲 装备 ", titles(tabs));
        assertEquals(View.GONE, tabs.getRootView().findViewById(R.id.toolbar).getVisibility());
    }

    @Test
    public void aTabShowsPageOneOfItsCategoryWithImages() throws Exception {
        useOneItem("new.png"); // an image that Glide has not cached
        HuliShipinListFragment list = firstTab();
        assertEquals(1, list.adapter.getItemCount());
        assertEquals(1, frequency(NewsSite.requests, PAGE + "1"));
        assertFalse(list.mSwipeRefreshLayout.isRefreshing());
        // Glide loads asynchronously, so the test waits for the cell's drawable before checking
        // that the image was fetched.
        waitFor(() -> ((ImageView) list.mRecyclerView.getChildAt(0)).getDrawable() != null);
        assertTrue(NewsSite.requests.contains("http://img.dongqiudi.net/new.png"));
    }

    @Test
    public void scrollingToTheEndAppendsTheNextPageOnceAndAnEmptyPageAddsNothing() throws Exception {
        HuliShipinListFragment list = firstTab();
        // Reaching the end twice before page 2 returns must still append it only once: 3 items
        // plus the one on page 2 makes 4.
        list.mRecyclerView.scrollBy(0, 9999);
        list.mRecyclerView.scrollBy(0, -50);
        list.mRecyclerView.scrollBy(0, 9999); // page 2 is still in flight
        waitFor(() -> list.adapter.getItemCount() == 4);
        assertEquals(2, list.page);
        assertEquals("http://img.dongqiudi.net/104.png", list.mDatas.get(3).getImg_url());
        // Page 3 is empty: once it has been requested and loading has stopped, the count stays at
        // 4 and the spinner is off.
        list.mRecyclerView.scrollBy(0, 9999);
        waitFor(() -> NewsSite.requests.contains(PAGE + "3"));
        waitFor(() -> !list.isLoading && !list.mSwipeRefreshLayout.isRefreshing());
        assertEquals(4, list.adapter.getItemCount());
    }

    @Test
    public void refreshAfterScrollingShowsPageOneAlone() throws Exception {
        HuliShipinListFragment list = firstTab();
        list.mRecyclerView.scrollBy(0, 9999);
        waitFor(() -> list.adapter.getItemCount() == 4);
        // The refresh listener is read from SwipeRefreshLayout's private mListener field and
        // called directly, instead of simulating a swipe.
        Field field = SwipeRefreshLayout.class.getDeclaredField("mListener");
        field.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) field.get(list.mSwipeRefreshLayout)).onRefresh();
        waitFor(() -> !list.isLoading);
        // Refresh replaces the list with page 1 alone, 3 items, and page 1 has now been fetched
        // twice.
        assertEquals(3, list.adapter.getItemCount());
        assertEquals(2, frequency(NewsSite.requests, PAGE + "1"));
    }

    @Test
    public void offlineTheResponseCachedForTheSameUrlIsShown() throws Exception {
        // The first activity loads page 1 while the server runs. The second finds no server, shows
        // the failure toast and shows the saved reply.
        firstTab();
        site.stop(0);
        HuliShipinListFragment list = firstTab();
        assertEquals(3, list.adapter.getItemCount());
        assertEquals("http://img.dongqiudi.net/101.png", list.mDatas.get(0).getImg_url());
        assertEquals("网络请求失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tappingAnItemOpensItsPageAndHidesTheBlockedElementsUnlessItHasNoLink() throws Exception {
        HuliShipinListFragment list = firstTab();
        // Clicks the second item and builds the activity from the Intent that the click started.
        list.mRecyclerView.getChildAt(1).performClick();
        WebviewActivity page = Robolectric.buildActivity(WebviewActivity.class,
                shadowOf(list.getActivity()).getNextStartedActivity()).setup().get();
        assertEquals("详情", page.getTitle());
        WebView web = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("http://www.dongqiudi.net/news/102", shadowOf(web).getLastLoadedUrl());
        // Robolectric's WebView neither loads pages nor calls its client, so the test calls
        // onPageFinished itself and reads the evaluated script.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        for (String selector : page.getResources().getStringArray(R.array.defaultBlockDiv)) {
            assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("querySelectorAll('" + selector + "')"));
        }
        useOneItem("nolink.png");
        list = firstTab();
        list.mRecyclerView.getChildAt(0).performClick();
        assertNull(shadowOf(list.getActivity()).getNextStartedActivity());
    }

    @Test
    public void passTurnsHtmlIntoPlainText() {
        // pass strips tags, decodes entities and maps null to an empty string.
        assertEquals("a & b", new DidiaoShoucangListUtils().pass("<b>a</b> &amp; b"));
        assertEquals("", new DidiaoShoucangListUtils().pass(null));
    }
}
