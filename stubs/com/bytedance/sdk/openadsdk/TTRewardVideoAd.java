// Stand-in for the Pangle SDK, which can't be had here.
package com.bytedance.sdk.openadsdk;

public interface TTRewardVideoAd {
}
