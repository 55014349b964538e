// Stand-in for Huawei HMS push (old HuaweiApiClient API), a vendor SDK that Maven Central does not serve.
package com.huawei.hms.support.api.entity.push;

public class TokenResp {
    private String token;
    private int retCode;

    public String getToken() {
        return token;
    }

    public int getRetCode() {
        return retCode;
    }
}
