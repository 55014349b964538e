/*
 * Callback for one request's outcome: parsed data on success, or an error code and message.
 */
package com.obraren.tool.network.response;

/**
 * 网络请求回调：成功时给出解析后的 data，失败时给出错误码和信息
 */
public interface IResponse<T> {

    void onSuccess(T t);

    void onFailure(String code, String msg);
}
