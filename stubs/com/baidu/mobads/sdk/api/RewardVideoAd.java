// Stand-in for the Baidu ad SDK, which can't be had here.
package com.baidu.mobads.sdk.api;

import android.content.Context;

import standin.StandIn;

public class RewardVideoAd {

    public interface RewardVideoAdListener {
        void onAdLoaded();

        void onAdFailed(String reason);

        void onAdShow();

        void onVideoComplete();

        void onReward();

        void onAdClose();
    }

    private final String adPlaceId;
    private final RewardVideoAdListener listener;
    private boolean ready;

    public RewardVideoAd(Context context, String adPlaceId, RewardVideoAdListener listener) {
        this.adPlaceId = adPlaceId;
        this.listener = listener;
    }

    public void load() {
        StandIn.load(adPlaceId, () -> {
            ready = true;
            listener.onAdLoaded();
        }, code -> listener.onAdFailed("no ad, error " + code));
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        if (!ready) {
            return;
        }
        ready = false;
        // The stub always runs all four play events in turn; no play here fails or ends early.
        StandIn.post(listener::onAdShow, listener::onVideoComplete, listener::onReward, listener::onAdClose);
    }
}
