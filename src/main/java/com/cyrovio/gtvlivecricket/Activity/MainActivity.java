/*
 * Builds the launcher screen. onCreate sets up three lists, one horizontal and two vertical, then
 * hands the download to a background thread. loadChannelList fetches one JSON document and splits
 * its "trending", "popular" and "channels" arrays into three lists. It then posts back to the main
 * thread, which gives each list its adapter. The adapters are set whether or not loading worked,
 * so the screen ends with three attached lists either way.
 */
package com.cyrovio.gtvlivecricket.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.cyrovio.gtvlivecricket.Adapter.ChannelAdapter;
import com.cyrovio.gtvlivecricket.Model.Channel;
import com.cyrovio.gtvlivecricket.R;
import com.cyrovio.gtvlivecricket.SecondUI.Adapter.ChannelRecycleAdapter;
import com.cyrovio.gtvlivecricket.SecondUI.Adapter.LiveMatchAdapter;
import com.cyrovio.gtvlivecricket.SecondUI.ChannelModel;
import com.cyrovio.gtvlivecricket.Util.Constant;
import com.cyrovio.gtvlivecricket.Util.Utility;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Launcher: loads the channel document off the main thread and shows the trending, popular and
 * channel lists. The "api_url" setting, when set, replaces Constant.URL_GET_VIDEO.
 */
public class MainActivity extends AppCompatActivity {
    private static final String TAG = "MainActivity";
    /**
     * Set in onCreate before the loading thread starts, and only touched again from the
     * main-thread runnable.
     */
    private RecyclerView trending_recycler;
    private RecyclerView popular_recycler;
    private RecyclerView channel_recycler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        trending_recycler = findViewById(R.id.trending_recycler);
        // Trending scrolls sideways; the other two lists keep the default vertical layout.
        trending_recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        popular_recycler = findViewById(R.id.popular_recycler);
        popular_recycler.setLayoutManager(new LinearLayoutManager(this));
        channel_recycler = findViewById(R.id.channel_recycler);
        channel_recycler.setLayoutManager(new LinearLayoutManager(this));
        // Android forbids network access on the main thread, so the fetch runs on its own thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                loadChannelList();
            }
        }).start();
    }

    private void loadChannelList() {
        String url = new Utility(this).getStringFromPref("api_url");
        // Filled inside the try and handed to the UI only after it, so a failure keeps whatever
        // was added before it.
        final ArrayList<ChannelModel> trending = new ArrayList<>();
        final ArrayList<ChannelModel> popular = new ArrayList<>();
        final ArrayList<Channel> channels = new ArrayList<>();
        // One GET fetches the whole document, read as UTF-8. Try-with-resources closes the stream
        // on success and on failure.
        try (Reader reader = new InputStreamReader(new URL(url.isEmpty() ? Constant.URL_GET_VIDEO : url).openStream(), "UTF-8")) {
            Gson gson = new Gson();
            JsonObject document = gson.fromJson(reader, JsonObject.class);
            // Gson needs the full generic type to build ChannelModel elements rather than untyped
            // maps. The anonymous subclass captures List<ChannelModel>.
            Type channelModels = new TypeToken<List<ChannelModel>>() {
            }.getType();
            // A missing key gives null from document.get, Gson turns that into a null list, and
            // addAll throws, so loading ends in the catch. With "popular" absent, for example,
            // trending keeps its rows while popular and channels stay empty.
            trending.addAll(gson.<List<ChannelModel>>fromJson(document.get("trending"), channelModels));
            popular.addAll(gson.<List<ChannelModel>>fromJson(document.get("popular"), channelModels));
            channels.addAll(gson.<List<Channel>>fromJson(document.get("channels"), new TypeToken<List<Channel>>() {
            }.getType()));
        } catch (Exception e) {
            // The lists stay empty and the app stays up when the API can't be read.
            Log.e(TAG, "Channel document not loaded", e);
        }
        // Views may only be changed on the main thread, so the three adapters are attached
        // together in one posted runnable.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                trending_recycler.setAdapter(new LiveMatchAdapter(MainActivity.this, trending));
                popular_recycler.setAdapter(new ChannelRecycleAdapter(popular, MainActivity.this));
                channel_recycler.setAdapter(new ChannelAdapter(channels, MainActivity.this));
            }
        });
    }
}
