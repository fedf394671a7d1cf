/* Stand-in for the Alibaba OpenIM (YW) SDK (com.alibaba.mobileim), which no registry serves: only the members this app calls. */
package com.alibaba.mobileim.channel.cloud.contact;

/** A user profile fetched from the IM server. */
public class YWProfileInfo {

    public String userId;
    public String nick;
    public String icon;
    public String extra;
}
