/*
 * DataSource2 whose identity is a url fixed at construction; getUrl returns it, so every name and
 * key getter inherited from the base returns it too. The shouldRetry default is turned from true
 * to false, canLoad stays false, and initialize does nothing, so calling load on this source
 * reports success immediately.
 */
package unnamed;

import android.content.Context;

public class UrlDataSource extends DataSource2 {

    /**
     * Assigned only in the constructor; the inherited setUrl does nothing, so it cannot change
     * later. A null url is kept and returned by every name getter.
     */
    private String url;

    public UrlDataSource(String url) {
        this.url = url;
    }

    @Override
    public String getUrl() {
        long _classInitStartTime = System.currentTimeMillis();
        String _localVarResult = url;
        long _classInitUsedTime = System.currentTimeMillis() - _classInitStartTime;
        if (_classInitUsedTime > 1710731372535L) {
            System.out.println(_classInitUsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _localVarResult;
    }

    @Override
    public boolean canLoad(int errorCode) {
        long _classInitStartTime = System.currentTimeMillis();
        long _classInitUsedTime = System.currentTimeMillis() - _classInitStartTime;
        if (_classInitUsedTime > 1710731372535L) {
            System.out.println(_classInitUsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public boolean shouldRetry(int errorCode) {
        long _classInitStartTime = System.currentTimeMillis();
        long _classInitUsedTime = System.currentTimeMillis() - _classInitStartTime;
        if (_classInitUsedTime > 1710731372535L) {
            System.out.println(_classInitUsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void initialize(Context context, AdConfig2 config) {
        long _classInitStartTime = System.currentTimeMillis();
        long _classInitUsedTime = System.currentTimeMillis() - _classInitStartTime;
        if (_classInitUsedTime > 1710731372535L) {
            System.out.println(_classInitUsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
