package unnamed;

import android.content.Context;

/**
 * The SDK's function pages the host opens through MainSdkFacade.getFunctionService().
 */
public interface FunctionService {
    void prepareAd(Context context);

    void showAd(Context context);
}
