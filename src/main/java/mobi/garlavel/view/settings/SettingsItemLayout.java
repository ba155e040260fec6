package mobi.garlavel.view.settings;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import mobi.garlavel.R;

/**
 * One row of a settings screen: a main text, an optional text below it and an optional switch.
 * The texts and whether the switch shows come from the layout attributes (mainText, bottomText,
 * showSwitch) or are set in code. A tap on the row can flip the switch (changeSwitcherState).
 */
public class SettingsItemLayout extends LinearLayout {

    TextView itemMainText;
    TextView itemBottomText;
    SwitchCompat itemSwitch;

    @ColorInt
    int defaultMainTextColor;

    public SettingsItemLayout(Context context) {
        this(context, null);
    }

    public SettingsItemLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingsItemLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.settings_item_layout, this, true);
        itemMainText = findViewById(R.id.itemMainText);
        itemBottomText = findViewById(R.id.itemBottomText);
        itemSwitch = findViewById(R.id.itemSwitch);
        defaultMainTextColor = itemMainText.getCurrentTextColor();

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SettingsItemLayout, defStyleAttr, 0);
        try {
            setMainText(array.getText(R.styleable.SettingsItemLayout_mainText));
            setBottomText(array.getString(R.styleable.SettingsItemLayout_bottomText));
            itemSwitch.setVisibility(array.getBoolean(R.styleable.SettingsItemLayout_showSwitch, false) ? VISIBLE : GONE);
        } finally {
            array.recycle();
        }
    }

    public CharSequence getMainText() {
        return itemMainText.getText();
    }

    public void setMainText(@Nullable CharSequence text) {
        itemMainText.setText(text);
    }

    @ColorInt
    public int getMainTextColor() {
        return itemMainText.getCurrentTextColor();
    }

    /**
     * Also animated by property name ("mainTextColor").
     */
    public void setMainTextColor(@ColorInt int color) {
        itemMainText.setTextColor(color);
    }

    /**
     * An empty text hides the bottom line.
     */
    public void setBottomText(@Nullable String text) {
        itemBottomText.setText(text);
        itemBottomText.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    /**
     * Whether the switch is on.
     */
    public boolean getSwitchState() {
        return itemSwitch.isChecked();
    }

    public boolean getSwitcherState() {
        return itemSwitch.isChecked();
    }

    /**
     * Sets the switch; the checked change listener hears it.
     */
    public void setSwitcherState(boolean checked) {
        itemSwitch.setChecked(checked);
    }

    /**
     * Flips the switch.
     */
    public void changeSwitcherState() {
        itemSwitch.toggle();
    }

    public void setOnCheckedChangeListener(@Nullable CompoundButton.OnCheckedChangeListener listener) {
        itemSwitch.setOnCheckedChangeListener(listener);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        itemMainText.setEnabled(enabled);
        itemBottomText.setEnabled(enabled);
        itemSwitch.setEnabled(enabled);
    }
}
