package unnamed;

/**
 * Posted when the app's config was updated (MainActivity subscribes).
 */
public class ConfigUpdateEvent {
}
