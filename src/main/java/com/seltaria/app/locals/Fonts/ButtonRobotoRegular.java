package com.seltaria.app.locals.Fonts;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

/**
 * Button in Roboto Regular (assets/fonts/Roboto-Regular.ttf).
 */
public class ButtonRobotoRegular extends AppCompatButton {

    public ButtonRobotoRegular(Context context) {
        super(context);
        setTypeface(TextViewRobotoRegular.getFont(context, TextViewRobotoRegular.REGULAR));
    }

    public ButtonRobotoRegular(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(TextViewRobotoRegular.getFont(context, TextViewRobotoRegular.REGULAR));
    }

    public ButtonRobotoRegular(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(TextViewRobotoRegular.getFont(context, TextViewRobotoRegular.REGULAR));
    }
}
