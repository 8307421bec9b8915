/*
 * Keeps one process-wide list of three check items, each with an id, a type, a title, a
 * description and a done flag. Other code marks items done with markItemDone(type) and reads them
 * with isPassed(type). In debug mode, checkActivity records the time of its first call, and on a
 * later call more than 20 s after that it shows a CheckStandardDialog listing the items if any are
 * still not done. A flag held in PreferenceStore2 keeps that check from running again. All static
 * helpers go through getInstance and then read the shared instance field.
 */
package unnamed;

import android.app.Activity;
import android.os.SystemClock;

import com.talratra.guang.standard.CheckStandardDialog;

import java.util.ArrayList;
import java.util.List;

public class StandardChecker {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built object to
     * other threads.
     */
    private static volatile StandardChecker instance = null;
    /**
     * Holds SystemClock.elapsedRealtime() milliseconds from the first debug-mode call; -1 means
     * not yet recorded.
     */
    private long lastAttemptTime = -1;
    /**
     * Once true, checkActivity returns at once for the rest of the process.
     */
    private boolean dialogShown = false;
    private List<CheckItem> items = new ArrayList<>();

    private StandardChecker() {
        // Item ids are 1 to 3 and types are 0 to 2; isPassed and markItemDone match on type, not
        // id, and every item starts not done.
        this.items.add(new CheckItem(1, ItemState.STATE_PENDING, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), false));
        this.items.add(new CheckItem(2, 1, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), false));
        this.items.add(new CheckItem(3, 2, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), false));
    }

    public static StandardChecker getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        if (instance == null) {
            try {
                synchronized (StandardChecker.class) {
                    // Checked again under the lock because another thread may have created the
                    // instance between the first check and taking the lock.
                    if (instance == null) {
                        instance = new StandardChecker();
                    }
                }
            } catch (Throwable e) {
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1710731372683L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
        }
        StandardChecker standardChecker = instance;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710731372683L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return standardChecker;
    }

    public static String describeItems() {
        long size;
        String stringBuffer;
        long currentTimeMillis = System.currentTimeMillis();
        // Called only to make sure instance exists, since the loop reads instance.items directly.
        getInstance();
        StringBuffer stringBuffer2 = new StringBuffer();
        int i = 0;
        for (CheckItem checkItem : instance.items) {
            // The counter puts a newline only between items, so three items give "a\nb\nc" with no
            // trailing newline.
            if (i != 0) {
                stringBuffer2.append("\n");
            }
            i++;
            stringBuffer2.append(checkItem.toString());
        }
        stringBuffer = stringBuffer2.toString();
        size = System.currentTimeMillis() - currentTimeMillis;
        if (size > 1710731372683L) {
            System.out.println(size + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stringBuffer;
    }

    public static void checkActivity(Activity activity) {
        long size;
        long currentTimeMillis = System.currentTimeMillis();
        // Outside debug mode nothing is checked or stored.
        if (!MainSdkFacade.isDebugMode()) {
            size = System.currentTimeMillis() - currentTimeMillis;
        } else {
            getInstance();
            if (instance.dialogShown) {
                size = System.currentTimeMillis() - currentTimeMillis;
            } else {
                // The first call records the time; the check runs on a call more than 20 s later
                if (instance.lastAttemptTime <= 0) {
                    instance.lastAttemptTime = SystemClock.elapsedRealtime();
                } else if (SystemClock.elapsedRealtime() - instance.lastAttemptTime > 20000) {
                    PreferenceStore2 preferenceStore = new PreferenceStore2(activity.getApplicationContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // A flag already set in the store marks the check as done, so the dialog is
                    // skipped.
                    instance.dialogShown = preferenceStore.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (!instance.dialogShown) {
                        // Set before the dialog and the store write, so the check runs at most
                        // once in this process even if all items have passed.
                        instance.dialogShown = true;
                        if (!instance.allPassed()) {
                            new CheckStandardDialog(activity).showContent(describeItems());
                        }
                        // Saved whether or not the dialog appeared, so a fully passed run also
                        // stops later checks.
                        preferenceStore.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
                    }
                }
                size = System.currentTimeMillis() - currentTimeMillis;
            }
        }
        if (size > 1710731372683L) {
            System.out.println(size + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the done flag of the first item whose type equals i; an unknown type returns true,
     * so isPassed(1) reads item 2 and isPassed(5) is true.
     */
    public static boolean isPassed(int i) {
        long size;
        long currentTimeMillis = System.currentTimeMillis();
        getInstance();
        for (CheckItem checkItem : instance.items) {
            boolean z;
            if (CheckItem.getType(checkItem) == i) {
                z = CheckItem.isDone(checkItem);
                size = System.currentTimeMillis() - currentTimeMillis;
            } else {
                continue;
            }
            if (size > 1710731372683L) {
                System.out.println(size + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return z;
        }
        size = System.currentTimeMillis() - currentTimeMillis;
        if (size > 1710731372683L) {
            System.out.println(size + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Only the first item with a matching type is marked; an unknown type changes nothing.
     */
    public static void markItemDone(int i) {
        long size;
        long currentTimeMillis = System.currentTimeMillis();
        getInstance();
        for (CheckItem checkItem : instance.items) {
            if (CheckItem.getType(checkItem) == i) {
                checkItem.markDone();
                break;
            }
        }
        size = System.currentTimeMillis() - currentTimeMillis;
        if (size > 1710731372683L) {
            System.out.println(size + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns false at the first item not done and true when every item is done, including for an
     * empty list; it reads the static instance, not this.
     */
    public boolean allPassed() {
        long size;
        long currentTimeMillis = System.currentTimeMillis();
        for (CheckItem checkItem : instance.items) {
            if (!CheckItem.isDone(checkItem)) {
                size = System.currentTimeMillis() - currentTimeMillis;
                if (size > 1710731372683L) {
                    System.out.println(size + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }
        size = System.currentTimeMillis() - currentTimeMillis;
        if (size > 1710731372683L) {
            System.out.println(size + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * The constructor passes STATE_PENDING and the literals 1 and 2 into each item's type field.
     */
    public interface ItemState {
        public static final int STATE_ACTIVE = 1;
        public static final int STATE_FINISHED = 2;
        public static final int STATE_PENDING = 0;
    }

    public class CheckItem {
        private String description;
        private boolean done;
        private int itemId;
        private String title;
        private int type;

        public CheckItem(int i, int i2, String str, String str2, boolean z) {
            this.itemId = i;
            this.type = i2;
            this.title = str;
            this.description = str2;
            this.done = z;
        }

        /**
         * Static accessors take the item as an argument and return its field unchanged.
         */
        public static boolean isDone(CheckItem checkItem) {
            long currentTimeMillis = System.currentTimeMillis();
            boolean z = checkItem.done;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1710731372682L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return z;
        }

        public static int getType(CheckItem checkItem) {
            long currentTimeMillis = System.currentTimeMillis();
            int i = checkItem.type;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1710731372682L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return i;
        }

        public void markDone() {
            long currentTimeMillis = System.currentTimeMillis();
            this.done = true;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1710731372682L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Joins the id, a decoded separator, the title, another separator and one of two decoded
         * strings chosen by done; for an item not done it adds a newline, a space and the
         * description.
         */
        @Override
        public String toString() {
            long currentTimeMillis = System.currentTimeMillis();
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(this.itemId);
            stringBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            stringBuffer.append(this.title);
            stringBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            stringBuffer.append(this.done ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!this.done) {
                stringBuffer.append("\n ");
                stringBuffer.append(this.description);
            }
            String stringBuffer2 = stringBuffer.toString();
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1710731372682L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return stringBuffer2;
        }
    }
}
