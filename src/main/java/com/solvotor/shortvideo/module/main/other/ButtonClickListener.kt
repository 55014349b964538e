/*
 * Withdraw-button handler for CircleDialogHost that first logs the click with the gold amount,
 * then either dismisses the dialog or starts a withdrawal. A withdrawal needs network access. A
 * logged-in user withdraws directly through WithdrawCallback; otherwise a config value decides
 * between only setting a requested flag and starting a request whose result goes to
 * CashResultLambda. Both callbacks share the same DecimalFormat ref.
 */
package com.solvotor.shortvideo.module.main.other

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.tools.base.utils.SettingsUtil
import com.solvotor.shortvideo.StringDecoder
import com.solvotor.shortvideo.module.video.model.RewardApiKt
import java.text.DecimalFormat
import kotlin.jvm.internal.Ref
import org.json.JSONException
import org.json.JSONObject
import unnamed.AdSwitchConfig
import unnamed.DensityUtils
import unnamed.EventTracker
import unnamed.SensorsEventTracker
import unnamed.LoginManager

class ButtonClickListener(val owner: CircleDialogHost, val ref: Ref.ObjectRef<DecimalFormat>) : View.OnClickListener {
    override fun onClick(view: View?) {
        // This runs before any branch, so every click is logged, including offline ones.
        SensorsEventTracker.trackTimedPairValues(owner.goldAmount.toString(), StringDecoder.decode(""))
        // Amounts below 3000 only close the dialog.
        if (this.owner.goldAmount >= 3000) {
            // isNewUser picks the repeat-show event; every other user gets the first-show event.
            if (this.owner.isNewUser) {
                EventTracker.trackRepeatShowClick(StringDecoder.decode(""))
            } else {
                EventTracker.trackFirstShowClick(StringDecoder.decode(""))
            }
            // When offline, the dialog closes through closeListener if one is set, the click is
            // recorded, and the method returns without withdrawing.
            if (!DensityUtils.isNetworkAvailable(owner.context)) {
                this.owner.closeListener?.onDismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
                return
            }
            if (LoginManager.isLoggedIn()) {
                RewardApiKt.withdrawGold(this.owner.goldAmount, WithdrawCallback(this.ref, this.owner))
            } else if (AdSwitchConfig.getStringValue() == StringDecoder.decode("")) {
                this.owner.context
                SettingsUtil.setRequested(true)
            } else {
                EventTracker.trackWithdrawAttempt()
                var action = StringDecoder.decode("")
                try {
                    val jsonObject = JSONObject()
                    jsonObject.put(StringDecoder.decode(""), StringDecoder.decode(""))
                    jsonObject.put(StringDecoder.decode(""), action)
                    SensorsDataAPI.sharedInstance().track(StringDecoder.decode(""), jsonObject)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                SettingsUtil.startRequest(this.owner.context, CashResultLambda(this.owner, this.ref))
            }
        } else {
            // For example, 2999 gold lands here and 3000 takes the branch above. Only new users
            // get an event before the dismiss.
            if (this.owner.isNewUser) {
                EventTracker.trackRepeatShowClick(StringDecoder.decode(""))
            }
            this.owner.dismiss()
        }
        // Both branches reach this line; the offline path records its click before returning.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
