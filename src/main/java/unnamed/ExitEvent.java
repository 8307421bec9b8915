package unnamed;

/**
 * Posted when the app is to exit (MainActivity subscribes, sticky).
 */
public class ExitEvent {
}
