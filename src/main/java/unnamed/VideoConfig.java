package unnamed;

/**
 * The configuration type the quiz's MyVideoView is typed with.
 */
public class VideoConfig {
}
