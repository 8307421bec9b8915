package unnamed;

/**
 * An extra tab a main business module may add to the host (IMainBusinessService.getTabExtension).
 */
public interface TabExtension {
}
