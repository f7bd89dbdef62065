/*
 * Entry of the "trending" and "popular" arrays as Gson fills it: a channel name and its Link
 * streams.
 */
package com.cyrovio.gtvlivecricket.SecondUI;

import java.util.ArrayList;

public class ChannelModel {
    private String channelName;
    private ArrayList<Link> links;

    public String getChannelName() {
        return channelName;
    }

    public ArrayList<Link> getLinks() {
        return links;
    }
}
