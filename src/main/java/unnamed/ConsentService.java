package unnamed;

import android.content.Context;

/**
 * Module (ModuleRegistry) that checks the user's consent status with the server.
 */
public interface ConsentService extends AppModule {
    void attachContext(Context context);

    void loadWithCallback(ResultCallback3<Boolean> callback);
}
