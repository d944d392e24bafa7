package com.selnotec.pengtu;

import static java.util.Arrays.asList;
import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;

import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.selnotec.pengtu.sdk.AdCode;
import com.selnotec.pengtu.sdk.QQExpressRewardVideoActivity;
import com.selnotec.pengtu.sdk.util.DownloadConfirmHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class QQExpressRewardVideoActivityTest extends AdTest {

    @Test
    public void loadsShowsAndClosesWithTheAdsEcpm() {
        // The stub's getECPM parses this value, so the close event carries preEcpm 250 as a JSON
        // number, unlike the string "-1" the other networks send.
        System.setProperty("stubs.ecpm", "250");
        start();
        main.showRewardVideo("gdt", "u1");
        QQExpressRewardVideoActivity gdt = launch(QQExpressRewardVideoActivity.class);
        // Each stub step is its own looper message, so events() sees the four calls separately and
        // in order.
        assertEquals(asList(event("{\"event\":\"onAdShow\"}"), event("{\"event\":\"onVideoComplete\"}"),
                event("{\"event\":\"onRewardVerify\"}"), event("{\"event\":\"onAdClose\",\"preEcpm\":250}")), events());
        assertTrue(gdt.isFinishing());
    }

    @Test
    public void loadErrorIsToastedReportedAndFinishes() {
        // An error property for the GDT placement makes the stub's loadAD call onError with 5004
        // instead of loading.
        System.setProperty("stubs.error." + AdCode.tengvidieid, "5004");
        start();
        main.showRewardVideo("gdt", "u1");
        QQExpressRewardVideoActivity gdt = launch(QQExpressRewardVideoActivity.class);
        // Only onVideoError reaches the page; the toast is built from the stub's message "no ad,
        // error 5004".
        assertEquals(singletonList(event("{\"event\":\"onVideoError\"}")), events());
        assertEquals("广告错误: no ad, error 5004", ShadowToast.getTextOfLatestToast());
        assertTrue(gdt.isFinishing());
    }

    @Test
    public void downloadDialogHandsTheUsersAnswerToTheSdk() {
        start();
        List<String> answers = new ArrayList<>();
        DownloadConfirmListener.CallBack callBack = new DownloadConfirmListener.CallBack() {
            @Override
            public void onConfirm() {
                answers.add("confirm");
            }

            @Override
            public void onCancel() {
                answers.add("cancel");
            }
        };
        // A fresh dialog opens for each button; the positive button must reach onConfirm and the
        // negative one onCancel, in that order.
        for (int button : new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
            DownloadConfirmHelper.DOWNLOAD_CONFIRM_LISTENER.onDownloadConfirm(main, 0, "app info", callBack);
            ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
            // Dialog button clicks are delivered through the main looper, so it is idled before
            // the next dialog opens.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(asList("confirm", "cancel"), answers);
    }
}
