/*
 * Wraps InfoParams, ContentConfig and a channel id string to build Baidu CPU content requests.
 * buildAdRequest combines the user id, the font size from getFontSize, dark mode and a setting
 * chosen by channel. buildWebRequestParam produces a web variant with a fixed regular font. The
 * remaining getters pass values straight through.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.CPUAdRequest;
import com.baidu.mobads.sdk.api.CPUWebAdRequestParam;
import com.baidu.mobads.sdk.api.CpuLpFontSize;
import com.xm.ark.content.base.info.InfoParams;
import com.xm.ark.content.base.info.InfoTextSize;
import com.xm.ark.content.base.model.ContentConfig;

public final class CpuRequestConfig {
    private final InfoParams params;
    private final ContentConfig config;
    private final String channelIdText;

    public CpuRequestConfig(@NonNull InfoParams params, @NonNull ContentConfig config, @NonNull String channelIdText) {
        this.params = params;
        this.config = config;
        this.channelIdText = channelIdText;
    }

    /**
     * Non-numeric or empty text makes parseInt throw, so text such as "abc" falls back to channel
     * 1090.
     */
    public int getChannelId() {
        try {
            return Integer.parseInt(channelIdText);
        }catch (Exception ignored){}
        return  1090;
    }


    /**
     * Unlike buildAdRequest, this always uses REGULAR font instead of getFontSize, and it sets the
     * city whatever the channel id is.
     */
    public CPUWebAdRequestParam buildWebRequestParam() {
        //接入方的用户ID，用于区分不同用户从而推荐相关内容
        String userId = DensityUtils.getUserId();
        //是否开启黑夜模式
        boolean nightMode = params.isDarkMode();
        //接入方当地城市
        String city = params.getLocalCity();
        //create request
        CPUWebAdRequestParam param = new CPUWebAdRequestParam.Builder()
                .setCustomUserId(userId)                //设置用户 id
                .setLpFontSize(CpuLpFontSize.REGULAR)      //设置落地页正文字号
                .setLpDarkMode(nightMode)               //设置落地页黑夜模式开关
                .setCityIfLocalChannel(city)            //设置本地频道城市
                .build();
        return param;
    }


    public String getSourceId() {
        return config.sourceId;
    }


    public CpuLpFontSize getFontSize() {
        InfoTextSize textSize = params.getTextSize();
        // Switching on a null textSize throws NullPointerException; any size other than SMALL and
        // LARGE maps to REGULAR.
        switch (textSize) {
            case SMALL:
                return CpuLpFontSize.SMALL;

            case LARGE:
                return CpuLpFontSize.LARGE;

            default:
                return CpuLpFontSize.REGULAR;
        }
    }


    public int getRequestTimeout() {
        return params.getRequestTimeout();
    }


    public int getPageSize() {
        return params.getPageSize();
    }

    /**
     * 构建 百度联盟广告 使用的广告请求
     *
     */
    public CPUAdRequest buildAdRequest() {
        //构建自三方的请求封装类
        CPUAdRequest.Builder builder = new CPUAdRequest.Builder();

        //设置用户 id
        //接入方的用户ID，用于区分不同用户从而推荐相关内容
        String mCustomUserId = DensityUtils.getUserId();
        // buildWebRequestParam uses the same user id, so both request kinds identify the user the
        // same way.
        builder.setCustomUserId(mCustomUserId);

        //设置落地页正文字号
        CpuLpFontSize fontSize = getFontSize();
        builder.setLpFontSize(fontSize);

        //设置落地页黑夜模式开关
        boolean mCPULPDarkMode = params.isDarkMode();
        builder.setLpDarkMode(mCPULPDarkMode);

        //设置本地频道城市
        int channelId = getChannelId();

        if (channelId == 1080) {
            String localCity = params.getLocalCity();
            builder.setCityIfLocalChannel(localCity);
        } else if (channelId == 1090) {
            //1090 频道使用列表场景 19
            builder.setListScene(19);
        }


        CPUAdRequest mCpuAdRequest = builder.build();
        return mCpuAdRequest;
    }

}
