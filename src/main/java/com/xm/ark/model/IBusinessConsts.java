/*
 * Holds a shared key constant, decoded once through StringDecoder.
 */
package com.xm.ark.model;

import com.solvotor.shortvideo.StringDecoder;

public interface IBusinessConsts {
    String KEY_BACK_ROUTE = StringDecoder.decode("");
}
