package unnamed;

/**
 * Gives the cache file name of a url.
 */
public interface NameGenerator {

    String generate(String url);
}
