/*
 * Source-retained annotation whose constants, 600 to 604, name the take-taxi event codes; it is
 * dropped after compilation.
 */
package com.garbezo.xiaoba.life.take.taxi.event;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface TakeTaxiEventType {
    int SELECT_CITY = 600;

    int CANCEL_ORDER = 601;

    int STATUES_ACTIVITY = 602;

    int QUICK_CITY = 603;

    int CAR_TYPE = 604;

}
