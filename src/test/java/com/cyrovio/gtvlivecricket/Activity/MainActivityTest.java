/*
 * Drives MainActivity in Robolectric against a local HTTP server started fresh for each test on a
 * free port. Each test stores the API address in the "api_url" setting, builds the activity, and
 * waits until the background load has attached the adapters. The tests check the names each list
 * shows. They check that an unreachable API leaves three empty lists without closing the screen.
 * They also check which screen and extras each tapped row starts.
 */
package com.cyrovio.gtvlivecricket.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.cyrovio.gtvlivecricket.R;
import com.cyrovio.gtvlivecricket.SecondUI.LinkActivity;
import com.cyrovio.gtvlivecricket.Util.Utility;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import api.ChannelApiServer;

/** Runs the launcher against the channel API stand-in, which serves stubs/channels.json. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private HttpServer server;

    @Before
    public void startApi() throws Exception {
        // Port 0 lets the system pick a free port; the tests read the chosen one back through
        // getAddress().getPort().
        server = ChannelApiServer.start(0);
    }

    @After
    public void stopApi() {
        // A delay of 0 stops the server at once, so it does not outlive its test.
        server.stop(0);
    }

    @Test
    public void showsTheThreeListsFromTheApi() throws Exception {
        MainActivity activity = open("http://127.0.0.1:" + server.getAddress().getPort() + "/");
        // Names come from the laid-out rows: trending rows show theirs in tv_course_name, the
        // other two lists in tv_course_header.
        assertEquals("[Sports One, Cricket Live]", shown(activity, "trending", R.id.trending_recycler, R.id.tv_course_name));
        assertEquals("[News 24, Movie Max]", shown(activity, "popular", R.id.popular_recycler, R.id.tv_course_header));
        assertEquals("[Music Hits, Kids Zone]", shown(activity, "channels", R.id.channel_recycler, R.id.tv_course_header));
    }

    @Test
    public void staysUpWithEmptyListsWhenTheApiIsUnreachable() throws Exception {
        // Nothing is expected to answer on port 1, so openStream throws and MainActivity keeps its
        // three lists empty.
        MainActivity activity = open("http://127.0.0.1:1/");
        assertFalse(activity.isFinishing());
        for (int list : new int[]{R.id.trending_recycler, R.id.popular_recycler, R.id.channel_recycler}) {
            // getAdapter is non-null even after the failed load, because the adapters are attached
            // regardless; open has waited for that.
            assertEquals(0, ((RecyclerView) activity.findViewById(list)).getAdapter().getItemCount());
        }
    }

    @Test
    public void tappingARowOpensItsScreen() throws Exception {
        MainActivity activity = open("http://127.0.0.1:" + server.getAddress().getPort() + "/");
        // Row 1 is the second trending entry, and its intent carries that entry's links as text in
        // the "links" extra.
        Intent trending = tap(activity, R.id.trending_recycler, 1);
        assertEquals(LinkActivity.class.getName(), trending.getComponent().getClassName());
        assertEquals("Trending", trending.getStringExtra("type"));
        assertEquals("Cricket Live", trending.getStringExtra("selectedChannelName"));
        assertTrue(trending.getStringExtra("links").contains("cricket-live.m3u8"));

        // Whether the ad stand-in shows or not, the popular row opens its links exactly once.
        Intent popular = tap(activity, R.id.popular_recycler, 0);
        // The popular tap's intent has already been taken, so any second start queued by the same
        // tap would show up here.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(LinkActivity.class.getName(), popular.getComponent().getClassName());
        assertEquals("Popular", popular.getStringExtra("type"));
        assertTrue(popular.getStringExtra("links").contains("news-24.m3u8"));

        Intent channel = tap(activity, R.id.channel_recycler, 1);
        assertEquals(TvPreviewActivity.class.getName(), channel.getComponent().getClassName());
        // Channel rows pass the stream address as the intent's data rather than as an extra, which
        // is where TvPreviewActivity reads it.
        assertEquals("http://127.0.0.1/kids-zone.m3u8", channel.getDataString());
        assertEquals("Kids Zone", channel.getStringExtra("ChannelName"));
    }

    /** Points the API setting at the given address, starts the launcher and waits for its lists. */
    private static MainActivity open(String apiUrl) throws InterruptedException {
        // The setting is written before the activity is built, because loadChannelList reads it on
        // the loading thread right after onCreate.
        new Utility(RuntimeEnvironment.getApplication()).putStringInPref("api_url", apiUrl);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView last = activity.findViewById(R.id.channel_recycler);
        // Waits up to 500 rounds of 20 ms, about 10 seconds. channel_recycler is checked because
        // its adapter is set last, in the same main-thread runnable as the other two.
        for (int i = 0; i < 500 && last.getAdapter() == null; i++) {
            Thread.sleep(20);
            // Robolectric's paused main looper runs the runnable posted by runOnUiThread only when
            // it is idled here.
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    private static String shown(MainActivity activity, String name, int listId, int textId) {
        RecyclerView list = activity.findViewById(listId);
        List<String> names = new ArrayList<>();
        // Only rows that have child views are read, so the result lists what is laid out, not
        // everything in the adapter.
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        System.out.println(name + ": " + names);
        return names.toString();
    }

    private static Intent tap(MainActivity activity, int listId, int row) {
        RecyclerView list = activity.findViewById(listId);
        // Clicks the row's container view, then takes the next intent the activity started; this
        // is null if the click started nothing.
        list.getChildAt(row).findViewById(R.id.container).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }
}
