/*
 * Displays the links of one channel and plays the tapped one. onCreate reads the channel name and
 * "type" from the launching intent, then loadLinkList parses the "links" JSON into Link objects
 * and shows them through PopularLinkAdapter. A tap opens TvPreviewActivity with that link's URL as
 * data and the channel name under "ChannelName".
 */
package com.cyrovio.gtvlivecricket.SecondUI;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.cyrovio.gtvlivecricket.Activity.TvPreviewActivity;
import com.cyrovio.gtvlivecricket.R;
import com.cyrovio.gtvlivecricket.SecondUI.Adapter.PopularLinkAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class LinkActivity extends AppCompatActivity {
    private static final String TAG = "LinkActivity";
    private ListView link_recycler;
    private TextView channelNameTv;
    public String type = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_link);
        link_recycler = findViewById(R.id.link_recycler);
        channelNameTv = findViewById(R.id.channelName);
        channelNameTv.setText(getIntent().getStringExtra("selectedChannelName"));
        // The launching adapters set this to "Popular" or "Trending".
        type = getIntent().getStringExtra("type");
        loadLinkList();

    }

    private void loadLinkList() {
        String linksStr = getIntent().getStringExtra("links");
        // The anonymous subclass captures List<Link> as a full generic type, so Gson builds Link
        // objects instead of generic maps.
        Type listType = new TypeToken<List<Link>>() {
        }.getType();
        // Declared final so the click listener can read it; the adapter shows this same list, so a
        // click position maps directly to its Link.
        final ArrayList<Link> linkArrayList = new Gson().fromJson(linksStr, listType);
        link_recycler.setAdapter(new PopularLinkAdapter(this, linkArrayList));

        link_recycler.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The name is read from the intent again rather than from the TextView, so it is
                // exactly what the launching adapter sent.
                Intent tvPreview = new Intent(LinkActivity.this, TvPreviewActivity.class).setData(Uri.parse(linkArrayList.get(position).getUrl())).putExtra("content_id", "content_id").putExtra("content_type", 2).putExtra("provider", "provider").putExtra("ChannelName", getIntent().getStringExtra("selectedChannelName"));
                startActivity(tvPreview);
            }
        });

    }


}
