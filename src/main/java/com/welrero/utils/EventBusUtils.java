package com.welrero.utils;

import com.welrero.mvp.model.EventBusBaseBean;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's use of the default EventBus. Registering twice, or unregistering what is not
 * registered, does nothing.
 */
public class EventBusUtils {

    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }

    /**
     * Kept for subscribers that register later.
     */
    public static void postSticky(Object event) {
        EventBus.getDefault().postSticky(event);
    }

    public static void sendEvent(EventBusBaseBean event) {
        post(event);
    }

    public static void postEvent(EventBusBaseBean event) {
        post(event);
    }
}
