/*
 * ViewBinding with no fields, holding no inflated views.
 */
package com.solvotor.shortvideo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AnswerfingerreleaseComObrifenServerCtsdeceitJunkClphbnb39ActivityLjsnma0Binding implements ViewBinding {
    @Override
    @NonNull
    public View getRoot() {
        // Always null, since there is no view to return.
        return null;
    }
}
