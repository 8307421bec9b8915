/*
 * Supplies the banner-service hooks on top of BaseApplicationHolder with fixed answers. Both
 * ordering queries return -1 whatever the context, and application attachment is passed straight
 * to the superclass. The current city is looked up through the UserInfoService that ModuleRegistry
 * returns. prepareAsync does no preparation and only reports failure to the caller.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.talratra.guang.base.beans.UserInfo;

public class StartupTask extends BaseApplicationHolder implements AdBannerService {
    @Override
    public int getPriority(Context context) {
        long startWallTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startWallTime;
        if (duration > 1710731372638L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return -1;
    }

    @Override
    public void attachApplication(Application application) {
        long startWallTime = System.currentTimeMillis();
        super.attachApplication(application);
        long duration = System.currentTimeMillis() - startWallTime;
        if (duration > 1710731372638L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getCurrentCity() {
        long mStartTime = System.currentTimeMillis();
        UserInfo mUserInfo = ModuleRegistry.getModule(UserInfoService.class).getUserInfo();
        if (mUserInfo != null) {
            String mCurrentCity = mUserInfo.getCurrentCity();
            long duration = System.currentTimeMillis() - mStartTime;
            if (duration > 1710731372638L) {
                System.out.println(duration
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return mCurrentCity;
        }
        long duration = System.currentTimeMillis() - mStartTime;
        if (duration > 1710731372638L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public int getSortOrder(Context context) {
        long startWallTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startWallTime;
        if (duration > 1710731372638L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return -1;
    }

    @Override
    public void prepareAsync(Context context, ResultCallback2<Boolean> callback) {
        long mStartTime = System.currentTimeMillis();
        if (callback != null) {
            callback.onFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long duration = System.currentTimeMillis() - mStartTime;
        if (duration > 1710731372638L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
