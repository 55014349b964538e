/*
 * Holds the two product ids that EcpmAdListener compares against when posting click events.
 */
package com.quavafen.web.handle.ecpm;

import com.solvotor.shortvideo.StringDecoder;

public class EcpmPrdIds {

    static String PRD_ID_1 = StringDecoder.decode("");
    static String PRD_ID_2 = StringDecoder.decode("");
}
