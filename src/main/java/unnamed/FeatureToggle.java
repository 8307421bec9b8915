/*
 * Persists one on/off flag in a named preference store built from the application context, read by
 * isEnabled and written by setEnabled.
 */
package unnamed;

public class FeatureToggle {
    private final PreferenceStore2 store = new PreferenceStore2(MainSdkFacade.getApplicationContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));

    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        // Passes true as the default for the lookup, so a store with no saved value yields
        // enabled.
        boolean enabled = this.store.getBooleanWithDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372680L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        long startTime = System.currentTimeMillis();
        this.store.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372680L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
