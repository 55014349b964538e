/*
 * Fans each ad event out to one replaceable target listener first, then to each listener in a
 * fixed list, in list order. Every callback skips a null target and skips the loop when the list
 * is null; entries in the list must be non-null, since each is called directly. For show failures
 * with an ErrorInfo, listeners that implement IAdListener2 get the detailed overload and others
 * get the plain one.
 */
package com.xm.ark.adcore.ad.listener;

import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.core.IAdListener2;
import com.xm.ark.adcore.core.bean.ErrorInfo;

import java.util.List;

/**
 * 把广告事件转发给目标回调和附加的回调
 */
public class AdListenerProxy implements IAdListener2 {

    protected IAdListener adListener;
    /**
     * Held by reference, not copied, so changes the caller makes to this list after construction
     * affect later events.
     */
    private final List<IAdListener> listeners;
    /**
     * Public and untyped; nothing in this class reads or writes it.
     */
    public Object nativeAdData;

    public AdListenerProxy(IAdListener adListener, List<IAdListener> listeners) {
        this.adListener = adListener;
        this.listeners = listeners;
    }

    /**
     * Swapping the target affects only events dispatched afterwards; the extra listeners stay the
     * same.
     */
    public void setTargetListener(IAdListener adListener) {
        this.adListener = adListener;
    }

    public IAdListener getTargetListener() {
        return adListener;
    }

    @Override
    public void onAdLoaded() {
        // Target first, then extras: if the target throws, no extra listener hears this event.
        if (adListener != null) {
            adListener.onAdLoaded();
        }
        if (listeners != null) {
            for (IAdListener l : listeners) {
                l.onAdLoaded();
            }
        }
    }

    @Override
    public void onAdFailed(String msg) {
        // msg is passed on unchanged, including null.
        if (adListener != null) {
            adListener.onAdFailed(msg);
        }
        if (listeners != null) {
            for (IAdListener l : listeners) {
                l.onAdFailed(msg);
            }
        }
    }

    @Override
    public void onAdClicked() {
        if (adListener != null) {
            adListener.onAdClicked();
        }
        if (listeners != null) {
            for (IAdListener l : listeners) {
                l.onAdClicked();
            }
        }
    }

    @Override
    public void onAdShowed() {
        if (adListener != null) {
            adListener.onAdShowed();
        }
        if (listeners != null) {
            for (IAdListener l : listeners) {
                l.onAdShowed();
            }
        }
    }

    @Override
    public void onAdShowFailed() {
        // This no-argument form never calls the ErrorInfo overload, even on listeners that
        // implement IAdListener2.
        if (adListener != null) {
            adListener.onAdShowFailed();
        }
        if (listeners != null) {
            for (IAdListener l : listeners) {
                l.onAdShowFailed();
            }
        }
    }

    @Override
    public void onAdShowFailed(ErrorInfo errorInfo) {
        // instanceof is false for null, so a null target reaches the else-if and is skipped.
        if (adListener instanceof IAdListener2) {
            ((IAdListener2) adListener).onAdShowFailed(errorInfo);
        } else if (adListener != null) {
            adListener.onAdShowFailed();
        }
        if (listeners != null) {
            for (IAdListener l : listeners) {
                // Example: a list holding one IAdListener2 and one plain IAdListener sends the
                // ErrorInfo to the first and calls the no-argument onAdShowFailed on the second.
                if (l instanceof IAdListener2) {
                    ((IAdListener2) l).onAdShowFailed(errorInfo);
                } else {
                    l.onAdShowFailed();
                }
            }
        }
    }

    @Override
    public void onAdClosed() {
        if (adListener != null) {
            adListener.onAdClosed();
        }
        if (listeners != null) {
            for (IAdListener l : listeners) {
                l.onAdClosed();
            }
        }
    }

    @Override
    public void onVideoFinish() {
        if (adListener != null) {
            adListener.onVideoFinish();
        }
        if (listeners != null) {
            for (IAdListener l : listeners) {
                l.onVideoFinish();
            }
        }
    }

    @Override
    public void onRewardFinish() {
        if (adListener != null) {
            adListener.onRewardFinish();
        }
        if (listeners != null) {
            for (IAdListener l : listeners) {
                l.onRewardFinish();
            }
        }
    }

    @Override
    public void onSkippedVideo() {
        if (adListener != null) {
            adListener.onSkippedVideo();
        }
        if (listeners != null) {
            for (IAdListener l : listeners) {
                l.onSkippedVideo();
            }
        }
    }

    @Override
    public void onStimulateSuccess() {
        // Same order as every other event: target, then each extra listener.
        if (adListener != null) {
            adListener.onStimulateSuccess();
        }
        if (listeners != null) {
            for (IAdListener l : listeners) {
                l.onStimulateSuccess();
            }
        }
    }
}
