/* Stand-in for the "admob" ad aggregation SDK (com.ads.admob), which no registry serves: only the members this app calls. */
package com.ads.admob.bean;

/** Log tags of the aggregator. */
public class AdmobTag {
    public static final String QbManager = "QbManager";
    public static final String QbManagerHolder = "QbManagerHolder";
    public static final String Network = "AdmobNetwork";
}
