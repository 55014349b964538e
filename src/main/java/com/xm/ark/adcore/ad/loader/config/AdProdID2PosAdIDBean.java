/*
 * Plain holder pairing one product id with one position id. Both are public mutable strings that
 * start as null.
 */
package com.xm.ark.adcore.ad.loader.config;

/**
 * 广告产品id 与广告位id 的对应
 */
public class AdProdID2PosAdIDBean {
    public String productID;
    public String positionId;
}
