/*
 * Keeps three pieces of splash configuration: a source rule string, a backup rule string and a
 * JSON list of per-group timeouts. Each is held in a field and written through to the default MMKV
 * store, so the values survive restarts. The two rule strings are reloaded in the constructor,
 * while the timeout JSON is loaded on first demand in getTimeout. Rule strings are resolved by
 * resolveSource against the device's check value from ChecksumUtils, optionally capped by a
 * per-source count from the record provider. The timeout is looked up once and cached, with -2
 * meaning none applies. A single instance is created when the class is initialized.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.syvetor.basis.bean.FirstSplashTimeoutBean;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.tencent.mmkv.MMKV;

import java.util.Iterator;
import java.util.List;

public class SplashConfigStore {

    /**
     * Assigned in the static block via the holder, so the store is constructed while this class is
     * being initialized.
     */
    private static final SplashConfigStore INSTANCE;

    public static final String CONFIG_KEY;

    public String configKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private String sourceUrl;

    private String backupSource;

    private String timeoutJson;

    // -1: not loaded yet, -2: no timeout configured for the current user group
    private int cachedTimeout = -1;

    private final int defaultTimeout = -2;

    /**
     * Default MMKV instance; setters write through to it, and the constructor and getTimeout read
     * back from it.
     */
    private final MMKV kvStore;

    /**
     * Null or empty input gives false; otherwise the list is split on a decoded separator, and
     * each entry is compared as a string with the check value, so an entry with padding does not
     * match. Any exception during splitting also yields false.
     */
    private boolean containsCurrentGroup(String groups) {
        if(TextUtils.isEmpty(groups)) {
            return false;
        }

        String currentGroup = String.valueOf(ChecksumUtils.getCheckValue());
        try {
            for(String group: groups.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                if(currentGroup.equals(group)) {
                    return true;
                }
            }
        }
        catch(Exception e) {
        }

        return false;
    }

    public static SplashConfigStore getInstance() {
        return INSTANCE;
    }

    public String getResolvedSource() {
        return this.resolveSource(this.sourceUrl);
    }

    public boolean hasTimeout() {
        // A bean timeout of -1 or -2 also ends up as -2 and so reads as no timeout; any other
        // value, including 0, counts.
        return this.getTimeout() != -2 ? true : false;
    }

    public int getTimeout() {
        // The lookup runs only while the cache holds -1; after the first call, the result stays
        // fixed even if setTimeoutJson stores new JSON.
        if(this.cachedTimeout == -1) {
            if(TextUtils.isEmpty(this.timeoutJson)) {
                // The JSON is not read in the constructor; it comes from storage here when no
                // value has been set in this process.
                this.timeoutJson = this.kvStore.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            if(!TextUtils.isEmpty(this.timeoutJson)) {
                List<FirstSplashTimeoutBean> beans = null;
                try {
                    // Unparseable JSON is swallowed and leaves beans null, which ends at -2 below.
                    beans = JSON.parseArray(this.timeoutJson, FirstSplashTimeoutBean.class);
                }
                catch(Exception e) {
                }

                if(beans != null) {
                    int currentGroup = ChecksumUtils.getCheckValue();
                    Iterator<FirstSplashTimeoutBean> iterator = beans.iterator();
                    while(true) {
                        if(!iterator.hasNext()) {
                            break;
                        }

                        FirstSplashTimeoutBean bean = iterator.next();
                        // Beans with no group or another group are skipped, and the first matching
                        // bean wins.
                        if(bean.userGroup == null || bean.userGroup.intValue() != currentGroup) {
                            continue;
                        }

                        Integer timeout = bean.timeout;
                        // A match without a timeout gets 5; for example, a check value of 3 with
                        // [{userGroup 3, timeout null}] yields 5.
                        this.cachedTimeout = timeout == null ? 5 : timeout.intValue();
                        break;
                    }
                }
            }
        }

        // No match, empty JSON or a parse failure all leave -1 here, turned into -2 so later calls
        // skip the lookup.
        if(this.cachedTimeout == -1) {
            this.cachedTimeout = -2;
        }

        return this.cachedTimeout;
    }

    public String resolveSource(String config) {
        // A null rule string yields null; otherwise entries are split on one decoded separator and
        // each entry's fields on another, scanning in order.
        if(config != null) {
            String[] entries = config.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int count = entries.length;
            int index;
            for(index = 0; index < count; ++index) {
                String entry = entries[index];
                String[] parts = entry.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Entries with fewer than two fields are skipped; the first field is the group
                // list checked against the check value, and the second is the source returned.
                if(parts.length > 1) {
                    String group = parts[0];
                    String source = parts[1];
                    if(ChecksumUtils.containsCheckValue(group)) {
                        if(parts.length > 2) {
                            // A third field is a per-source limit; a non-numeric value throws
                            // NumberFormatException out of this method.
                            int limit = Integer.parseInt(parts[2]);
                            StringBuilder limitText = new StringBuilder();
                            limitText.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            limitText.append(source);
                            limitText.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            limitText.append(limit);
                            limitText.toString();
                            int currentCount = ComponentManager.Companion.getInstance().getRecordProvider().getCount(source);
                            StringBuilder countText = new StringBuilder();
                            countText.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            countText.append(source);
                            countText.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            countText.append(currentCount);
                            countText.toString();
                            // For example, with a limit of 3, counts 0 to 2 return the source and
                            // a count of 3 returns null, without trying later entries.
                            if(currentCount < limit) {
                                return source;
                            }

                            StringBuilder exceededText = new StringBuilder();
                            exceededText.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            exceededText.append(source);
                            exceededText.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            exceededText.toString();
                            return null;
                        }

                        StringBuilder matchText = new StringBuilder();
                        matchText.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        matchText.append(source);
                        matchText.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        matchText.toString();
                        // Without a limit, the first entry whose group matches returns its source.
                        return source;
                    }
                }
            }
        }

        return null;
    }

    public void setBackupSource(String backupSource) {
        // Null or empty values are ignored, so a stored backup cannot be cleared through this
        // setter; otherwise the field and storage change together.
        if(!TextUtils.isEmpty(backupSource)) {
            this.backupSource = backupSource;
            this.kvStore.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), backupSource);
        }
    }

    public void setTimeoutJson(String timeoutJson) {
        // Empty input is ignored; a new value reaches getTimeout only if the timeout has not been
        // computed yet in this process.
        if(!TextUtils.isEmpty(timeoutJson)) {
            this.timeoutJson = timeoutJson;
            this.kvStore.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), timeoutJson);
        }
    }

    public void setSourceUrl(String sourceUrl) {
        // Same rule as the other setters: empty input is ignored, and otherwise the field and
        // storage are updated together.
        if(!TextUtils.isEmpty(sourceUrl)) {
            this.sourceUrl = sourceUrl;
            this.kvStore.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), sourceUrl);
        }
    }

    public String getResolvedBackup() {
        return this.resolveSource(this.backupSource);
    }

    static {
        CONFIG_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
        INSTANCE = SplashConfigStoreHolder.getInstance();
    }

    private SplashConfigStore() {
        super();
        this.kvStore = MMKV.defaultMMKV();
        // Both rule strings are loaded eagerly here, while the timeout JSON is left for
        // getTimeout.
        this.sourceUrl = this.kvStore.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.backupSource = this.kvStore.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Holder whose initialization constructs the single store that both getInstance methods
     * return.
     */
    public static class SplashConfigStoreHolder {
        private static final SplashConfigStore INSTANCE = new SplashConfigStore();

        private SplashConfigStoreHolder() {
        }

        public static SplashConfigStore getInstance() {
            return INSTANCE;
        }
    }

}
