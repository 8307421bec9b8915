package unnamed;

import android.app.Application;
import android.content.Context;

/**
 * A module that ModuleRegistry creates by its class and hands the application to.
 */
public interface AppModule {

    void attachApplication(Application application);

    Application getApplication();

    Context getContext();
}
