// Stand-in for Kuaishou SDK com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl: how a native ad's video plays.
package com.kwad.components.core.internal.api;

public class KSAdVideoPlayConfigImpl {
    boolean videoSoundEnable = true;

    public void setVideoSoundEnable(boolean enable) {
        videoSoundEnable = enable;
    }
}
