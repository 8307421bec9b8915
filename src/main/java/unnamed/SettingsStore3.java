/*
 * A lazily created singleton that saves and reads one string through MediaStorePrefs under a
 * single decoded key. A value that was never saved reads back as an empty string.
 */
package unnamed;

public class SettingsStore3 {
    private static final String KEY = StringDecoder.decode(new byte[]{},
                                             new byte[]{});
    private static volatile SettingsStore3 instance;

    private SettingsStore3(){}

    /**
     * Double-checked locking. The volatile field ensures other threads see a fully constructed
     * instance.
     */
    public static SettingsStore3 getInstance(){
        if(instance == null){
            synchronized (SettingsStore3.class){
                if(instance == null){
                    instance = new SettingsStore3();
                }
            }
        }
        return instance;
    }

    public void saveValue(String value){
        MediaStorePrefs.getInstance().put(KEY, value);
    }

    public String getValue(){
        return MediaStorePrefs.getInstance().get(KEY, "");
    }
}
