/*
 * Receives either a cancel or an int choice from a privacy prompt.
 */
package com.xm.ark.privacyAgreement;

public interface PrivacyCallback {
    void onCancel();

    void onChoice(int choice);
}
