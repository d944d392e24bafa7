/*
 * Loads one reward ad at a time through GMRewardAd and publishes the result in static fields that
 * RewardVideoActivity reads. loadAd replaces mttRewardAd, clears loadSuccess and errmsg, sets
 * state to 1 and starts the load. The callback sets loadSuccess on load or cache. On failure it
 * resets state to 0, counts the failure in prenum0 and stores an onVideoError JSON in errmsg.
 */
package com.selnotec.pengtu.sdk;

import android.app.Activity;
import android.util.Log;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;
import com.google.gson.JsonObject;
import com.selnotec.pengtu.MainActivity;

import java.util.HashMap;
import java.util.Map;

public class RewardVideoLoadManager {

    private static final String TAG = "RewardVideoLoadManager";


    public static GMRewardAd mttRewardAd;
    public static boolean loadSuccess;
    public static String userID;
    public static JsonObject errmsg = null;
    public static int state = 0;
    public static int prenum0 = 0;

    public static void loadAd(String codeId, int orientation, Activity context) {
        // Each call builds a new ad object, so a previously loaded ad can no longer be reached
        // through mttRewardAd.
        mttRewardAd = new GMRewardAd(context, codeId);
        loadSuccess = false;
        errmsg = null;
        // state 1 marks a load in flight; RewardVideoActivity's delayed reload runs only while
        // state is 0.
        state =1;

        // Any userID set by callers is overwritten here with MainActivity.USERID before it goes
        // into the slot.
        userID = MainActivity.USERID;

        JsonObject json = new JsonObject();
        json.addProperty("codeid", codeId);

        Map<String, String> customData = new HashMap<>();
        customData.put("pangle", "pangle media_extra");
        customData.put("gdt", "gdt custom data");
        customData.put("ks", "ks custom data");

        // The ad plays muted at volume 0, with a fixed reward name and an amount of 5000.
        // Orientation is the only slot setting the caller chooses.
        GMAdSlotRewardVideo adSlotRewardVideo = new GMAdSlotRewardVideo.Builder()
                .setMuted(true)
                .setVolume(0.f)
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setCustomData(customData)
                .setRewardName("钻石") //奖励的名称
                .setRewardAmount(5000)   //奖励的数量
                .setUserID(userID)//用户id
                .setUseSurfaceView(true) //使用SurfaceView播放视频广告
                .setOrientation(orientation) //期望视频的播放方向
                .build();
        //开始加载广告
        mttRewardAd.loadAd(adSlotRewardVideo, new GMRewardedAdLoadCallback() {
            @Override
            public void onRewardVideoLoadFail(AdError adError) {
                loadSuccess = false;
                state = 0;
                prenum0++;
                Log.e(TAG, "load RewardVideo ad error : " + adError.code + ", " + adError.message);

                // A failure resets the shared preCpm to "0.0". errmsg becomes non-null only here,
                // and the activity forwards it unchanged; error code 40042 adds a msg field asking
                // for at least 60 seconds between requests.
                RewardVideoActivity.preCpm = "0.0";
                JsonObject eventJson = new JsonObject();
                eventJson.addProperty("event", "onVideoError");
                if( adError.code==40042){
                    eventJson.addProperty("msg", "你请求广告太频繁了!最少需要间隔60秒请求1次");
                }
                errmsg = eventJson;


                if (mttRewardAd != null) {
                    Log.d(TAG, "reward ad loadinfos: " + mttRewardAd.getAdLoadInfoList());
                }
            }
            @Override
            public void onRewardVideoAdLoad() {

                // Either load or cache sets loadSuccess; the activity still checks isReady before
                // showing.
                loadSuccess = true;
                Log.e(TAG, "load RewardVideo ad success !"+mttRewardAd.isReady());
                if (mttRewardAd != null) {
                    Log.d(TAG, "reward ad loadinfos: " + mttRewardAd.getAdLoadInfoList());
                }
            }
            @Override
            public void onRewardVideoCached() {
                Log.d(TAG, "onRewardVideoCached....缓存成功"+mttRewardAd.isReady());
                loadSuccess = true;
            }
        });
    }
}
