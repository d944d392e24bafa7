// Stand-in for the Tencent GDT SDK, which can't be had here.
package com.qq.e.comm.compliance;

import android.app.Activity;

public interface DownloadConfirmListener {
    void onDownloadConfirm(Activity context, int scenes, String infoUrl, CallBack callBack);

    interface CallBack {
        void onConfirm();

        void onCancel();
    }
}
