/*
 * Orders messages by ascending passThrough, then by ascending responseType; e.g. (0,1) sorts
 * before (1,0), and (0,0) before (0,1).
 */
package com.obraren.stepaward.push.data;

import java.util.Comparator;

/**
 * 推送消息排序：需要展示跳转的（passThrough 为 0）在前，同类按 responseType
 */
public class MessageComparator implements Comparator<PushMessageInfo> {

    @Override
    public int compare(PushMessageInfo a, PushMessageInfo b) {
        int c = Integer.compare(a.getPassThrough(), b.getPassThrough());
        return c != 0 ? c : Integer.compare(a.getResponseType(), b.getResponseType());
    }
}
