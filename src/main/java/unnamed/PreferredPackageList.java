/*
 * Keeps an ordered list of package names in a preference store as one delimited string, which the
 * singleton's constructor loads once. savePackages replaces the in-memory list and rewrites the
 * stored string only when the contents differ. getFirstInstalledPackage walks the in-memory list
 * in order and returns the first name the device reports as installed. Both methods share the
 * savedPackages field and take no lock, so calls from several threads can interleave.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;

/**
 * 本地保存的app包名列表
 */
public class PreferredPackageList {
    private PreferenceStore2 prefsStore;
    /**
     * Stays null when nothing is stored. When loaded, it is the fixed-size list that Arrays.asList
     * returns over the split array.
     */
    private List<String> savedPackages;
    private static volatile PreferredPackageList instance;

    public PreferredPackageList() {
        Context context = MainSdkFacade.getApplicationContext();
        this.prefsStore = new PreferenceStore2(context, StringCipher.decode(new byte[]{
        }, new byte[]{
        }));
        String savedString = prefsStore.getString(StringCipher.decode(new byte[]{
        }, new byte[]{
        }));
        // An empty or missing stored string leaves savedPackages null, which both methods treat as
        // an empty list.
        if (!TextUtils.isEmpty(savedString)) {
            savedPackages = Arrays.asList(savedString.split(StringCipher.decode(new byte[]{
            }, new byte[]{
            })));
        }
    }

    public static PreferredPackageList getInstance() {
        long startNs = System.currentTimeMillis();
        // Double-checked locking: the volatile field makes the fully built instance visible to
        // other threads, and the second check inside the lock stops two threads that both passed
        // the first check from building two instances.
        if (instance == null) {
            synchronized (PreferredPackageList.class) {
                if (instance == null) {
                    instance = new PreferredPackageList();
                }
            }
        }
        PreferredPackageList result = instance;
        // 耗时统计,阈值极大
        long durationNs = System.currentTimeMillis() - startNs;
        if (durationNs > 1710731372594L) {
            System.out.println(durationNs + StringCipher.decode(new byte[]{
            }, new byte[]{
            }));
        }
        return result;
    }

    /**
     * 保存包名列表,列表有变化时返回true
     */
    public boolean savePackages(List<String> packagesList) {
        long startNs = System.currentTimeMillis();
        int savedEntries = (savedPackages != null ? savedPackages.size() : 0);
        int newEntries = (packagesList != null ? packagesList.size() : 0);
        // ignoreOrder starts true only when the sizes match, and the loop clears it when a saved
        // item is missing from the new list. Only saved-to-new membership is checked, so saved
        // [a,a] against new [a,b] also counts as unchanged.
        boolean ignoreOrder = savedEntries == newEntries;
        // When both sizes are zero, including a null saved list with a null or empty new list, the
        // loop is skipped and the lists count as equal. Nothing is written and false is returned.
        if (ignoreOrder && savedEntries > 0) {
            for (String savedItem : savedPackages) {
                boolean found = false;
                // packagesList cannot be null here, because its size equals savedEntries, which is
                // greater than zero.
                for (String newItem : packagesList) {
                    if (newItem.equals(savedItem)) {
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    ignoreOrder = false;
                    break;
                }
            }
        }
        // The in-memory list is replaced even when it counts as unchanged. Saved [a,b] with new
        // [b,a] returns false and writes nothing, yet getFirstInstalledPackage now tries b first,
        // while the stored order stays a,b for the next load.
        savedPackages = packagesList;
        if (!ignoreOrder) {
            // A null new list stores an empty string, which the constructor later reads back as no
            // list.
            StringBuffer stringBuffer = new StringBuffer();
            if (packagesList != null) {
                for (String item : packagesList) {
                    // The delimiter goes only between items, so [a,c] is stored as a, delimiter,
                    // c, with nothing before or after.
                    if (stringBuffer.length() > 0) {
                        stringBuffer.append(StringCipher.decode(new byte[]{
                        }, new byte[]{
                        }));
                    }
                    stringBuffer.append(item);
                }
            }
            prefsStore.putString(StringCipher.decode(new byte[]{
            }, new byte[]{
            }), stringBuffer.toString());
        }
        boolean changed = !ignoreOrder;
        long durationNs2 = System.currentTimeMillis() - startNs;
        if (durationNs2 > 1710731372594L) {
            System.out.println(durationNs2 + StringCipher.decode(new byte[]{
            }, new byte[]{
            }));
        }
        return changed;
    }

    /**
     * 返回第一个已安装的包名
     */
    public String getFirstInstalledPackage() {
        long startNs = System.currentTimeMillis();
        // List order is the order of preference. A null or empty list returns null without
        // querying installed packages, and so does a list where none is installed.
        if (savedPackages != null && savedPackages.size() > 0) {
            for (String item : savedPackages) {
                boolean installed = AppUtils4.isPackageInstalled(MainSdkFacade.getApplicationContext(), item);
                if (installed) {
                    long durationNs = System.currentTimeMillis() - startNs;
                    if (durationNs > 1710731372594L) {
                        System.out.println(durationNs + StringCipher.decode(new byte[]{
                        }, new byte[]{
                        }));
                    }
                    return item;
                }
            }
            long durationNs2 = System.currentTimeMillis() - startNs;
            if (durationNs2 > 1710731372594L) {
                System.out.println(durationNs2 + StringCipher.decode(new byte[]{
                }, new byte[]{
                }));
            }
            return null;
        }
        long durationNs3 = System.currentTimeMillis() - startNs;
        if (durationNs3 > 1710731372594L) {
            System.out.println(durationNs3 + StringCipher.decode(new byte[]{
            }, new byte[]{
            }));
        }
        return null;
    }
}
