package com.renrelor.core.a;

/**
 * Observer of an event source {@link EventSource}.
 */
public interface EventObserver {

    /**
     * @param sender source of the event
     * @param group  what the event is about
     * @param type   its state (e.g. 1 started, 2 finished, 3 failed, 0 idle)
     * @param data   value carried with the event, may be null
     */
    void a(EventSource sender, byte group, byte type, Object data);
}
