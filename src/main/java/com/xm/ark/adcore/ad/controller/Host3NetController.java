/*
 * A BaseNetController whose request URLs are built on the host3 base instead of the default host.
 */
package com.xm.ark.adcore.ad.controller;

import android.content.Context;

import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.NetSeverUtils;
import com.solvotor.shortvideo.StringDecoder;

public class Host3NetController extends BaseNetController {

    static {
        StringDecoder.decode("");
    }

    public Host3NetController(Context context) {
        super(context);
    }

    /**
     * 获取接口文件名
     */
    @Override
    protected String getFunName() {
        return StringDecoder.decode("");
    }

    /**
     * 获取需要请求的新域名
     */
    @Override
    protected String getNewUrl(String function) {
        // NetSeverUtils.getUrl receives the host3 base, this controller's getFunName and the
        // function, in that order.
        return NetSeverUtils.getUrl(NetSeverUtils.getHost3(), getFunName(), function);
    }
}
