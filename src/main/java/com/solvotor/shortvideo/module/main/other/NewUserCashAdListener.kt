/*
 * Connects ad lifecycle callbacks to a NewUserCashDialogV2 through the dialog's adLoaded,
 * cashShown, adWorker, rewardEcpm and viewModel fields. A loaded ad is shown only if the cash view
 * is already displayed. Closing the ad always ends in a call to fetchNewUserCash, unless the
 * dialog has no view model.
 */
package com.solvotor.shortvideo.module.main.other

import android.view.View
import com.obrifen.server.ctsdeceit.R
import com.tools.base.utils.FloatingTipWindow
import com.xm.ark.adcore.ad.listener.AdEventListener
import com.solvotor.shortvideo.StringDecoder
import com.solvotor.shortvideo.databinding.DialogNewUserCashV2Binding
import com.solvotor.shortvideo.module.main.model.NewUserCashVM
import com.solvotor.shortvideo.module.video.dialog.ToastHelper
import com.obraren.tool.router.ProviderRouter
import com.obraren.tool.utils.AesCipher
import unnamed.ContentProvider
import unnamed.EventTracker
import unnamed.createGson

class NewUserCashAdListener internal constructor(private val dialog: NewUserCashDialogV2) : AdEventListener() {
    override fun onAdLoaded() {
        super.onAdLoaded()
        dialog.adLoaded = true
        // If the cash view is not yet shown, the only effect here is that adLoaded is now true.
        if (dialog.cashShown) {
            dialog.mViewBinding.adLayout.setVisibility(View.GONE)
            dialog.adWorker?.showAdAsync(dialog)
        }
    }

    override fun onAdFailed(msg: String?) {
        super.onAdFailed(msg)
        StringDecoder.decode("")
        StringDecoder.decode("")
    }

    override fun onAdShowed() {
        super.onAdShowed()
        ToastHelper.showCenterToast(StringDecoder.decode(""))
        EventTracker.trackAdEvent(StringDecoder.decode(""))
        FloatingTipWindow.getInstance()
            .showVideoTip(StringDecoder.decode(""), R.mipmap.g3)
    }

    override fun onAdClosed() {
        super.onAdClosed()
        FloatingTipWindow.getInstance().dismiss()
        EventTracker.trackAdEvent(StringDecoder.decode(""))

        // With no ad info or no price, the else branch still requests the reward, but with an
        // empty payload.
        if (dialog.adWorker != null && dialog.adWorker?.getAdInfo() != null && dialog.adWorker?.getAdInfo()
                ?.getPrice() != null
        ) {
            // If the dialog has no view model, nothing is fetched and the method returns here.
            val viewModel: NewUserCashVM = dialog.viewModel ?: return
            val adInfo = dialog.adWorker?.getAdInfo()!!
            val diProvider: ContentProvider? = ProviderRouter.getInstance().getDiProvider()
            val userId = diProvider?.getUserId()
            val diProvider2: ContentProvider? = ProviderRouter.getInstance().getDiProvider()
            val appId = diProvider2?.getAppKey()
            // The price is written into the shared rewardEcpm object before that object is turned
            // into JSON and encrypted to hex with the user id and app key.
            dialog.rewardEcpm.setEcpm(adInfo.getPrice().toString())
            viewModel.fetchNewUserCash(
                AesCipher.getInstance().encryptHex(
                    createGson().toJson(dialog.rewardEcpm),
                    StringDecoder.decode(""),
                    userId,
                    appId
                )
            )
        } else {
            dialog.viewModel?.fetchNewUserCash("")
        }
    }
}
