/*
 * Outlet that takes a finished report as a JSON object and sends it on.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 打点数据的上报出口
 */
interface ReportSink {

    void sendReport(JSONObject report);
}
