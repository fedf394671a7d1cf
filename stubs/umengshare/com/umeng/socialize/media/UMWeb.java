/* Stand-in for the Umeng share SDK (com.umeng.socialize), which no registry serves: only the members this app calls. */
package com.umeng.socialize.media;

/** A web page to share, by its URL. */
public class UMWeb extends BaseMediaObject {

    protected final String url;

    public UMWeb(String url) {
        this.url = url;
    }

    public String toUrl() {
        return url;
    }
}
