/*
 * Callback for the ecpm report request. Neither outcome changes any state: success only casts the
 * payload to a String, and the handler passed in is not kept.
 */
package com.solvotor.shortvideo.module.ecpm;

import com.solvotor.shortvideo.StringDecoder;
import com.obraren.tool.network.response.IResponse;

class EcpmReportResponse implements IResponse {
    EcpmReportResponse(EcpmResponseHandler handler) {
    }

    @Override
    public void onFailure(String code, String msg) {
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    @Override
    public void onSuccess(Object data) {
        String response = (String) data;
        StringDecoder.decode("");
        StringDecoder.decode("");
    }
}
