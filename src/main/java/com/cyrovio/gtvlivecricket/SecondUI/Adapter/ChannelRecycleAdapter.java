/*
 * Lists ChannelModel entries by name and, on a tap, sends that channel's links to LinkActivity,
 * sometimes showing an interstitial ad first. The constructor initialises the ad SDK and requests
 * one ad. A click builds the intent into the shared intent field, then showInterstitial either
 * shows the ad or calls fireIntent at once. When an ad is shown, navigation happens in onClosed,
 * which reads that same field, so the intent must be stored before showAd runs. fireIntent
 * requests a fresh ad whenever none is loaded, so a later tap may have one ready.
 */
package com.cyrovio.gtvlivecricket.SecondUI.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.adfendo.sdk.ads.AdFendo;
import com.adfendo.sdk.ads.AdFendoInterstitialAd;
import com.adfendo.sdk.interfaces.InterstitialAdListener;
import com.google.gson.Gson;
import com.cyrovio.gtvlivecricket.R;
import com.cyrovio.gtvlivecricket.SecondUI.ChannelModel;
import com.cyrovio.gtvlivecricket.SecondUI.Link;
import com.cyrovio.gtvlivecricket.SecondUI.LinkActivity;

import java.util.ArrayList;
import java.util.Random;

public class ChannelRecycleAdapter extends RecyclerView.Adapter<ChannelRecycleAdapter.MyViewHolder> {
    private Context context;
    private AdFendoInterstitialAd mAdFendoInterstitialAd;
    /**
     * Holds the intent from the most recent click; the click handler writes it and the ad
     * listener's onClosed reads it, so both paths start the same activity.
     */
    private Intent intent;
    private ArrayList<ChannelModel> channelList;

    public ChannelRecycleAdapter(ArrayList<ChannelModel> channelList, Context context) {
        this.channelList = channelList;
        this.context = context;
        // Runs during construction, so an ad is requested as soon as the adapter exists, before
        // any row is bound or tapped.
        initAdFendo();
    }

    private void initAdFendo() {
        AdFendo.initialize(context.getString(R.string.appID));
        mAdFendoInterstitialAd = new AdFendoInterstitialAd(context, context.getString(R.string.interstitialID));
        mAdFendoInterstitialAd.setInterstitialAdListener(new InterstitialAdListener() {
            // Nothing is done on a failed load; showInterstitial checks isLoaded before every show
            // instead.
            @Override
            public void onFailedToLoad(int code) {

            }

            /**
             * Called if any Interstitial Ad is loaded and ready to show
             */
            @Override
            public void isLoaded(boolean isAdLoaded) {
            }

            /**
             * Called if the Interstitial Ad shown to user
             */
            @Override
            public void onImpression() {
            }

            @Override
            public void onClosed() {
                // After an ad, the activity starts only once the ad closes, using the intent
                // stored by the click that showed it.
                fireIntent(intent);
            }
        });
        mAdFendoInterstitialAd.requestAd();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.model_channel_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.tv_course_header.setText(channelList.get(position).getChannelName());
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Assigned to the field rather than a local because onClosed reads it later, after
                // the ad is dismissed.
                intent  = new Intent(context, LinkActivity.class);
                // Each link is copied into a new Link holding just its name and URL, so only those
                // two values are serialised.
                int size = channelList.get(position).getLinks().size();
                ArrayList<Link> models = new ArrayList<>();
                for (int i = 0; i < size; i++) {
                    String linkName = channelList.get(position).getLinks().get(i).getLinkName();
                    String url = channelList.get(position).getLinks().get(i).getUrl();
                    models.add(new Link(linkName, url));
                }

                // The list travels as one JSON string under "links"; LinkActivity parses it back
                // into Link objects with Gson.
                Gson gson = new Gson();
                String jsonLink = gson.toJson(models);
                intent.putExtra("links", jsonLink);
                intent.putExtra("type", "Popular");
                intent.putExtra("selectedChannelName", channelList.get(position).getChannelName());
                showInterstitial(intent);
            }
        });

    }

    private void showInterstitial(Intent intent) {
        Random rand = new Random();
        // nextInt(100) returns 0 to 99, so 0 to 59 take the ad path, about 60 taps in 100; for
        // example 42 tries the ad and 75 navigates straight away.
        int number = rand.nextInt(100);
        if (number < 60) {
            if (mAdFendoInterstitialAd.isLoaded()) {
                mAdFendoInterstitialAd.showAd();
            } else {
                // With no loaded ad the tap is not held up; it navigates at once.
                fireIntent(intent);
            }
        } else {
            fireIntent(intent);
        }
    }

    private void fireIntent(Intent intent) {
        // Both branches start the activity; the only difference is that a missing ad is requested
        // again.
        if (mAdFendoInterstitialAd.isLoaded()) {
            context.startActivity(intent);
        } else {
            mAdFendoInterstitialAd.requestAd();
            context.startActivity(intent);
        }
    }

    @Override
    public int getItemCount() {
        return channelList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_course_cover;
        TextView tv_course_header;
        LinearLayout container;

        public MyViewHolder(View itemView) {
            super(itemView);
            iv_course_cover = itemView.findViewById(R.id.iv_course_cover);
            tv_course_header = itemView.findViewById(R.id.tv_course_header);
            container = itemView.findViewById(R.id.container);
        }
    }
}
