// Stand-in for the sliding panel library's scroll view of the fork the app used, which the
// registry does not serve (it serves only the original library, without this view): a plain
// ScrollView that the sliding panel is given as its scrollable view.
package com.sothree.slidinguppanel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class CustomSlidingPanelScrollView extends ScrollView {

    public CustomSlidingPanelScrollView(Context context) {
        super(context);
    }

    public CustomSlidingPanelScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSlidingPanelScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
