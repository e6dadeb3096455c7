package com.renrelor.core.base;

import android.os.Handler;
import android.os.Looper;

import com.renrelor.core.a.EventSource;
import com.renrelor.core.a.EventObserver;

/**
 * Event source with readable names: observers are told about state changes as
 * (group, state, value).
 */
public class StateNotifier extends EventSource {

    private Handler handler;

    public void addListener(EventObserver listener) {
        a(listener);
    }

    public void removeListener(EventObserver listener) {
        b(listener);
    }

    public void addObserver(EventObserver observer) {
        a(observer);
    }

    public void removeObserver(EventObserver observer) {
        b(observer);
    }

    /**
     * Adds an observer told only about the events of one group.
     */
    public void registerObserver(byte group, EventObserver observer) {
        a(new GroupObserver(group, observer));
    }

    public void unregisterObserver(byte group, EventObserver observer) {
        b(new GroupObserver(group, observer));
    }

    /**
     * Tells the observers on the calling thread.
     * 
     * @return true if at least one observer was told
     */
    public boolean notifyState(byte group, byte state, Object value) {
        return a(group, state, value);
    }

    public void notifyEvent(byte group, byte state, Object value) {
        notifyState(group, state, value);
    }

    public void dispatchEvent(byte group, byte state, Object value) {
        notifyState(group, state, value);
    }

    public void notifyChange(byte group, byte state, Object value) {
        notifyState(group, state, value);
    }

    public void updateStatus(byte group, byte state, Object value) {
        notifyState(group, state, value);
    }

    /**
     * Tells the observers later, on the main thread.
     */
    public void postEvent(byte group, byte state, Object value) {
        synchronized (this) {
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }
        }
        handler.post(new NotifyRunnable(this, group, state, value));
    }

    /**
     * Hands on the events of its group; equal to another for the same group and observer.
     */
    static class GroupObserver implements EventObserver {
        final byte group;
        final EventObserver observer;

        GroupObserver(byte group, EventObserver observer) {
            this.group = group;
            this.observer = observer;
        }

        public void a(EventSource sender, byte group, byte state, Object value) {
            if (group == this.group) {
                observer.a(sender, group, state, value);
            }
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof GroupObserver && ((GroupObserver) o).group == group
                    && ((GroupObserver) o).observer == observer;
        }

        @Override
        public int hashCode() {
            return 31 * group + System.identityHashCode(observer);
        }
    }

    static class NotifyRunnable implements Runnable {
        final StateNotifier owner;
        final byte group;
        final byte state;
        final Object value;

        NotifyRunnable(StateNotifier owner, byte group, byte state, Object value) {
            this.owner = owner;
            this.group = group;
            this.state = state;
            this.value = value;
        }

        public void run() {
            owner.notifyState(group, state, value);
        }
    }
}
