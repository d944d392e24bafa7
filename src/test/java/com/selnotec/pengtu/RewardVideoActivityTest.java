/*
 * Checks the RewardVideoActivity path. A preloaded ad shows with its eCPM, reports show, complete
 * and close, finishes, and is replaced by a new ad ten seconds later. A failed preload becomes an
 * error event the page gets on its next request. A pending load keeps the activity open and toasts
 * a wait message.
 */
package com.selnotec.pengtu;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.selnotec.pengtu.sdk.AdCode;
import com.selnotec.pengtu.sdk.RewardVideoActivity;
import com.selnotec.pengtu.sdk.RewardVideoLoadManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class RewardVideoActivityTest extends AdTest {

    @Test
    public void showsThePreloadedAdAndReloadsTenSecondsLater() {
        System.setProperty("stubs.ecpm", "180");
        start();
        assertTrue(RewardVideoLoadManager.loadSuccess);
        assertNull(RewardVideoLoadManager.errmsg);
        GMRewardAd preloaded = RewardVideoLoadManager.mttRewardAd;

        main.showRewardVideo("gromore", "u2");
        RewardVideoActivity show = launch(RewardVideoActivity.class);
        // preCpm takes the stub's eCPM, "180", as a string.
        assertEquals("180", RewardVideoActivity.preCpm);
        assertEquals(asList(event("{\"event\":\"onAdShow\"}"), event("{\"event\":\"onVideoComplete\"}"),
                event("{\"event\":\"onAdClose\",\"preEcpm\":\"-1\",\"FullAd\":0}")), events());
        assertTrue(show.isFinishing());

        // The reload is delayed, so ten seconds of virtual time must pass before a new ad object
        // exists.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertNotSame(preloaded, RewardVideoLoadManager.mttRewardAd);
        assertTrue(RewardVideoLoadManager.loadSuccess);
    }

    @Test
    public void failedLoadsReachThePageAndPendingOnesAskToWait() {
        // Code 40042 yields an errmsg with a msg field; 20001, used below, yields one without.
        System.setProperty("stubs.error." + AdCode.vidieid, "40042");
        start();
        assertFalse(RewardVideoLoadManager.loadSuccess);
        assertEquals("0.0", RewardVideoActivity.preCpm);
        assertEquals("{\"event\":\"onVideoError\",\"msg\":\"你请求广告太频繁了!最少需要间隔60秒请求1次\"}",
                RewardVideoLoadManager.errmsg.toString());
        main.showRewardVideo("gromore", "u2");
        // With a failed preload the activity finishes at once, and the stored errmsg becomes the
        // page's last call.
        assertTrue(launch(RewardVideoActivity.class).isFinishing());
        assertEquals(event(RewardVideoLoadManager.errmsg.toString()), lastCall());

        System.setProperty("stubs.error." + AdCode.vidieid, "20001");
        // A new load replaces errmsg once idling delivers the stub's failure.
        RewardVideoLoadManager.loadAd(AdCode.vidieid, 1, main);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("{\"event\":\"onVideoError\"}", RewardVideoLoadManager.errmsg.toString());

        // There is no idle here, so the load is still pending when the page asks; the activity
        // stays open and toasts instead.
        RewardVideoLoadManager.loadAd(AdCode.vidieid, 1, main);
        main.showRewardVideo("gromore", "u2");
        assertFalse(launch(RewardVideoActivity.class).isFinishing());
        assertEquals("广告正在加载中,请稍候!", ShadowToast.getTextOfLatestToast());
    }
}
