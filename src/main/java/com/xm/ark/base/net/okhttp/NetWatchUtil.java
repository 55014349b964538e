/*
 * Keeps per-request timing records in one static HashMap keyed by a request tag and shared by all
 * callers. createWatch must run first for a tag: it creates a NetWatchBean, extracts a request id
 * from the tag and stores the bean, replacing any earlier bean under the same tag. Each save
 * method then looks the bean up by tag and forwards one event to it. When no bean exists for the
 * tag, the save method does nothing.
 */
package com.xm.ark.base.net.okhttp;

import com.solvotor.shortvideo.StringDecoder;

import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

public class NetWatchUtil {

    /**
     * Entries are added only by createWatch; getWatchBean and the save methods only read this map.
     */
    private static Map<String, NetWatchBean> sMap = new HashMap();

    public static void createWatch(String tag) {
        NetWatchBean netWatchBean = new NetWatchBean();
        // The tag is split on decoded delimiter characters. Passing false as the third argument
        // means the delimiters are not returned as tokens.
        StringTokenizer st = new StringTokenizer(tag, StringDecoder.decode(""), false);
        long requestRd = 0;
        while (st.hasMoreTokens()) {
            String substring = st.nextToken();
            // Only the first token with the decoded prefix is used. The loop breaks after it even
            // when parsing fails, so later matching tokens are ignored.
            if (substring != null && substring.startsWith(StringDecoder.decode(""))) {
                try {
                    // The prefix is removed and the rest is parsed as a long. If that is not a
                    // valid number, for example a token that still holds letters, the exception is
                    // swallowed and requestRd stays 0.
                    requestRd = Long.parseLong(substring.replace(StringDecoder.decode(""), ""));
                } catch (Exception e) {
                }
                break;
            }
        }
        // A tag with no matching token also stores 0 here.
        netWatchBean.saveRequestRd(requestRd);
        sMap.put(tag, netWatchBean);

    }

    /**
     * Returns null for a tag that createWatch has not registered.
     */
    public static NetWatchBean getWatchBean(String tag) {
        return sMap.get(tag);
    }

    /**
     * Like every save method below, this does nothing for an unregistered tag, so events recorded
     * before createWatch for that tag are lost.
     */
    public static void saveCallEnd(String tag) {
        NetWatchBean bean = sMap.get(tag);
        if (bean != null) {
            bean.saveCallEnd();
        }
    }

    public static void saveCallFail(String tag) {
        NetWatchBean bean = sMap.get(tag);
        if (bean != null) {
            bean.saveCallFail();
        }
    }

    public static void saveCallStart(String tag) {
        NetWatchBean bean = sMap.get(tag);
        if (bean != null) {
            bean.saveCallStart();
        }
    }

    public static void saveConnectEnd(String tag) {
        NetWatchBean bean = sMap.get(tag);
        if (bean != null) {
            bean.saveConnectEnd();
        }
    }

    public static void saveConnectStart(String tag) {
        NetWatchBean bean = sMap.get(tag);
        if (bean != null) {
            bean.saveConnectStart();
        }
    }

    public static void saveDnsEnd(String tag) {
        NetWatchBean bean = sMap.get(tag);
        if (bean != null) {
            bean.saveDnsEnd();
        }
    }

    public static void saveDnsStart(String tag) {
        NetWatchBean bean = sMap.get(tag);
        if (bean != null) {
            bean.saveDnsStart();
        }
    }

    public static void saveRequestBodyEnd(String tag) {
        NetWatchBean bean = sMap.get(tag);
        if (bean != null) {
            bean.saveRequestBodyEnd();
        }
    }

    public static void saveRequestBodyStart(String tag) {
        NetWatchBean bean = sMap.get(tag);
        if (bean != null) {
            bean.saveRequestBodyStart();
        }
    }

    public static void saveRequestHeadersEnd(String tag) {
        NetWatchBean bean = sMap.get(tag);
        if (bean != null) {
            bean.saveRequestHeadersEnd();
        }
    }

    public static void saveRequestHeadersStart(String tag) {
        NetWatchBean bean = sMap.get(tag);
        if (bean != null) {
            bean.saveRequestHeadersStart();
        }
    }

    public static void saveResponseBodyEnd(String tag) {
        NetWatchBean bean = sMap.get(tag);
        if (bean != null) {
            bean.saveResponseBodyEnd();
        }
    }

    public static void saveResponseBodyStart(String tag) {
        NetWatchBean bean = sMap.get(tag);
        if (bean != null) {
            bean.saveResponseBodyStart();
        }
    }

    public static void saveResponseHeadersEnd(String tag) {
        NetWatchBean bean = sMap.get(tag);
        if (bean != null) {
            bean.saveResponseHeadersEnd();
        }
    }

    public static void saveResponseHeadersStart(String tag) {
        NetWatchBean bean = sMap.get(tag);
        if (bean != null) {
            bean.saveResponseHeadersStart();
        }
    }

    public static void saveSecureConnectEnd(String tag) {
        NetWatchBean bean = sMap.get(tag);
        if (bean != null) {
            bean.saveSecureConnectEnd();
        }
    }

    public static void saveSecureConnectStart(String tag) {
        NetWatchBean bean = sMap.get(tag);
        if (bean != null) {
            bean.saveSecureConnectStart();
        }
    }
}
