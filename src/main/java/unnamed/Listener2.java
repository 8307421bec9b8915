/*
 * Generic single-method callback; T is the type of event handed to onEvent.
 */
package unnamed;

/**
 * 事件监听
 */
public interface Listener2<T> {

    void onEvent(T event);
}
