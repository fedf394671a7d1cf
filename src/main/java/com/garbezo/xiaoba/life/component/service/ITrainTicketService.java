/*
 * Contract for a refresh step given a context and a user ID string.
 */
package com.garbezo.xiaoba.life.component.service;

import android.content.Context;

public interface ITrainTicketService {
    void initRefresh(Context context, String userId);
}
