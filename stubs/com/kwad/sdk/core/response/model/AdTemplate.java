// Stand-in for Kuaishou SDK com.kwad.sdk.core.response.model.AdTemplate: the template holding an ad's infos.
package com.kwad.sdk.core.response.model;

import java.util.ArrayList;
import java.util.List;

public class AdTemplate {
    public List<AdInfo> adInfoList = new ArrayList<>();
}
