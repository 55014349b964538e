/*
 * Singleton network controller that posts an ecpm report for one ad request id to the host from
 * NetSeverUtils.getHost3(). postReport sends the request as JSON through a SecurityNetRequest.
 * Success and failure reach the caller's listener through JsonResponseListener3 and
 * VolleyErrorAdapter.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.net.SecurityNetRequest;
import com.solvotor.shortvideo.StringDecoder;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 快手上报服务器信息
 */
public class ReportNetController extends BaseNetController {

    protected ReportNetController() {
        super(AdCoreConfig.getApplication());
    }

    public static ReportNetController getInstance() {
        return SingletonHolder.INSTANCE;
    }

    @Override
    protected String getFunName() {
        return StringDecoder.decode("");
    }

    @Override
    protected String getHost() {
        return NetSeverUtils.getHost3();
    }

    /**
     * 上报 ecpm 信息
     */
    public final void postReport(String adRequestId, String ecpm, ICommonRequestListener<KsAdResponse> listener) {
        // A JSONException is reported synchronously through listener.onFail, so listener must not
        // be null.
        try {
            String url = getUrl(StringDecoder.decode(""));
            KsAdReportData ksAdReportData = new KsAdReportData();
            ksAdReportData.requestId = adRequestId;
            // The report always carries exactly one ecpm entry, holding the given value.
            KsAdReportData.EcpmInfo ksAdReportEcpmInfo = new KsAdReportData.EcpmInfo();
            ksAdReportEcpmInfo.ecpm = ecpm;
            ArrayList<KsAdReportData.EcpmInfo> list = new ArrayList<>();
            list.add(ksAdReportEcpmInfo);
            ksAdReportData.ecpmInfos = list;
            // fastjson serializes the bean to a string, which org.json parses again because the
            // request builder takes a JSONObject.
            JSONObject jsonObject = new JSONObject(JSON.toJSONString(ksAdReportData));

            SecurityNetRequest request = (SecurityNetRequest) SecurityNetRequest.requestBuilder(mContext)
                    .Url(url)
                    .Json(jsonObject)
                    .Method(Request.Method.POST)
                    .Success(new JsonResponseListener3(listener))
                    .Fail(new VolleyErrorAdapter(listener))
                    .build();
            // Sends the request. The outcome arrives later through the Success and Fail wrappers,
            // not as a return value.
            request.request();
        } catch (JSONException e) {
            listener.onFail(e.getMessage());
        }
    }


    private static class SingletonHolder {
        private static final ReportNetController INSTANCE = new ReportNetController();
    }

}
