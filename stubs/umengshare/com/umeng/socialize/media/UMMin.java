/* Stand-in for the Umeng share SDK (com.umeng.socialize), which no registry serves: only the members this app calls. */
package com.umeng.socialize.media;

/** A WeChat mini program page to share; the URL is the fallback page for old clients. */
public class UMMin extends UMWeb {

    private String path;
    private String userName;

    public UMMin(String url) {
        super(url);
    }

    public void setPath(String path) {
        this.path = path;
    }

    /** The mini program's original id. */
    public void setUserName(String userName) {
        this.userName = userName;
    }
}
