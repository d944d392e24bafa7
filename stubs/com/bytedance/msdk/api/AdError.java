// Stand-in for the GroMore (Pangle mediation) SDK, which can't be had here.
package com.bytedance.msdk.api;

public class AdError {

    public final int code;
    public final String message;
    public int thirdSdkErrorCode;
    public String thirdSdkErrorMessage;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
