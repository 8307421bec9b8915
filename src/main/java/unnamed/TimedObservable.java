/*
 * Extends java.util.Observable so that every notifyObservers call marks the object changed first,
 * which means each call reaches the observers. It also keeps its own list of observers, which
 * getObservers exposes. Each method measures its elapsed time and prints it only above a fixed
 * threshold. The private list is updated only by addObserver and deleteObservers.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class TimedObservable extends Observable {
    /**
     * Holds each non-null observer once, in the order added. It is separate from Observable's own
     * registry, which is what notification uses.
     */
    private final List<Observer> observers = new ArrayList<>();

    @Override // java.util.Observable
    public synchronized void addObserver(Observer observer) {
        long currentTimeMillis = System.currentTimeMillis();
        super.addObserver(observer);
        if (observer == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            // The elapsed time is printed only if it exceeds this fixed threshold, and every
            // method here uses the same value.
            if (currentTimeMillis2 > 1710731372499L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            // The contains check keeps duplicates out, matching Observable's own rule for repeated
            // additions.
            if (!this.observers.contains(observer)) {
                this.observers.add(observer);
            }
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1710731372499L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override // java.util.Observable
    public synchronized void deleteObservers() {
        long currentTimeMillis = System.currentTimeMillis();
        super.deleteObservers();
        this.observers.clear();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710731372499L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the internal list itself, not a copy, and without locking. Callers therefore see
     * later changes, and editing the list changes what this method reports but not who is
     * notified.
     */
    public List<Observer> getObservers() {
        long currentTimeMillis = System.currentTimeMillis();
        List<Observer> list = this.observers;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710731372499L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    @Override // java.util.Observable
    public void notifyObservers(Object obj) {
        long currentTimeMillis = System.currentTimeMillis();
        setChanged();
        super.notifyObservers(obj);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710731372499L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
