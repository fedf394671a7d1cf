package com.garbezo.xiaoba.life.linkagepicker.listener;

/**
 * 联动选中监听
 */
public interface OnPickListener<Fst, Snd, Trd> {
    /**
     * 选定各级
     *
     * @param first  一级
     * @param second 二级
     * @param third  三级
     */
    void onPicked(Fst first, Snd second, Trd third);
}
