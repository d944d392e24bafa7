/*
 * Preloads a reward video through ATRewardVideoAd and falls back to RewardVideoBaiDuManager when
 * that load fails. The load state lives in static fields (loadSuccess, isLoading, isFail, state),
 * so every instance and every other caller sees the same flags. loadAd creates the ad and its
 * listener once and then requests a load. showAd plays whichever source is ready, trying the
 * primary one first, and then starts the next load at once. A close event is sent to
 * MainActivity.jsEvent as JSON.
 */
package com.selnotec.pengtu.sdk;

import android.app.Activity;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.google.gson.JsonObject;
import com.selnotec.pengtu.MainActivity;
import com.selnotec.pengtu.adapter.baidu.RewardVideoBaiDuManager;

import java.util.HashMap;
import java.util.Map;

public class RewardToponVideoLoadManager {

    private static final String TAG = "RewardToponVideoLoadManager";

    ATRewardVideoAd mRewardVideoAd;
    private Activity activity;

    public static String userID;
    private double ecpm = 0.0;
    public static boolean loadSuccess;
    public static JsonObject errmsg = null;
    public static int state = 0;
    public static int prenum0 = 0;

    RewardVideoBaiDuManager baiduVideoManager = new RewardVideoBaiDuManager();

    /**
     * Loads the backup ad. The primary failure callback calls this with the activity that was
     * passed to loadAd.
     */
    public void loadVideoBaiduAd(Activity context){
        baiduVideoManager.initManager(context);
        baiduVideoManager.loadAd();
    }

    /**
     * Asks for a reload only when no primary load is in flight and the backup manager reports that
     * it needs one.
     */
    public boolean isneedLoad(){
        if(!isLoading){
            if(baiduVideoManager!=null){
                if(baiduVideoManager.isneedReload()){
                    return true;
                }
            }
        }
        return false;
    }
    /**
     * True only when this class's static isFail and the backup manager's static isFail are both
     * set; showAd clears both.
     */
    public boolean isFail(){
        if (RewardVideoBaiDuManager.isFail && isFail) {
            return true;
        }
        return false;
    }

    /**
     * Ready if the primary ad has loaded; otherwise the answer comes from the backup manager's
     * isReady.
     */
    public boolean isready(){
        if(loadSuccess){
                return true;
        }
        if(baiduVideoManager!=null){
            return baiduVideoManager.isReady();
        }

        return false;
    }

    public static boolean isFail = false;
    public static boolean isLoading = false;

    public void loadAd(Activity context){
        // Cleared first so that isready does not report an earlier ad while the new load runs.
        loadSuccess = false;

        // The ad and its listener are built only on the first call; later calls reuse them and
        // just reload. So the activity kept for show is the first one ever passed in.
        if(mRewardVideoAd==null){
            activity = context;
            mRewardVideoAd = new ATRewardVideoAd(context, AdCode.topon_vidieid);

            mRewardVideoAd.setAdListener(new ATRewardVideoListener() {
                @Override
                public void onRewardedVideoAdLoaded() {
                    Log.e("","onRewardedVideoAdLoaded:");
                    loadSuccess = true;
                    isLoading = false;
                    // ecpm is taken from the top ad in the status check right after the load
                    // succeeds.
                    ATAdStatusInfo statusInfo = mRewardVideoAd.checkAdStatus();

                    Log.e("","statusInfo.getATTopAdInfo().getEcpm()==="+statusInfo.getATTopAdInfo().getEcpm());

                    ecpm = statusInfo.getATTopAdInfo().getEcpm();
                }

                @Override
                public void onRewardedVideoAdFailed(AdError adError) {
                    //视频加载失败
                    Log.e("","onRewardedVideoAdFailed:"+adError.getFullErrorInfo());

                    loadSuccess = false;
                    // state counts primary load failures; nothing in this class resets it.
                    state++;

                    isLoading = false;
                    isFail = true;

                    // Falls back to the backup ad only when no primary ad is still ready to show.
                    if(mRewardVideoAd!=null && !mRewardVideoAd.isAdReady()){
                        loadVideoBaiduAd(context);
                    }
                }

                @Override

                public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo){
                    // Starting playback requests the next primary ad at once, so another one is
                    // preloading while this one plays.
                    loadSuccess = false;
                    mRewardVideoAd.load();
                    isLoading = true;
                }


                @Override

                public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo){

                }


                @Override

                public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo){

                }


                @Override

                public void onRewardedVideoAdClosed(ATAdInfo atAdInfo){
                    //视频关闭
                    Log.e("","广告关闭:");
                    JsonObject eventJson = new JsonObject();
                    eventJson.addProperty("event","onAdClose");
                    // On close, preEcpm is always sent as "-1", not the ecpm stored at load.
                    eventJson.addProperty("preEcpm","-1" );
                    MainActivity.jsEvent(AdCode.RewardVideoAd,eventJson.toString());
                }


                @Override

                public void onReward(ATAdInfo atAdInfo){
                }


                @Override

                public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo){

                }
            });
        }

        //设置用户ID或自定义数据播放广告后的奖励回调
        Map<String, Object> localMap = new HashMap<>();
        // The map is rebuilt on every call, so each load carries the current MainActivity.USERID.
        localMap.put("user_id", MainActivity.USERID);
        localMap.put("user_custom_data", "test_userdata_001");
        mRewardVideoAd.setLocalExtra(localMap);

        mRewardVideoAd.load();
        isLoading = true;

    }

    public void showAd(){
        // The primary ad goes first and the backup second. If neither is ready, nothing plays, but
        // a new load still starts below.
        if(mRewardVideoAd!=null && mRewardVideoAd.isAdReady()){
            mRewardVideoAd.show(activity);
            loadSuccess = false;
            isLoading = false;
        }else if(baiduVideoManager!=null && baiduVideoManager.isReady()) {
            isLoading = false;
            baiduVideoManager.showLoadedVideo();
        }
        // Every showAd call starts a fresh primary load hosted by MainActivity.instance and clears
        // both failure flags, whether or not anything played.
        loadAd(MainActivity.instance);
        RewardVideoBaiDuManager.isFail = false;
        isFail = false;
    }
}
