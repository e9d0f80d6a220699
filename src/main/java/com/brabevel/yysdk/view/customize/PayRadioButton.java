/*
 * The radio button of a pay method row; its row, not the button, takes the click.
 */
package com.brabevel.yysdk.view.customize;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

public class PayRadioButton extends RadioButton {

    public PayRadioButton(Context context) {
        super(context);
    }

    public PayRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
