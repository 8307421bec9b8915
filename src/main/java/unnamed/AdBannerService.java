package unnamed;

import android.content.Context;

/**
 * Module (ModuleRegistry) that gives the banner/entrance settings of the host app.
 */
public interface AdBannerService extends AppModule {
    int getPriority(Context context);

    int getSortOrder(Context context);

    String getCurrentCity();

    void prepareAsync(Context context, ResultCallback2<Boolean> callback);
}
