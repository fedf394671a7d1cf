/*
 * Lists the player states reported to Flutter. Only each constant's ordinal is sent over the
 * channel, so reordering or inserting constants changes the integers the Dart side receives.
 */
package com.example.qiniu_video_player;

// 播放器状态、主要用来回传给flutter播放器状态
enum FlutterPlayerStatus {
    unknow,             //        PlayerState.IDLE
    preparing,          //        PlayerState.PREPARING
    ready,              //        PlayerState.PREPARED
    open,               //        准备完成回调
    caching,            //        PlayerState.PLAYING_CACHE、PlayerState.BUFFERING
    playing,            //        PlayerState.PLAYING
    paused,             //        PlayerState.PAUSED
    stopped,
    error,              //        PlayerState.ERROR
    autoReconnecting,   //        PlayerState.RECONNECTING，自动重连
    completed           //        PlayerState.COMPLETED
}
