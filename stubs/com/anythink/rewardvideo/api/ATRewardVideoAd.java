// Stand-in for the TopOn SDK, which can't be had here.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.AdError;

import java.util.Map;

import standin.StandIn;

public class ATRewardVideoAd {

    private final String placementId;
    private ATRewardVideoListener listener;
    private ATAdInfo loaded;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    /**
     * Ignores the extras, which the TopOn SDK applies to the load.
     */
    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    public void load() {
        StandIn.load(placementId, () -> {
            loaded = new ATAdInfo(Double.parseDouble(StandIn.ecpm()));
            listener.onRewardedVideoAdLoaded();
        }, code -> listener.onRewardedVideoAdFailed(new AdError(code)));
    }

    public boolean isAdReady() {
        return loaded != null;
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(loaded);
    }

    public void show(Activity activity) {
        ATAdInfo info = loaded;
        if (info == null) {
            return;
        }
        loaded = null;
        // This stub always plays through to close and never raises play failure or clicks.
        StandIn.post(() -> listener.onRewardedVideoAdPlayStart(info), () -> listener.onRewardedVideoAdPlayEnd(info),
                () -> listener.onReward(info), () -> listener.onRewardedVideoAdClosed(info));
    }
}
