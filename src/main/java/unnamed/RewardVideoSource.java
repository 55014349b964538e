/*
 * Rewarded-video source built on the Tencent ads SDK. loadAd builds a RewardVideoAD whose listener
 * forwards SDK callbacks to the shared IAdListener and records eCPM on load. The listener sends
 * errors either to show-failure handling or to load-failure stats plus loadNext, depending on
 * whether a load has already succeeded. doShow and isShow combine the shown flag with the SDK's
 * hasShown, so showAD runs at most once. Bid results go back through win and loss notifications,
 * and advertiser data is read out by reflection.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.util.AdError;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.utils.FieldHelp;
import com.solvotor.shortvideo.StringDecoder;

import java.util.Map;

import org.json.JSONObject;

public class RewardVideoSource extends AdLoader2
{

    /**
     * Set only in loadAd and null until then, so win and loss notifications and doShow do nothing
     * before a load starts.
     */
    private RewardVideoAD rewardVideoAd;
    /**
     * Becomes true on the first onADLoad and stays true; onError reads it to tell show failures
     * apart from load failures.
     */
    private boolean loaded = false;
    /**
     * Set just before showAD, so a second doShow returns early even if the SDK has not yet marked
     * the ad as shown.
     */
    private boolean shown = false;

    public RewardVideoSource(Context context,
                             AdSource sourceItem,
                             PositionConfigBean.PositionConfigItem sceneAdInfo,
                             IAdListener adListener,
                             AdWorkerParams adWorkerParams,
                             String sjExternalBizAdId)
    {
        super(context, sourceItem, sceneAdInfo, adListener, adWorkerParams, sjExternalBizAdId);
    }

    @Override
    public boolean isSupportCache()
    {
        return true;
    }

    @Override
    protected void loadAd()
    {
        RewardVideoADListener rewardListener = new RewardVideoADListener()
        {
            @Override
            public void onADLoad()
            {
                RewardVideoSource.this.toString();
                StringDecoder.decode("");
                StringDecoder.decode("");

                // A repeated onADLoad is ignored, so eCPM and onAdLoaded are reported only once.
                if (loaded)
                {
                    return;
                }

                loaded = true;
                setEcpmInfo(rewardVideoAd.getECPM(), rewardVideoAd.getECPMLevel());
                loadSucceed = true;
                if (adListener != null)
                {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onVideoCached()
            {
                RewardVideoSource.this.toString();
                StringDecoder.decode("");
            }

            @Override
            public void onADShow()
            {
                RewardVideoSource.this.toString();
                StringDecoder.decode("");

                StringDecoder.decode("");

                if (adListener != null)
                {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onADExpose()
            {
                RewardVideoSource.this.toString();
                StringDecoder.decode("");
                StringDecoder.decode("");

            }

            @Override
            public void onADClick()
            {
                StringDecoder.decode("");
                if (adListener != null)
                {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onADClose()
            {
                RewardVideoSource.this.toString();
                StringDecoder.decode("");

                if (adListener != null)
                {
                    // onRewardFinish is sent before onAdClosed, so listeners see the reward phase
                    // end before the close.
                    adListener.onRewardFinish();
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onVideoComplete()
            {
                RewardVideoSource.this.toString();
                StringDecoder.decode("");
                if (adListener != null)
                {
                    adListener.onVideoFinish();
                }
            }

            @Override
            public void onError(AdError adError)
            {
                RewardVideoSource.this.toString();
                StringDecoder.decode("");

                StringDecoder.decode("");
                StringDecoder.decode("");
                // With a null error nothing is reported.
                if (adError != null)
                {
                    adError.getErrorMsg();
                }
                if (adError != null)
                {
                    // After a successful load, an error counts as a show failure; before one, the
                    // load is marked failed and the next source is tried through loadNext.
                    if (loaded)
                    {
                        showFailStat(adError.getErrorCode() + StringDecoder.decode("") + adError.getErrorMsg());

                        if (adListener != null)
                        {
                            adListener.onAdShowFailed();
                        }
                    } else
                    {
                        reportLoadStatus("", 0, 3);

                        loadFailStat(adError.getErrorCode() + StringDecoder.decode("") + adError.getErrorMsg());
                        loadNext();
                    }
                }
            }

            @Override
            public void onReward(Map<String, Object> map)
            {
                RewardVideoSource.this.toString();
                StringDecoder.decode("");
                Object transId = map.get(StringDecoder.decode(""));
                String rewardLog = RewardVideoSource.this.toString() + transId;

                if (adListener != null)
                {
                    adListener.onStimulateSuccess();
                }
            }
        };

        // 构造广告参数
        Application application = this.application;
        String mPosId = this.positionId;
        String extraInfo = this.extraInfo;
        int mSoundType = this.mutedConfig;
        Boolean soundType = null;
        // A value of 0 leaves sound to the SDK through null, 1 gives false, and any other value,
        // such as 2 or -1, gives true.
        switch (mSoundType)
        {
            case 0: // 媒体控制
                soundType = null;
                break;
            case 1: // 关闭背景音
                soundType = false;
                break;
            default: // 开启背景音
                soundType = true;
                break;
        }

        RewardVideoAD adTmp = null;
        // Without extraInfo, the constructor with or without a sound flag is used; with extraInfo
        // a sound flag is required, so the null media-controlled case passes true.
        if (TextUtils.isEmpty(extraInfo))
        {
            if (soundType == null)
            {
                adTmp = new RewardVideoAD(application, mPosId, rewardListener);
            } else
            {
                adTmp = new RewardVideoAD(application, mPosId, rewardListener, soundType);
            }
        } else
        {
            if (soundType != null)
            {
                adTmp = new RewardVideoAD(application, mPosId, rewardListener, soundType, extraInfo);
            } else
            {
                adTmp = new RewardVideoAD(application, mPosId, rewardListener, true, extraInfo);
            }
        }

        // The reward callback user id and custom data are attached before loadAD is called.
        adTmp.setServerSideVerificationOptions(new ServerSideVerificationOptions.Builder()
                .setUserId(makeRewardCallbackUserid())
                .setCustomData(makeRewardCallbackExtraData())
                .build());

        // Assigned before loadAD because the onADLoad callback reads rewardVideoAd to get the
        // eCPM.
        rewardVideoAd = adTmp;
        rewardVideoAd.loadAD();
    }

    @Override
    protected void sendWinNotification()
    {
        if (rewardVideoAd != null)
        {
            // winPrice is inherited and is passed to the SDK unchanged.
            rewardVideoAd.sendWinNotification(winPrice);
        }
    }

    @Override
    protected void sendLossNotification(String reason, int rank)
    {
        if (rewardVideoAd != null)
        {
            StringDecoder.decode("");
            getSource().getSourceType();
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");

            rewardVideoAd.sendLossNotification(rank, 1, reason);
        }

    }

    @Override
    public boolean isSupportCalculateECPM()
    {
        return true;
    }


    @Override
    protected void doShow(Activity activity)
    {
        // Repeat calls after a show return here, which keeps showAD to a single call.
        if (shown)
        {
            StringDecoder.decode("");
            return;
        }
        if (rewardVideoAd != null)
        {
            // If the SDK already reports the ad as shown, shown stays false and nothing is
            // displayed, but isShow still returns true through hasShown.
            if (!rewardVideoAd.hasShown())
            {
                shown = true;
                rewardVideoAd.showAD();
            } else
            {
                StringDecoder.decode("");
            }
        }
    }


    @Override
    public boolean isShow()
    {
        if (shown)
        {
            return true;
        } else if (rewardVideoAd != null && rewardVideoAd.hasShown())
        {
            return true;
        }
        return false;
    }


    @Override
    protected boolean isVideo()
    {
        return true;
    }


    @Override
    protected Object getAdvertisersInformation() throws Throwable
    {
        // Makes four reflective hops: a field two superclasses above RewardVideoAD's class, then
        // one on that object's own class, then superclass fields on the next two objects. Calling
        // this before loadAd throws NullPointerException at getClass.
        Object admaster = FieldHelp.getField(rewardVideoAd, rewardVideoAd.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(""));
        Object innerAd = FieldHelp.getField(admaster, admaster.getClass(), StringDecoder.decode(""));
        Object adData = FieldHelp.getField(innerAd, innerAd.getClass().getSuperclass(), StringDecoder.decode(""));
        return (JSONObject) FieldHelp.getField(adData, adData.getClass().getSuperclass(), StringDecoder.decode(""));
    }
}
