/*
 * Triggers a refresh for the given or_code, using the caller's Context.
 */
package com.garbezo.xiaoba.life.component.service;

import android.content.Context;

public interface IAttractionsTicketsService {
    void initRefresh(Context context,String or_code);

}
