// Stand-in for the GroMore (Pangle mediation) SDK, which can't be had here.
package com.bytedance.msdk.api.v2.ad.reward;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

import java.util.ArrayList;
import java.util.List;

import standin.StandIn;

public class GMRewardAd {

    private final Activity activity;
    private final String codeId;
    private GMRewardedAdListener listener;
    private boolean ready;

    public GMRewardAd(Activity activity, String codeId) {
        this.activity = activity;
        this.codeId = codeId;
    }

    public void loadAd(GMAdSlotRewardVideo slot, GMRewardedAdLoadCallback callback) {
        if (activity.isFinishing()) {
            StandIn.post(() -> callback.onRewardVideoLoadFail(new AdError(-1, "activity is finishing")));
            return;
        }
        StandIn.load(codeId, () -> {
            ready = true;
            callback.onRewardVideoAdLoad();
        }, code -> callback.onRewardVideoLoadFail(new AdError(code, "no ad, error " + code)));
    }

    public boolean isReady() {
        return ready;
    }

    public void setRewardAdListener(GMRewardedAdListener listener) {
        this.listener = listener;
    }

    public void showRewardAd(Activity activity) {
        if (!ready) {
            return;
        }
        ready = false;
        StandIn.post(listener::onRewardedAdShow, listener::onVideoComplete,
                () -> listener.onRewardVerify(new RewardItem()), listener::onRewardedAdClosed);
    }

    /**
     * Reports the global stubs.ecpm, not a per-ad value.
     */
    public String getPreEcpm() {
        return StandIn.ecpm();
    }

    /**
     * Fixed at 0 in this stub, whatever network filled the ad.
     */
    public int getAdNetworkPlatformId() {
        return 0;
    }

    public String getAdNetworkRitId() {
        return codeId;
    }

    /**
     * Always empty in this stub.
     */
    public List<Object> getAdLoadInfoList() {
        return new ArrayList<>();
    }
}
