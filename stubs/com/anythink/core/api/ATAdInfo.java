// Stand-in for the TopOn SDK, which can't be had here.
package com.anythink.core.api;

public class ATAdInfo {

    private final double ecpm;

    public ATAdInfo(double ecpm) {
        this.ecpm = ecpm;
    }

    public double getEcpm() {
        return ecpm;
    }
}
