/*
 * Receives the grouping config list from a network call. On success it stores each entry in
 * CommonABTestManager.configMap under its code. On success or failure alike, it calls
 * onConfigLoaded and then sets loadState to LOADED.
 */
package com.solvotor.shortvideo.module.ab;

import com.obraren.tool.network.response.IResponse;

import java.util.List;

/**
 * 接口返回结果接受类
 */
final class ConfigListCallback implements IResponse<List<ListGroupingConfigInfo>> {


    @Override
    public void onSuccess(List<ListGroupingConfigInfo> result) {
        for (ListGroupingConfigInfo listGroupingConfigInfo : result) {
            CommonABTestManager.configMap.put(listGroupingConfigInfo.getCode(), listGroupingConfigInfo);
        }
        CommonABTestManager.onConfigLoaded();
        CommonABTestManager.loadState = CommonABTestManager.LoadState.LOADED;
    }


    @Override
    public void onFailure(String errorCode, String errorMessage) {
        // Failure still counts as loaded; configMap keeps whatever it held before.
        CommonABTestManager.onConfigLoaded();
        CommonABTestManager.loadState = CommonABTestManager.LoadState.LOADED;
    }
}
