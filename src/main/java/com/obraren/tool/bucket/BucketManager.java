/*
 * Shares one eagerly created instance whose volatile blocked flag isBlocked returns; it starts
 * false.
 */
package com.obraren.tool.bucket;

/**
 * 用户分桶：被分到屏蔽桶的用户不走激活上报
 */
public class BucketManager {
    private static final BucketManager INSTANCE = new BucketManager();
    private volatile boolean blocked;

    public static BucketManager getInstance() {
        return INSTANCE;
    }

    public boolean isBlocked() {
        return blocked;
    }
}
