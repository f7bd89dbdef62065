/*
 * One named stream address, filled by Gson from each element's linkName and url fields or built
 * directly.
 */
package com.cyrovio.gtvlivecricket.SecondUI;

public class Link {
    private String linkName;
    private String url;

    public Link(String linkName, String url) {
        this.linkName = linkName;
        this.url = url;
    }

    public String getLinkName() {
        return linkName;
    }

    public String getUrl() {
        return url;
    }
}
