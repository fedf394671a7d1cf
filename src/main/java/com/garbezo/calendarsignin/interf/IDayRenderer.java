package com.garbezo.calendarsignin.interf;

import android.graphics.Canvas;

import com.garbezo.calendarsignin.view.Day;

/**
 * 负责渲染Day界面
 */
public interface IDayRenderer {

    /**
     * 逻辑相关计算好了之后，对DayView进行绘制
     *
     * @param canvas canvas
     * @param cell   cell
     */
    void drawDay(Canvas canvas, Day cell);

    /**
     * 内容需要刷新时调用
     */
    void refreshContent();

    /**
     * 拷贝渲染器
     *
     * @return newRenderer
     */
    IDayRenderer copy();

}
