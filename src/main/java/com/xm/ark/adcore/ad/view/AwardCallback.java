/*
 * A result callback that hands each award to WebTaskView.showAward together with the view it was
 * built for. The award is passed through unchecked.
 */
package com.xm.ark.adcore.ad.view;

import com.xm.ark.adcore.core.ResultCallback2;
import com.xm.ark.adcore.web.net.Award;

/**
 * 领到奖励后在任务条上显示
 */
class AwardCallback implements ResultCallback2<Award> {
    final WebTaskView webTaskView;

    AwardCallback(WebTaskView webTaskView) {
        this.webTaskView = webTaskView;
    }

    @Override
    public void onResult(Award award) {
        WebTaskView.showAward(webTaskView, award);
    }
}
