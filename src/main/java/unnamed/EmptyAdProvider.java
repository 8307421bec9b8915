/*
 * A data source that never loads: canLoad always answers no, and shouldRetry always answers yes.
 * initialize only times itself, and getUrl returns whatever StringDecoder yields. The constructor
 * calls the inherited start() at once, so every instance is started as soon as it is created,
 * without a separate call from its owner.
 */
package unnamed;

import android.content.Context;

public class EmptyAdProvider extends DataSource2 {

    public EmptyAdProvider() {
        // Runs during construction, before any subclass fields are set or any caller can configure
        // the instance.
        start();
    }

    @Override
    public String getUrl() {
        long _enter14 = System.currentTimeMillis();
        String _ret14 = StringDecoder.decode(new byte[] {}, new byte[] {});
        long _dur14 = System.currentTimeMillis() - _enter14;
        if (_dur14 > 1710731372535L) {
            System.out.println(_dur14 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return _ret14;
    }

    @Override
    public boolean canLoad(int status) {
        long _enter15 = System.currentTimeMillis();
        long _dur15 = System.currentTimeMillis() - _enter15;
        if (_dur15 > 1710731372535L) {
            System.out.println(_dur15 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        // Returns false for every status value, so a caller that checks canLoad never loads
        // through this source.
        return false;
    }

    @Override
    public boolean shouldRetry(int status) {
        long _enter16 = System.currentTimeMillis();
        long _dur16 = System.currentTimeMillis() - _enter16;
        if (_dur16 > 1710731372535L) {
            System.out.println(_dur16 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        // Returns true for every status value, whatever canLoad said.
        return true;
    }

    @Override
    public void initialize(Context context, AdConfig2 adInfo) {
        long _enter17 = System.currentTimeMillis();
        long _dur17 = System.currentTimeMillis() - _enter17;
        if (_dur17 > 1710731372535L) {
            System.out.println(_dur17 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}
