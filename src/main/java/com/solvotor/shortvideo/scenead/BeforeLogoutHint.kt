/*
 * Implements the ad core's before-logout hint; its run only decodes a fixed string.
 */
package com.solvotor.shortvideo.scenead

import com.xm.ark.adcore.logout.IBeforeLogoutHint
import com.solvotor.shortvideo.StringDecoder

class BeforeLogoutHint : IBeforeLogoutHint {

    override fun run() {
        StringDecoder.decode("")
    }
}
