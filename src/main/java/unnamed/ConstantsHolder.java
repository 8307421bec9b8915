package unnamed;

import android.content.Context;

/**
 * Module (ModuleRegistry) that checks the user's consent status with the server.
 */
public interface ConstantsHolder extends AppModule {
    void attachContext(Context context);

    void loadWithCallback(ResultCallback3<Boolean> callback);
}
