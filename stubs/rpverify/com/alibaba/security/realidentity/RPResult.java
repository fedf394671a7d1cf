/* Stand-in for the Alibaba real-person identity SDK (com.alibaba.security.realidentity), which no registry serves: only the members this app calls. */
package com.alibaba.security.realidentity;

/** Outcome of a verification. */
public enum RPResult {
    AUDIT_PASS,
    AUDIT_FAIL,
    AUDIT_NOT
}
