/* Stand-in for the Alibaba OpenIM (YW) SDK (com.alibaba.mobileim), which no registry serves: only the members this app calls. */
package com.alibaba.mobileim.lib.model.contact;

/** A stored contact (never made: the stand-in stores no contacts). */
public class Contact {
}
