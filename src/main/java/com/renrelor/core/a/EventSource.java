package com.renrelor.core.a;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Event source: keeps its observers and tells each of them about an event.
 */
public class EventSource {

    private final CopyOnWriteArrayList<EventObserver> observers = new CopyOnWriteArrayList<EventObserver>();

    public void a(EventObserver observer) {
        if (observer != null) {
            observers.addIfAbsent(observer);
        }
    }

    public void b(EventObserver observer) {
        observers.remove(observer);
    }

    /**
     * Tells every observer, on the calling thread, in the order they were added.
     * 
     * @return true if at least one observer was told
     */
    public boolean a(byte group, byte type, Object data) {
        boolean told = false;
        Iterator<EventObserver> it = observers.iterator();
        while (it.hasNext()) {
            it.next().a(this, group, type, data);
            told = true;
        }
        return told;
    }
}
