package com.youth.banner;

/**
 * Implementers must use the capitalized name OnBannerClick exactly as declared.
 */
public interface OnBannerListener {
  /**
   * banner被点击的回调
   *
   * @param position 被点击的item
   */
  void OnBannerClick(int position);
}
