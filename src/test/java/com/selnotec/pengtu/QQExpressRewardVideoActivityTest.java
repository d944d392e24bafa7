package com.selnotec.pengtu;

import static java.util.Arrays.asList;
import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.selnotec.pengtu.sdk.AdCode;
import com.selnotec.pengtu.sdk.QQExpressRewardVideoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class QQExpressRewardVideoActivityTest extends AdTest {

    @Test
    public void loadsShowsAndClosesWithTheAdsEcpm() {
        System.setProperty("stubs.ecpm", "250");
        start();
        main.showRewardVideo("gdt", "u1");
        QQExpressRewardVideoActivity gdt = launch(QQExpressRewardVideoActivity.class);
        assertEquals(asList(event("{\"event\":\"onAdShow\"}"), event("{\"event\":\"onVideoComplete\"}"),
                event("{\"event\":\"onRewardVerify\"}"), event("{\"event\":\"onAdClose\",\"preEcpm\":250}")), events());
        assertTrue(gdt.isFinishing());
    }

    @Test
    public void loadErrorIsToastedReportedAndFinishes() {
        System.setProperty("stubs.error." + AdCode.tengvidieid, "5004");
        start();
        main.showRewardVideo("gdt", "u1");
        QQExpressRewardVideoActivity gdt = launch(QQExpressRewardVideoActivity.class);
        assertEquals(singletonList(event("{\"event\":\"onVideoError\"}")), events());
        assertEquals("广告错误: no ad, error 5004", ShadowToast.getTextOfLatestToast());
        assertTrue(gdt.isFinishing());
    }
}
