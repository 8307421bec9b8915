/*
 * Hosts the main screen. onCreate fetches the main business service, reports the launch and
 * creation to it, and then asks it to check permissions. The tab fragment is built and placed in
 * its container only after permission is granted. The later lifecycle callbacks go to the same
 * service whenever it was found.
 */
package com.syvetor.main;

import android.os.Bundle;
import com.aldenex.hqzj.R;

import androidx.appcompat.app.AppCompatActivity;

import com.syvetor.basis.componentprovider.main.IMainBusinessService;
import com.syvetor.main.component.MainBusiness;

import unnamed.CheckPermissionListener;
import unnamed.MainTabParams;

/**
 * The main screen: it holds the main tab, which the main business service (ARouter "/main_business/service/main") makes.
 */
public class MainActivity extends AppCompatActivity {

    private IMainBusinessService mainBusinessService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mainBusinessService = MainBusiness.get();
        // When the service can't be resolved, the screen keeps its bare layout, and each lifecycle
        // method below skips the service because of its null check.
        if (mainBusinessService == null) {
            return;
        }
        mainBusinessService.onLaunch(this);
        mainBusinessService.onMainCreate(this, savedInstanceState);
        mainBusinessService.checkPermission(new CheckPermissionListener() {
            @Override
            public void onStartRequest() {
            }

            @Override
            public void onPermissionGranted() {
                // Only a grant leads to the tab; onStartRequest does nothing.
                showMainTab();
            }
        });
    }

    /**
     * commitNowAllowingStateLoss performs the replace at once and does not throw if the grant
     * arrives after the activity's state was saved.
     */
    private void showMainTab() {
        // the tab's page addresses are server config, which this build has none of
        mainBusinessService.createMainTab(this, new MainTabParams("", ""), fragment ->
                getSupportFragmentManager().beginTransaction().replace(R.id.main_tab_container, fragment).commitNowAllowingStateLoss());
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mainBusinessService != null) {
            mainBusinessService.onMainPause(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mainBusinessService != null) {
            mainBusinessService.onMainStop(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mainBusinessService != null) {
            mainBusinessService.onMainDestroy();
        }
    }
}
