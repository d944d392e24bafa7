/*
 * Shows a reward video ad on its own screen. onCreate reads the caller's extras, builds the ad
 * object with its listener, attaches server-side verification options that carry the user ID, and
 * starts the load. From then on the listener drives everything: a finished load shows the ad at
 * once. Show, reward, completion, close and error events go to MainActivity.jsEvent as small JSON
 * strings under AdCode.RewardVideoAd. Close and error both finish the activity, so each launch
 * plays at most one ad.
 */
package com.selnotec.pengtu.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.google.gson.JsonObject;
import com.selnotec.pengtu.MainActivity;
import com.selnotec.pengtu.R;
import com.selnotec.pengtu.sdk.util.DownloadConfirmHelper;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.util.AdError;

import java.util.Map;

/**
 * 激励视频广告展示
 */

public class QQExpressRewardVideoActivity extends Activity {

    private static final String TAG = QQExpressRewardVideoActivity.class.getSimpleName();
    private EditText mPosIdEt;
    private RewardVideoAD mRewardVideoAD;
    private boolean mIsLoaded;
    private boolean mIsCached;
    private String mPosId;

    private String userID;
    private int rewardAmount;
    private String rewardName;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_video);
        mPosIdEt = findViewById(R.id.position_id);
        // The position ID always comes from AdCode; the text field found on the line above plays
        // no part in choosing it.
        mPosId = AdCode.tengvidieid;
        // Extras must be read before the verification options are built, because userID feeds
        // setUserId. With no intent, userID stays null and rewardAmount stays 0; a missing
        // rewardAmount extra gives 1.
        getExtraInfo();

        // initAdManager has to run here because the lines below call methods on mRewardVideoAD.
        initAdManager(mPosId);
        ServerSideVerificationOptions options = new ServerSideVerificationOptions.Builder()
                .setCustomData("APP's custom data")
                .setUserId(userID)
                .build();
        mRewardVideoAD.setServerSideVerificationOptions(options);
        mRewardVideoAD.loadAD();
        mIsLoaded = false;//视频素材是否加载成功，用于控制控件展示
        mIsCached = false;//视频素材是否缓存成功，用于控制控件展示
    }

    private void getExtraInfo() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        userID = intent.getStringExtra("userID");
        rewardAmount = intent.getIntExtra("rewardAmount",1);
        rewardName = intent.getStringExtra("rewardName");
    }

    private void initAdManager(String posId) {
        // After onCreate, this listener is the whole control flow: load leads to show, and close
        // or error ends the activity.
        mRewardVideoAD = new RewardVideoAD(this, posId, new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                mIsLoaded = true;
                Log.i(TAG, "onAdLoaded: VideoDuration " + mRewardVideoAD.getVideoDuration() +
                        ", ECPMLevel " + mRewardVideoAD.getECPMLevel());
                // mIsLoaded was set true just above, so this branch shows the ad at once. The
                // custom download confirm listener is attached after showAD, and only when
                // DownloadConfirmHelper.USE_CUSTOM_DIALOG is on.
                if (mRewardVideoAD != null && mIsLoaded) {
                    mRewardVideoAD.showAD();
                    if (DownloadConfirmHelper.USE_CUSTOM_DIALOG) {
                        mRewardVideoAD.setDownloadConfirmListener(DownloadConfirmHelper.DOWNLOAD_CONFIRM_LISTENER);
                    }
                } else {
                    showToast("广告未拉取成功！");
                }

            }

            @Override
            public void onVideoCached() {
                mIsCached = true;
                Log.i(TAG, "onVideoCached: ");
            }

            @Override
            public void onADShow() {
                Log.i(TAG, "onShow: ");
                // Each event is a one-field JSON object, e.g. {"event":"onAdShow"}, passed with
                // the AdCode.RewardVideoAd tag.
                JsonObject eventJson = new JsonObject();
                eventJson.addProperty("event","onAdShow");
                MainActivity.jsEvent(AdCode.RewardVideoAd,eventJson.toString());
            }

            @Override
            public void onADExpose() {
                Log.i(TAG, "onExpose: ");
            }

            @Override
            public void onReward(Map<String, Object> map) {
                // transId is only logged; the JS side receives onRewardVerify with no transaction
                // data.
                Object transId = map.get("transId");
                Log.i(TAG, "onReward " + transId);
                /**
                 *激励视频回调逻辑
                 * **/
                JsonObject eventJson = new JsonObject();
                eventJson.addProperty("event","onRewardVerify");
                MainActivity.jsEvent(AdCode.RewardVideoAd,eventJson.toString());
            }

            @Override
            public void onADClick() {
                Log.i(TAG, "onClick: ");
            }

            @Override
            public void onVideoComplete() {
                Log.i(TAG, "onVideoComplete: ");
                JsonObject eventJson = new JsonObject();
                eventJson.addProperty("event","onVideoComplete");
                Log.e(TAG,"onVideoComplete--------------"+eventJson.toString());
                MainActivity.jsEvent(AdCode.RewardVideoAd,eventJson.toString());
            }

            @Override
            public void onADClose() {
                Log.i(TAG, "onClose: ");
                JsonObject eventJson = new JsonObject();
                eventJson.addProperty("event","onAdClose");
                // preEcpm carries the ad's ECPM as read at close time, so the price travels with
                // the close event.
                eventJson.addProperty("preEcpm",mRewardVideoAD.getECPM());
                MainActivity.jsEvent(AdCode.RewardVideoAd,eventJson.toString());
                // Finishing here returns to the caller once the user closes the ad; onError below
                // does the same.
                finish();
            }

            @Override
            public void onError(AdError adError) {
                // An error shows a toast with the SDK message, reports onVideoError and closes the
                // screen. Nothing here retries the load.
                showToast("广告错误: " + adError.getErrorMsg());
                Log.i(TAG, "onError: code = " + adError.getErrorCode() + " msg = " + adError.getErrorMsg());
                JsonObject eventJson = new JsonObject();
                eventJson.addProperty("event","onVideoError");
                MainActivity.jsEvent(AdCode.RewardVideoAd,eventJson.toString());
                finish();
            }
        });
    }

    private void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    private String getPosID() {
        return mPosIdEt.getText().toString();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
