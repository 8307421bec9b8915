package unnamed;

/**
 * Posted on a timer tick (MainActivity subscribes).
 */
public class TimerEvent {
}
