/*
 * Wraps an Int as a key whose equality and hash come only from that Int, so keys with equal values
 * match in hash maps.
 */
package com.obraren.tool.auth

import com.solvotor.shortvideo.StringDecoder

class AuthKey(val value: Int) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is AuthKey && value == other.value) {
            return true
        }
        return false
    }

    override fun hashCode(): Int {
        return value
    }

    override fun toString(): String {
        return StringDecoder.decode("") + value + StringDecoder.decode("")
    }
}
