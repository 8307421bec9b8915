package unnamed;

/**
 * Posted (sticky) by PriceRequester when the bubble-price state changes: whether a price is being waited for.
 */
public class PriceEvent {
    public final boolean waiting;

    public PriceEvent(boolean waiting) {
        this.waiting = waiting;
    }
}
