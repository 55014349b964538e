/*
 * Callback through which fetchPrejudge hands its PrejudgeNatureBean result to the caller.
 */
package com.xm.ark.deviceActivate;

public interface PrejudgeListener {
    void onResult(PrejudgeNatureBean bean);
}
