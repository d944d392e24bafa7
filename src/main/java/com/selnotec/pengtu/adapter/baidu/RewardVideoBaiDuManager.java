/*
 * Wraps one Baidu reward video ad. initManager builds the ad once, loadAd starts a load, and
 * isReady, isneedReload and showLoadedVideo let the caller choose between showing and reloading. A
 * load result only updates isLoading and the static isFail flag. Of the play events, only the
 * close reaches the page.
 */
package com.selnotec.pengtu.adapter.baidu;

import android.app.Activity;
import android.util.Log;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.google.gson.JsonObject;
import com.selnotec.pengtu.MainActivity;
import com.selnotec.pengtu.sdk.AdCode;

/**
 * The Baidu reward video that RewardToponVideoLoadManager falls back on when TopOn fails.
 */
public class RewardVideoBaiDuManager {

    private static final String TAG = "RewardVideoBaiDuManager";

    /** Set once a Baidu load has failed; RewardToponVideoLoadManager.showAd clears it. */
    public static boolean isFail = false;

    private RewardVideoAd mRewardVideoAd;
    /**
     * True from loadAd until a load callback fires, so isneedReload never asks for a second load
     * while one is in flight.
     */
    private boolean isLoading;

    public void initManager(Activity activity) {
        // Repeat calls keep the first ad and its listener, and the activity passed later is
        // ignored.
        if (mRewardVideoAd != null) {
            return;
        }
        mRewardVideoAd = new RewardVideoAd(activity, AdCode.baidu_vidieid, new RewardVideoAd.RewardVideoAdListener() {
            @Override
            public void onAdLoaded() {
                isLoading = false;
            }

            @Override
            public void onAdFailed(String reason) {
                Log.e(TAG, "onAdFailed: " + reason);
                isLoading = false;
                isFail = true;
            }

            @Override
            public void onAdShow() {
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onReward() {
            }

            @Override
            public void onAdClose() {
                JsonObject eventJson = new JsonObject();
                eventJson.addProperty("event", "onAdClose");
                // Sent as the string "-1", so the page gets the same close text whether TopOn or
                // this fallback played, as RewardToponVideoLoadManagerTest checks.
                eventJson.addProperty("preEcpm", "-1");
                MainActivity.jsEvent(AdCode.RewardVideoAd, eventJson.toString());
            }
        });
    }

    /**
     * Needs initManager first; otherwise mRewardVideoAd is null and this throws.
     */
    public void loadAd() {
        isLoading = true;
        mRewardVideoAd.load();
    }

    public boolean isReady() {
        return mRewardVideoAd != null && mRewardVideoAd.isReady();
    }

    /**
     * Like loadAd, this needs initManager to have run.
     */
    public void showLoadedVideo() {
        mRewardVideoAd.show();
    }

    /** Set up, with no load in flight and no ad waiting: the last ad was shown or failed. */
    public boolean isneedReload() {
        return mRewardVideoAd != null && !isLoading && !isReady();
    }
}
