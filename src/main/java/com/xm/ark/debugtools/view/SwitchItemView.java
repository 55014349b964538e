/*
 * A LinearLayout row that inflates view_switch_item, shows the title and default value of a bound
 * DebugModelItemSwitch, and toggles when the switch area is tapped. bindItem must run before the
 * first tap, because the click listener calls canClick() on switchItem before anything else. When
 * clicks are disallowed, a tap shows a short toast. Otherwise it flips switchOn, swaps the
 * icon_switch_open or icon_switch_close drawable, and reports the new value through onChangeValue.
 * Both click paths end with SensorsDataAutoTrackHelper.trackViewOnClick.
 */
package com.xm.ark.debugtools.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.debugtools.R;
import com.xm.ark.debugtools.model.subitem.DebugModelItemSwitchFac;
import com.solvotor.shortvideo.StringDecoder;

public class SwitchItemView extends LinearLayout {
    private TextView titleView;
    ImageView buttonView;
    Context context;
    private LinearLayout switchLayout;
    /**
     * Displayed state, taken from the setting's defaultValue on bind and inverted on each allowed
     * tap; after binding it is never reread from the setting.
     */
    boolean switchOn;

    DebugModelItemSwitchFac.DebugModelItemSwitch switchItem;

    /**
     * The one- and two-argument constructors delegate to the three-argument one, which does all
     * inflation and listener wiring.
     */
    public SwitchItemView(Context context) {
        this(context, null);
    }

    /**
     * Rebinding resets switchOn to defaultValue and drops toggles made in the view. For example,
     * with default true the view shows icon_switch_open, one tap gives false and
     * icon_switch_close, and binding again shows true.
     */
    public void bindItem(DebugModelItemSwitchFac.DebugModelItemSwitch item) {
        this.switchItem = item;
        titleView.setText(item.getIDebugModelItemSetting().showTitle());
        this.switchOn = item.getIDebugModelItemSetting().defaultValue();
        this.buttonView.setImageDrawable(this.switchOn ? this.context.getResources().getDrawable(R.drawable.icon_switch_open) : this.context.getResources().getDrawable(R.drawable.icon_switch_close));
    }

    public SwitchItemView(Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public SwitchItemView(final Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.context = context;
        // Inflating with this as the root attaches the layout's children, and the findViewById
        // calls below depend on them.
        inflate(getContext(), R.layout.view_switch_item, this);
        this.switchLayout = (LinearLayout) findViewById(R.id.ll_switch);
        this.titleView = (TextView) findViewById(R.id.tv_item_title);
        this.buttonView = (ImageView) findViewById(R.id.iv_item_button);
        this.switchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // A non-clickable setting leaves switchOn and the icon unchanged: it only toasts,
                // tracks the click and returns.
                if (!SwitchItemView.this.switchItem.getIDebugModelItemSetting().canClick()) {
                    Toast.makeText(SwitchItemView.this.context, StringDecoder.decode(""), Toast.LENGTH_SHORT).show();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                SwitchItemView switchItemView = SwitchItemView.this;
                // The flip happens before the drawable is chosen, so the icon reflects the new
                // value.
                switchItemView.switchOn = !switchItemView.switchOn;
                ImageView imageView = SwitchItemView.this.buttonView;
                boolean isOn = SwitchItemView.this.switchOn;
                Resources resources = context.getResources();
                imageView.setImageDrawable(isOn ? resources.getDrawable(R.drawable.icon_switch_open) : resources.getDrawable(R.drawable.icon_switch_close));
                // The new value reaches the setting only after the icon is updated, and it is
                // passed together with the view's context.
                if (SwitchItemView.this.switchItem != null) {
                    SwitchItemView.this.switchItem.getIDebugModelItemSetting().onChangeValue(SwitchItemView.this.getContext(), SwitchItemView.this.switchOn);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }
}
