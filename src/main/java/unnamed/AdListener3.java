package unnamed;

import com.talratra.guang.base.beans.UserInfo;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * Hears the WeChat answers (login, pay) and the user they bring.
 */
public interface AdListener3 {

    void onResp(BaseResp resp);

    void onResult(Settings2 loginResult);

    void onUserInfo(UserInfo userInfo);
}
