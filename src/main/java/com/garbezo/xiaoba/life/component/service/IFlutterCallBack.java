/*
 * Groups two listener types: one for unread message counts and one for IM logout.
 */
package com.garbezo.xiaoba.life.component.service;

public interface IFlutterCallBack {
    interface UnreadCountChangedCallBack {
        void getTotalUnreadCount(int unreadCount);

        void onUnReadCountChanged(int unreadCount);
    }

    interface LoginOutCallBack{
        void loginOutIM();
    }
}
