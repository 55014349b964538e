/*
 * Identifies the base content module to the framework with code 220 and a decoded name; everything
 * else comes from BaseContentModule.
 */
package com.xm.ark.content.base;

import com.xm.ark.content.base.module.BaseContentModule;
import com.xm.ark.content.base.module.IContentBaseModule;
import com.solvotor.shortvideo.StringDecoder;

public final class ContentBaseModule extends BaseContentModule implements IContentBaseModule {
    @Override
    public int getCode() {
        return 220;
    }

    @Override
    public String codeName() {
        return StringDecoder.decode("");
    }
}
