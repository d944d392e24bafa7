package com.selnotec.pengtu.sdk.util;

import android.app.AlertDialog;

import com.qq.e.comm.compliance.DownloadConfirmListener;

/**
 * Asks the user before a GDT ad downloads an app, and hands the answer back to the SDK.
 */
public class DownloadConfirmHelper {

    public static boolean USE_CUSTOM_DIALOG = true;

    public static final DownloadConfirmListener DOWNLOAD_CONFIRM_LISTENER = (context, scenes, infoUrl, callBack) ->
            new AlertDialog.Builder(context)
                    .setTitle("是否下载应用?")
                    .setMessage(infoUrl)
                    .setPositiveButton("下载", (dialog, which) -> callBack.onConfirm())
                    .setNegativeButton("取消", (dialog, which) -> callBack.onCancel())
                    .setOnCancelListener(dialog -> callBack.onCancel())
                    .show();
}
