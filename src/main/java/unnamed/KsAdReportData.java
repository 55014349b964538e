/*
 * Request body that carries a request id and a list of ecpm entries, each ecpm held as a string.
 */
package unnamed;

import java.util.List;

/**
 * 快手 ecpm 上报的请求体
 */
public class KsAdReportData {

    public String requestId;
    public List<EcpmInfo> ecpmInfos;

    public static class EcpmInfo {
        public String ecpm;
    }
}
