// Stand-in for Baidu Mobads SDK com.baidu.mobads.sdk.api.IBasicCPUData: a content (CPU) item's data.
package com.baidu.mobads.sdk.api;

import java.util.List;

public interface IBasicCPUData {
    String getType();

    List<String> getImageUrls();

    List<String> getSmallImageUrls();

    String getVUrl();
}
