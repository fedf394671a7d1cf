package com.garbezo.xiaoba.life.take.taxi.event;

import org.github.jimu.msg.bean.EventBean;

/**
 * Tells the taxi screen to stop polling the nearby cars.
 */
public class NearbyTimerStopEvent implements EventBean {
}
