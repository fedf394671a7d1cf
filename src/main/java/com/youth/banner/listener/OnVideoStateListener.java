/*
 * Declares four no-argument callbacks that report changes in video playback state.
 */
package com.youth.banner.listener;

/**
 * Video播放状态回调
 */
public interface OnVideoStateListener {
  //视频准备中
  void onStatePreparing();

  void onVideoPlaying();

  void onVideoPause();

  void onVideoDetail();
}
