package unnamed;

import com.talratra.guang.base.beans.UserInfo;

/**
 * Hears when the SDK user's info arrives or cannot be had.
 */
public interface UserInfoListener {

    void onUserInfo(UserInfo userInfo);

    void onFailure(String message);
}
