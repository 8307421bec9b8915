package com.syvetor.basis.componentprovider;

import unnamed.AdInstance;
import unnamed.AdRequest2;

/**
 * Makes the ad instance behind an app-level ad loader.
 */
public interface AdComponent {

    AdInstance createAdInstance(AdRequest2 request);
}
