/*
 * Shows a reward ad that RewardVideoLoadManager has already loaded; this activity never loads one
 * itself. onCreate reads the extras, then getExtraAndload checks the manager's static loadSuccess
 * and ad object. A ready ad gets this class's listener and is shown. An error stored in errmsg is
 * forwarded to MainActivity.jsEvent and the screen finishes. Otherwise a "still loading" toast
 * appears. After a show, a delayed task asks the manager for the next ad.
 */
package com.selnotec.pengtu.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.bytedance.msdk.adapter.util.Logger;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.google.gson.JsonObject;
import com.selnotec.pengtu.MainActivity;
import com.selnotec.pengtu.R;

public class RewardVideoActivity extends Activity {


    private static final String TAG = "RewardVideoActivity";
    private GMRewardAd mttRewardAd;
    private boolean loadSuccess;

    private TTRewardVideoAd mttRewardVideoAd;
    private boolean mIsExpress = false; //是否请求模板广告
    private String userID;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_reward_video);

        getExtraInfo();
        getExtraAndload();
    }

    private void getExtraInfo() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        mIsExpress = intent.getBooleanExtra("is_express",false);
        userID = intent.getStringExtra("userID");
    }

    /**
     * preCpm is static and is written from two places: from the shown ad's getPreEcpm, and reset
     * to "0.0" by the load manager when a load fails. The initial value lasts until one of those
     * happens.
     */
    public static String preCpm = "10000";
    private void getExtraAndload() {
        // The manager's flag can be true while the ad is not yet isReady; that case falls to the
        // inner else.
        loadSuccess = RewardVideoLoadManager.loadSuccess;
        if (loadSuccess) {
            mttRewardAd = RewardVideoLoadManager.mttRewardAd;
            if (loadSuccess && mttRewardAd != null && mttRewardAd.isReady()) {
                // state 0 means no load is in flight. The delayed task below checks it, and
                // RewardVideoLoadManager.loadAd sets it to 1.
                RewardVideoLoadManager.state = 0;
                mttRewardAd.setRewardAdListener(mTTRewardedAdListener);
                mttRewardAd.showRewardAd(this);

                Logger.e("AppConst.TAG", "adNetworkPlatformId: " + mttRewardAd.getAdNetworkPlatformId() + "   adNetworkRitId：" + mttRewardAd.getAdNetworkRitId() + "   preEcpm: " + mttRewardAd.getPreEcpm());
                preCpm = mttRewardAd.getPreEcpm();

                // A Handler created on the UI thread posts to the main looper, so the task runs
                // there 10000 ms (10 s) after the show.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Skips the reload if a load started meanwhile, since loadAd would have
                        // set state to 1.
                        if(RewardVideoLoadManager.state==0){
                            // The userID stored here is replaced inside loadAd, which reads
                            // MainActivity.USERID.
                            RewardVideoLoadManager.userID = userID;
                            // orientation is passed as 1.
                            // This activity has finished by now, so MainActivity hosts the load.
                            RewardVideoLoadManager.loadAd(AdCode.vidieid, 1,MainActivity.instance);
                        }
                    }
                },10000);
            } else {
                Log.d("", "loadSuccess=" + loadSuccess + ",mttRewardAd=" + mttRewardAd + ", mttRewardAd.isReady():" + (mttRewardAd != null && mttRewardAd.isReady()));
                // A stored error means the last load failed, so the JS side gets that error JSON
                // and the screen closes. With no error the ad is taken to be still loading.
                if(RewardVideoLoadManager.errmsg!=null){
                    MainActivity.jsEvent(AdCode.RewardVideoAd,RewardVideoLoadManager.errmsg.toString());
                    RewardVideoLoadManager.state =0;
                    finish();
                }else{
                    // The activity stays open after this toast; nothing here retries or closes it.
                    Toast.makeText(getApplicationContext() , "广告正在加载中,请稍候!",Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            if(RewardVideoLoadManager.errmsg!=null){
                MainActivity.jsEvent(AdCode.RewardVideoAd,RewardVideoLoadManager.errmsg.toString());
                finish();
            }else{
                Toast.makeText(getApplicationContext() , "广告正在加载中,请稍候!",Toast.LENGTH_SHORT).show();
            }
        }
    }

    private GMRewardedAdListener mTTRewardedAdListener = new GMRewardedAdListener() {
        @Override
        public void onRewardedAdShow() {
            TToast.show(RewardVideoActivity.this, "preEcpm:" + mttRewardAd.getPreEcpm());
            JsonObject eventJson = new JsonObject();
            eventJson.addProperty("event","onAdShow");
            MainActivity.jsEvent(AdCode.RewardVideoAd,eventJson.toString());
            // The screen finishes as soon as the ad appears; the close and show-fail callbacks
            // below still send their events and call finish again.
            finish();
            Log.d(TAG, "onRewardedAdShow");
        }
        @Override
        public void onRewardedAdShowFail(AdError error) {
            // These defaults make the toast read code 0 and an empty message when error is null.
            // Otherwise the third-party SDK's code and message are shown.
            int errCode = 0;
            String errMsg= "";
            if (error != null) {
                errCode = error.thirdSdkErrorCode;
                errMsg = error.thirdSdkErrorMessage;
            }
            TToast.show(RewardVideoActivity.this, "激励onRewardedAdShowFail！ errCode: " + errCode + ", errMsg: " + errMsg);
            Log.d(TAG, "onRewardedAdShowFail, errCode: " + errCode + ", errMsg: " + errMsg);
            JsonObject eventJson = new JsonObject();
            eventJson.addProperty("event","onVideoError");
            MainActivity.jsEvent(AdCode.RewardVideoAd,eventJson.toString());
            finish();
        }
        @Override
        public void onRewardClick() {
            Log.d(TAG, "onRewardClick");
            TToast.show(RewardVideoActivity.this, "激励onRewardClick！");
        }
        @Override
        public void onRewardedAdClosed() {
            Log.d(TAG, "onRewardedAdClosed");
            TToast.show(RewardVideoActivity.this,"激励onRewardedAdClosed！");
            JsonObject eventJson = new JsonObject();
            eventJson.addProperty("event","onAdClose");
            // The close event always carries fixed values: preEcpm "-1" and FullAd 0.
            eventJson.addProperty("preEcpm","-1" );
            eventJson.addProperty("FullAd", 0);
            MainActivity.jsEvent(AdCode.RewardVideoAd,eventJson.toString());
            finish();
        }
        @Override
        public void onVideoComplete() {
            Log.d(TAG, "onVideoComplete");
            TToast.show(RewardVideoActivity.this,"激励onVideoComplete！");
            /**
             *激励视频回调逻辑
             * **/

            JsonObject eventJson = new JsonObject();
            // Completion is reported apart from close, while onRewardVerify sends nothing. The JS
            // side therefore learns that a reward was earned only from this event.
            eventJson.addProperty("event","onVideoComplete");
            MainActivity.jsEvent(AdCode.RewardVideoAd,eventJson.toString());

        }
        @Override
        public void onVideoError() {
            Log.d(TAG, "onVideoError");
            TToast.show(RewardVideoActivity.this,"激励onVideoError！");
        }
        @Override
        public void onRewardVerify(RewardItem rewardItem) {
        }
        @Override
        public void onSkippedVideo() {
        }
    };

    /**
     * Maps types 0, 1 and 2 to fixed labels, and any other value to a default label; each label
     * ends with the number.
     */
    private String getAdType(int type) {
        switch (type) {
            case 0:
                return "\ufffd\ufffd\u0368\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u01b5\ufffd\ufffdtype=" + type;
            case 1:
                return "Playable\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u01b5\ufffd\ufffdtype=" + type;
            case 2:
                return "\ufffd\ufffdPlayable\ufffd\ufffdtype=" + type;
            default:
                return "\u03b4\u05aa\ufffd\ufffd\ufffd\ufffd+type=" + type;
        }
    }

}
