// Stand-in for Pangle (CSJ) SDK com.bytedance.sdk.openadsdk.TTAdConstant: the constants the code passes.
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    int VERTICAL = 1;

    enum RitScenes {
        GAME_GIFT_BONUS
    }
}
