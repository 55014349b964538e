/*
 * Full-screen dialog that cannot be cancelled and shows the reward result. Callers pass the reward
 * bean and a completed flag through showReward or showRewardWithFlag. onCreate picks the content
 * container from the bean, and the containers call back into openRecommend, dismiss,
 * finishActivity and isCompleted. The completed flag is used only by the containers' analytics
 * events.
 */
package com.xm.ark.adcore.base.views;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import com.xm.ark.adcore.ad.reward_download.view.SceneBaseDialog;
import com.xm.ark.adcore.base.views.reward_dialog.CompleteRewardContainer;
import com.xm.ark.adcore.base.views.reward_dialog.CompleteRewardContainer2;
import com.xm.ark.adcore.base.views.reward_dialog.NoCompleteRewardContainer;
import com.xm.ark.adcore.base.views.reward_dialog.RewardContainer;
import com.xm.ark.adcore.base.views.reward_dialog.RewardDialogHandle;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.adcore.core.launch.LaunchHelper;
import com.xm.ark.base.beans.AdModuleExcitationBean;
import com.xm.ark.utils.StatusBarUtil;
import com.solvotor.shortvideo.StringDecoder;

import org.json.JSONObject;

public class RewardDialog extends SceneBaseDialog implements RewardDialogHandle {
    private AdModuleExcitationBean bean;
    private boolean completed;

    public RewardDialog(Context context) {
        super(context);
        // The user cannot dismiss the dialog with back or an outside touch; only the container
        // buttons close it.
        setCancelable(false);
    }

    /**
     * Resets completed to false, so a later showing started this way never inherits a true flag
     * from showRewardWithFlag.
     */
    public void showReward(AdModuleExcitationBean bean) {
        this.bean = bean;
        completed=false;
        super.show();
    }

    public void showRewardWithFlag(AdModuleExcitationBean bean,boolean completed) {
        this.bean = bean;
        this.completed=completed;
        super.show();
    }


    /**
     * Dialog calls onCreate on the first show, so the bean that is set at that point decides the
     * container. When the bean has no usable awards left (count <= 0), a complete-style container
     * is used, and bouncedStyle 1 selects the second variant. A null bean or remaining awards
     * selects NoCompleteRewardContainer.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RewardContainer rewardContainer = null;
        if (bean != null && bean.getUsableAwardCount() <= 0) {
            if (bean.getBouncedStyle() == 1) {
                rewardContainer = new CompleteRewardContainer2(getContext(), null, this);
            } else {
                rewardContainer = new CompleteRewardContainer(getContext(), null, this);
            }
        } else {
            rewardContainer = new NoCompleteRewardContainer(getContext(), null, this);
        }
        setContentView(rewardContainer.getRootView());
        rewardContainer.bindData(bean);
        Window window = getWindow();
        // Both dimensions are set to MATCH_PARENT so the container fills the screen instead of the
        // default dialog size.
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        StatusBarUtil.translateDialog(window);
        window.setAttributes(attributes);
    }

    /**
     * Before launching, the protocol is treated as a JSON object, and a nested object is created
     * if absent and filled with two extra entries. If parsing fails, the exception is caught and
     * the unmodified string is launched.
     */
    public void openRecommend(String recommendProtocol) {
        if (TextUtils.isEmpty(recommendProtocol)) {
            return;
        }
        Context context = getContext();
        String firstExtra = StringDecoder.decode("");
        String secondExtra = StringDecoder.decode("");
        String protocol = recommendProtocol;
        try {
            JSONObject jsonObject = new JSONObject(recommendProtocol);
            JSONObject nestedObject = jsonObject.optJSONObject(StringDecoder.decode(""));
            if (nestedObject == null) {
                nestedObject = new JSONObject();
                jsonObject.put(StringDecoder.decode(""), nestedObject);
            }
            nestedObject.put(StringDecoder.decode(""), firstExtra);
            nestedObject.put(StringDecoder.decode(""), secondExtra);
            protocol = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        int launchConfig = AdCoreConfig.LAUNCH_CONFIG;
        LaunchHelper.launch(context, protocol);
    }

    /**
     * activity is inherited from SceneBaseDialog and may be null, in which case nothing happens.
     */
    public void finishActivity() {
        if (activity!=null)
            activity.finish();
    }

    public boolean isCompleted() {
        return completed;
    }
}
