package unnamed;

/**
 * What the host hands to IMainBusinessService.createMainTab: the page of the main tab and the page used when the
 * settings are not available.
 */
public class MainTabParams {

    private final String primaryUrl;
    private final String secondaryUrl;

    public MainTabParams(String primaryUrl, String secondaryUrl) {
        this.primaryUrl = primaryUrl;
        this.secondaryUrl = secondaryUrl;
    }

    public String getPrimaryUrl() {
        return primaryUrl;
    }

    public String getSecondaryUrl() {
        return secondaryUrl;
    }
}
