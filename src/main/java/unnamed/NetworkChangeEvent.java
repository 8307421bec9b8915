package unnamed;

/**
 * Posted when the network state changes (MainActivity subscribes, sticky).
 */
public class NetworkChangeEvent {
}
