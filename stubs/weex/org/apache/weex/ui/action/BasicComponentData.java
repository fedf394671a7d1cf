/* Stand-in for Apache Weex (org.apache.weex), which no registry serves: only the members this app calls. */
package org.apache.weex.ui.action;

/** Type and reference of a component node (never made: the stand-in engine builds no page). */
public class BasicComponentData {
}
