// Stand-in for the Tencent GDT SDK, which can't be had here.
package com.qq.e.ads.rewardvideo;

import android.content.Context;

import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.util.AdError;

import java.util.Collections;
import java.util.UUID;

import standin.StandIn;

public class RewardVideoAD {

    private final String posId;
    private final RewardVideoADListener listener;
    private boolean ready;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    /**
     * Drops the options, which the GDT SDK sends for server-side reward checks.
     */
    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
    }

    /**
     * Drops the listener, so no download dialog is ever requested here.
     */
    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
    }

    public void loadAD() {
        StandIn.load(posId, () -> {
            ready = true;
            listener.onADLoad();
        }, code -> listener.onError(new AdError(code, "no ad, error " + code)));
    }

    public void showAD() {
        if (!ready) {
            return;
        }
        ready = false;
        StandIn.post(listener::onADShow, listener::onVideoComplete,
                () -> listener.onReward(Collections.singletonMap("transId", UUID.randomUUID().toString())),
                listener::onADClose);
    }

    public int getECPM() {
        return (int) Double.parseDouble(StandIn.ecpm());
    }

    public String getECPMLevel() {
        return StandIn.ecpm();
    }

    /**
     * Fixed at 0 in this stub.
     */
    public int getVideoDuration() {
        return 0;
    }
}
