/*
 * Handler that passes each message to a listener held only through a WeakReference, so a pending
 * message does not keep the listener reachable; once the listener is collected, messages are
 * dropped.
 */
package com.welrero.utils;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public class SafeHandler extends Handler {
    private final WeakReference<MessageListener> listenerRef;

    /**
     * The implicit no-argument Handler constructor binds to the calling thread's Looper, so this
     * must be created on a thread that has one.
     */
    public SafeHandler(MessageListener listener) {
        this.listenerRef = new WeakReference<>(listener);
    }

    @Override
    public void handleMessage(Message msg) {
        MessageListener listener = listenerRef.get();
        // A collected listener or a null message makes the call a no-op.
        if (listener == null || msg == null) return;
        listener.onMessage(msg);
    }

    public interface MessageListener {
        void onMessage(Message msg);
    }
}
