/*
 * Calls a Tickable repeatedly on the handler's looper thread. It posts a delayed MSG_TICK message,
 * and handling that message runs the tick and posts the next one. Building the ticker starts the
 * first delay at once. restart swaps the target and begins a fresh cycle, while stop sets a flag
 * and empties the queue so no further tick runs.
 */
package com.quatatix.vivatb.banner;

import android.os.Handler;
import android.os.Message;

public class BannerTicker extends Handler {
    public static final int MSG_TICK = 87108;
    public Tickable tickable;
    public long intervalMillis;
    public boolean stopped;

    public BannerTicker(long intervalMillis) {
        this(null, intervalMillis);
    }

    /**
     * Only the next tick is scheduled, and only after the current one finishes. With a 30000 ms
     * interval and a tick that takes 5 ms, ticks land about 30005 ms apart.
     */
    public final void scheduleTick() {
        if (!this.stopped) {
            this.sendEmptyMessageDelayed(MSG_TICK, this.intervalMillis);
        }

    }

    @Override
    public void handleMessage(Message msg) {
        // Messages with a different what value, and any handled after stop, are ignored and do not
        // reschedule.
        if (!this.stopped && MSG_TICK == msg.what) {
            if (this.tickable != null) {
                this.tickable.tick();
            }

            this.scheduleTick();
        }

    }

    public void restart(Tickable tickable) {
        this.tickable = tickable;
        this.stopped = false;
        // Pending ticks are cleared first so that restart never leaves two tick chains running at
        // once.
        this.removeMessages(MSG_TICK);
        this.scheduleTick();
    }

    public void stop() {
        this.stopped = true;
        this.removeMessages(MSG_TICK);
        // Removes every queued message and callback on this handler, not only ticks.
        this.removeCallbacksAndMessages(null);
        if (this.tickable != null) {
            this.tickable = null;
        }

    }

    public BannerTicker(Tickable tickable, long intervalMillis) {
        this.tickable = tickable;
        this.intervalMillis = intervalMillis;
        this.scheduleTick();
    }

    public interface Tickable {
        void tick();
    }
}
