/* Stand-in for the RongCloud IM SDK (io.rong), which no registry serves: only the members this app calls. */
package io.rong.imlib.model;

/** A member joining or leaving a chat room (never made: the stand-in reaches no server). */
public class ChatRoomMemberAction {

    private String userId;
}
