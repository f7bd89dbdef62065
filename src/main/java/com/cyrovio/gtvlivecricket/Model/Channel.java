/*
 * Entry of the "channels" array as Gson fills it: a name and a stream address.
 */
package com.cyrovio.gtvlivecricket.Model;

public class Channel {
    private String name;
    private String url;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
