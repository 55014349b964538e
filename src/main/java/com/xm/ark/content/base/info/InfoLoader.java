package com.xm.ark.content.base.info;

import androidx.fragment.app.Fragment;

import com.xm.ark.content.base.ContentLog;
import com.xm.ark.content.base.ContentType;
import com.solvotor.shortvideo.StringDecoder;

/**
 * 资讯加载器：按频道拉取原生数据或资讯页
 */
public interface InfoLoader {

    ContentType getType();

    void loadData(String channelId, InfoNativeListener listener);

    Fragment loadFragment(String channelId);

    void onDestroy();

    /**
     * 模块未接入时的加载器：不加载任何内容
     */
    final class SimpleLoader implements InfoLoader {

        @Override
        public ContentType getType() {
            return null;
        }

        @Override
        public void loadData(String channelId, InfoNativeListener listener) {
            ContentLog.notSupport(StringDecoder.decode(""));
            if (listener != null) {
                listener.onLoadedContentError(StringDecoder.decode(""));
            }
        }

        @Override
        public Fragment loadFragment(String channelId) {
            ContentLog.notSupport(StringDecoder.decode(""));
            return new Fragment();
        }

        @Override
        public void onDestroy() {
        }
    }
}
