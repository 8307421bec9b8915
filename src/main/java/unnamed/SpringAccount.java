/*
 * Implements AccountService by forwarding each call to the AdConfigManager3 singleton and
 * returning its result unchanged. The class holds no fields, so every account value read here
 * lives in that shared singleton. getAccessToken returns the singleton's stored value, and
 * isLoggedIn reports whether such a value exists. Each method also times its delegated call.
 */
package unnamed;

public class SpringAccount extends BaseAccountService implements AccountService {

    @Override
    public void request(String id, String key, AccountService.AccountCallback callback) {
        long startTime = System.currentTimeMillis();
        // id, key and callback are passed through as-is; how and when the callback fires is
        // decided by fetchData.
        AdConfigManager3.getInstance().fetchData(id, key, callback);
        long endTime = System.currentTimeMillis();
        long ms = endTime - startTime;
        if (ms > 1710731372638L) {
            System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getAccessToken() {
        long startTime = System.currentTimeMillis();
        // The access token is the singleton's stored value, returned without any validity or
        // expiry check here.
        String storedValue = AdConfigManager3.getInstance().getStoredValue();
        long endTime = System.currentTimeMillis();
        long ms = endTime - startTime;
        if (ms > 1710731372638L) {
            System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return storedValue;
    }

    @Override
    public void requestWithCode(String gcsId, AccountService.AccountCallback callback) {
        long startTime = System.currentTimeMillis();
        // Forwards gcsId and the callback to refreshAndRecord.
        AdConfigManager3.getInstance().refreshAndRecord(gcsId, callback);
        long endTime = System.currentTimeMillis();
        long ms = endTime - startTime;
        if (ms > 1710731372638L) {
            System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public long getAccountTime() {
        long startTime = System.currentTimeMillis();
        // Returns getRemainingSeconds() unchanged, so the account time is in whatever unit that
        // method uses.
        long remainingSeconds = AdConfigManager3.getInstance().getRemainingSeconds();
        long endTime = System.currentTimeMillis();
        long ms = endTime - startTime;
        if (ms > 1710731372638L) {
            System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return remainingSeconds;
    }

    @Override
    public boolean isLoggedIn() {
        long startTime = System.currentTimeMillis();
        // Logged-in means only that a stored value exists; remaining time is not consulted here.
        boolean localCacheValid = AdConfigManager3.getInstance().hasStoredValue();
        long endTime = System.currentTimeMillis();
        long ms = endTime - startTime;
        if (ms > 1710731372638L) {
            System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return localCacheValid;
    }
}
