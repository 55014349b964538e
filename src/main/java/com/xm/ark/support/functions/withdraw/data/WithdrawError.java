/*
 * Immutable failure wrapper around a message, which may be null when no error detail was
 * available.
 */
package com.xm.ark.support.functions.withdraw.data;

/**
 * 提现失败
 */
public class WithdrawError {

    private final String message;

    public WithdrawError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
