/*
 * Declares encryption of a given device id and reading of MDID info.
 */
package com.syvetor.basis.componentprovider;

import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean;

/**
 * Device ids.
 */
public interface DeviceIdService {

    String encryptDeviceId(String deviceId);

    MdidInfoBean getMdidInfo();
}
