package com.seltaria.app.locals.Fonts;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * EditText in Roboto Regular (assets/fonts/Roboto-Regular.ttf).
 */
public class EditTextRobotoRegular extends AppCompatEditText {

    public EditTextRobotoRegular(Context context) {
        super(context);
        setTypeface(TextViewRobotoRegular.getFont(context, TextViewRobotoRegular.REGULAR));
    }

    public EditTextRobotoRegular(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(TextViewRobotoRegular.getFont(context, TextViewRobotoRegular.REGULAR));
    }

    public EditTextRobotoRegular(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(TextViewRobotoRegular.getFont(context, TextViewRobotoRegular.REGULAR));
    }
}
