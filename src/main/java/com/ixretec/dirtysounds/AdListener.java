package com.ixretec.dirtysounds;

/**
 * Implementers get the action to run after the ad step and decide when to run it.
 */
public interface AdListener {
    void onShowAd(Runnable onAdClosed);
}
