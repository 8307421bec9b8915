package unnamed;

/**
 * The tab bar style a main business module may ask the host for (IMainBusinessService.getTabStyle).
 */
public interface TabStyle {
}
