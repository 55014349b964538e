package com.xm.ark.content.base.model;

import com.solvotor.shortvideo.StringDecoder;

public interface IContentConstants {

    // 未登录时请求使用的用户id
    String DEFAULT_USER_ID = StringDecoder.decode("");
}
