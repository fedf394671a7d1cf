/* Stand-in for the RongCloud IM SDK (io.rong), which no registry serves: only the members this app calls. */
package io.rong.imlib.model;

/** Information about a chat room (never made: the stand-in reaches no server). */
public class ChatRoomInfo {

    private String chatRoomId;
    private int totalMemberCount;

    public int getTotalMemberCount() {
        return totalMemberCount;
    }

    /** Order of the members listed with the info. */
    public enum ChatRoomMemberOrder {
        RC_CHAT_ROOM_MEMBER_ASC,
        RC_CHAT_ROOM_MEMBER_DESC
    }
}
