/*
 * Maps the high-ECPM position config, where successful and failed pools arrive in separate JSON
 * lists. The list an item is read into fixes its subclass and so its isSuccess result.
 */
package com.xm.ark.adcore.ad.data;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class HighEcpmPositionConfigBean {

    @JSONField(name = "poolConfigs")
    public List<SuccessPositionConfigItem> successItems;

    @JSONField(name = "errorPoolConfigs")
    public List<ErrorPositionConfigItem> errorItems;


    public static class HighEcpmPositionConfigItem extends PositionConfigBean {
        @JSONField(name = "bidEcpm")
        public Double bidLimitEcpm;

        @JSONField(name = "msg")
        public String errorMsg;

        /**
         * Decided by the runtime class alone: items read from poolConfigs return true, and those
         * from errorPoolConfigs return false.
         */
        public boolean isSuccess() {
            return this instanceof HighEcpmPositionConfigBean.SuccessPositionConfigItem;
        }
    }

    public static class SuccessPositionConfigItem extends HighEcpmPositionConfigItem {

    }

    public static class ErrorPositionConfigItem extends HighEcpmPositionConfigItem {

    }

}
