/* Stand-in for the Alibaba Baichuan trade SDK (com.alibaba.baichuan), which no registry serves: only the members this app calls. */
package com.alibaba.baichuan.trade.biz.core.taoke;

/** Affiliate ("taoke") ids sent along with trades. */
public class AlibcTaokeParams {

    private String pid;
    private String unionId;
    private String subPid;

    public AlibcTaokeParams() {
    }

    public AlibcTaokeParams(String pid, String unionId, String subPid) {
        this.pid = pid;
        this.unionId = unionId;
        this.subPid = subPid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setSubPid(String subPid) {
        this.subPid = subPid;
    }
}
