/*
 * Shows the widget guide as a dialog fragment whose image and texts may come from an optional
 * Builder. show copies the Builder's values into a DialogBean, attaches the caller's dismiss
 * listener and adds the fragment. onViewCreated fills only non-empty texts and wires the button
 * and close icon. On dismissal, the checkbox decides whether the guide is marked as shown before
 * the caller is told.
 */
package com.xm.ark.support.functions.widget;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.support.R;
import com.solvotor.shortvideo.StringDecoder;

public class WidgetGuideDialog extends BaseDialog {

    private DialogBean                      dialogBean;
    private CheckBox                        checkBox;
    private DialogInterface.OnDismissListener   dismissListener;

    /**
     * Null or empty text leaves whatever the layout already shows, so each Builder field acts as
     * an optional override.
     */
    private void setTextIfNotEmpty(String text, TextView tv) {
        if (!TextUtils.isEmpty(text)) {
            tv.setText(text);
        }
    }

    public static void show(FragmentManager fm, WidgetGuideDialog.Builder builder, WidgetApi.CheckCallback listener) {
        WidgetGuideDialog dialog = new WidgetGuideDialog();
        // Without a Builder every field keeps its default (image 0, null texts), so the layout's
        // own content is shown unchanged.
        dialog.dialogBean = builder == null ? new DialogBean() : builder.build();
        dialog.dismissListener = listener;
        dialog.show(fm, WidgetGuideDialog.class.getSimpleName());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setCornerBkgEnable();
        return inflater.inflate(R.layout.dialog_widget_guide, container, false);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        StringDecoder.decode("");
        AdCoreConfig.isDebug();
        // checkBox is assigned in onViewCreated, so this relies on the view having been created
        // before dismissal.
        if (checkBox.isChecked()) {
            StringDecoder.decode("");
            AdCoreConfig.isDebug();
            // Only a checked box writes the shown mark; an unchecked dismiss leaves the store
            // unchanged.
            WidgetSpUtil.getInstance(getContext()).markShown();
        }
        if (dismissListener != null) {
            // The caller hears about the dismissal after the local bookkeeping above.
            dismissListener.onDismiss(dialog);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A clickable container consumes taps on the card itself, so only the button and close
        // icon react.
        view.findViewById(R.id.content_view).setClickable(true);
        int imgRes = dialogBean.getImgRes();
        // 0 is the default and means keep the layout's image; only a positive resource id replaces
        // it.
        if (imgRes > 0) {
            ((ImageView) view.findViewById(R.id.iv_img)).setImageResource(imgRes);
        }
        checkBox = view.findViewById(R.id.checkbox);
        TextView tvBtn = view.findViewById(R.id.tv_btn);
        setTextIfNotEmpty(dialogBean.getTitle(), view.findViewById(R.id.tv_title));
        setTextIfNotEmpty(dialogBean.getDesc(), view.findViewById(R.id.tv_desc));
        setTextIfNotEmpty(dialogBean.getBtnText(), tvBtn);
        setTextIfNotEmpty(dialogBean.getCheckBoxText(), checkBox);
        // Both click handlers receive this dialog.
        tvBtn.setOnClickListener(new AddShortcutClickListener(this));
        view.findViewById(R.id.iv_close).setOnClickListener(new DismissClickListener(this));
    }

    /**
     * Chainable collector; build copies the current values into a new DialogBean, so later setter
     * calls do not change a bean already built.
     */
    public static final class Builder {
        private int imgRes;
        private String title;
        private String desc;
        private String btnText;
        private String checkBoxText;

        public Builder() {
        }

        public DialogBean build() {
            return new DialogBean(this);
        }

        public Builder setBtnText(String btnText) {
            this.btnText = btnText;
            return this;
        }

        public Builder setCheckBoxText(String checkBoxText) {
            this.checkBoxText = checkBoxText;
            return this;
        }

        public Builder setDesc(String desc) {
            this.desc = desc;
            return this;
        }

        public Builder setImgRes(int val) {
            imgRes = val;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }
    }

    /**
     * Read-only holder; the no-arg constructor is private, and the Builder constructor is
     * package-private, so code outside this package obtains one through Builder.build.
     */
    public static class DialogBean {
        private int imgRes      = 0;
        private String title       = null;
        private String desc        = null;
        private String btnText     = null;
        private String checkBoxText = null;

        private DialogBean() {
        }

        public String getBtnText() {
            return btnText;
        }

        public String getCheckBoxText() {
            return checkBoxText;
        }

        public String getDesc() {
            return desc;
        }

        public int getImgRes() {
            return imgRes;
        }

        public String getTitle() {
            return title;
        }

        DialogBean(WidgetGuideDialog.Builder builder) {
            imgRes = builder.imgRes;
            title = builder.title;
            desc = builder.desc;
            btnText = builder.btnText;
            checkBoxText = builder.checkBoxText;
        }
    }
}
