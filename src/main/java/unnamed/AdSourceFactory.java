package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * 广告源创建工厂
 */
public interface AdSourceFactory {


    /**
     * 创建广告
     */
    @NonNull
    FlingCallback createAd(@NonNull Context context ,@NonNull AdRequestParams request);

}
