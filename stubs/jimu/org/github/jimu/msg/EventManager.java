/* Stand-in for the JIMU message bus (org.github.jimu.msg), which no registry serves: only the members this app
 * calls, as an in-process bus. */
package org.github.jimu.msg;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.github.jimu.msg.bean.EventBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Event bus: listeners subscribe per event class; postEvent hands an event to the listeners subscribed for its
 * class, on the main thread (at once when posted from the main thread, else through the main looper).
 */
public class EventManager {

    private static volatile EventManager instance;

    private final Map<Class<?>, List<EventListener>> listeners = new HashMap<>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private EventManager() {
    }

    /** Called once from Application.onCreate: creates the bus on the main thread. */
    public static void init(Context context) {
        getInstance();
    }

    public static EventManager getInstance() {
        if (instance == null) {
            synchronized (EventManager.class) {
                if (instance == null) {
                    instance = new EventManager();
                }
            }
        }
        return instance;
    }

    /** Subscribes the listener to events of the class; subscribing the same pair twice has no further effect. */
    public <T extends EventBean> void subscribe(Class<T> eventClass, EventListener<T> listener) {
        if (eventClass == null || listener == null) {
            return;
        }
        synchronized (listeners) {
            List<EventListener> list = listeners.get(eventClass);
            if (list == null) {
                list = new ArrayList<>();
                listeners.put(eventClass, list);
            }
            if (!list.contains(listener)) {
                list.add(listener);
            }
        }
    }

    /** Removes the listener from every event class it was subscribed to. */
    public void unsubscribe(EventListener listener) {
        if (listener == null) {
            return;
        }
        synchronized (listeners) {
            for (List<EventListener> list : listeners.values()) {
                list.remove(listener);
            }
        }
    }

    /** Delivers the event to the listeners subscribed for its class. */
    public <T extends EventBean> void postEvent(final T event) {
        if (event == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            dispatch(event);
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    dispatch(event);
                }
            });
        }
    }

    @SuppressWarnings("unchecked")
    private void dispatch(EventBean event) {
        List<EventListener> targets;
        synchronized (listeners) {
            List<EventListener> list = listeners.get(event.getClass());
            if (list == null || list.isEmpty()) {
                return;
            }
            targets = new ArrayList<>(list);
        }
        for (EventListener listener : targets) {
            // A listener unsubscribed by an earlier one during this dispatch is skipped.
            boolean stillSubscribed;
            synchronized (listeners) {
                List<EventListener> list = listeners.get(event.getClass());
                stillSubscribed = list != null && list.contains(listener);
            }
            if (stillSubscribed) {
                listener.onEvent(event);
            }
        }
    }
}
