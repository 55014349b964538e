/*
 * Request callback that takes the merged high-eCPM item list, finds the first item whose type as a
 * string equals positionType, and passes it to HighEcpmAdLoader.loadSinglePosition.
 */
package com.xm.ark.adcore.ad.loader;

import com.xm.ark.adcore.ad.data.HighEcpmPositionConfigBean.HighEcpmPositionConfigItem;
import com.xm.ark.base.net.ICommonRequestListener;
import com.solvotor.shortvideo.StringDecoder;

import java.util.List;

import unnamed.StringHelper;

class PositionItemListener implements ICommonRequestListener<List<HighEcpmPositionConfigItem>> {
    final String positionType;
    final HighEcpmAdLoader loader;

    PositionItemListener(HighEcpmAdLoader loader, String positionType) {
        this.loader = loader;
        this.positionType = positionType;
    }

    @Override
    public void onSuccess
            (
                    final List<HighEcpmPositionConfigItem> highEcpmPositionConfigItemList
            ) {
        // A null or empty list, or one with no matching type, only logs, so no load starts and no
        // retry is scheduled.
        if (null != highEcpmPositionConfigItemList && !highEcpmPositionConfigItemList.isEmpty()) {
            for (HighEcpmPositionConfigItem item : highEcpmPositionConfigItemList) {
                if (positionType.equals(String.valueOf(item.getAdPositionType()))) {
                    HighEcpmAdLoader.loadSinglePosition(loader, item);
                    // Returning on the first match means later items with the same type are never
                    // loaded.
                    return;
                }
            }
            StringHelper.logDebug("",
                    "",
                    "");
        } else {
            StringHelper.logDebug("",
                    "",
                    "");
        }

    }

    @Override
    public void onFail
            (
                    final String errorMsg
            ) {
        // A failed config fetch ends here without loading or retrying.
        StringDecoder.decode("");
        StringDecoder.decode("");
    }
}
