package unnamed;

import android.content.Context;

/**
 * Module (ModuleRegistry) that opens the SDK's interaction pages.
 */
public interface AdCallback4 extends AppModule, FunctionService {
    void prepareAd(Context context);

    void showAd(Context context);
}
