// Stand-in for the TopOn SDK, which can't be had here.
package com.anythink.core.api;

public class AdError {

    private final int code;

    public AdError(int code) {
        this.code = code;
    }

    public String getFullErrorInfo() {
        return "no ad, error " + code;
    }
}
