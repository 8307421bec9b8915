package unnamed;

/**
 * Posted when an ad was loaded (MainActivity subscribes, sticky).
 */
public class AdLoadedEvent {
}
