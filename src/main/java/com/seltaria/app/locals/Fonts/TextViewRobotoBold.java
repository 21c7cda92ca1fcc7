package com.seltaria.app.locals.Fonts;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * TextView in Roboto Bold (assets/fonts/Roboto-Bold.ttf).
 */
public class TextViewRobotoBold extends AppCompatTextView {

    public TextViewRobotoBold(Context context) {
        super(context);
        setTypeface(TextViewRobotoRegular.getFont(context, TextViewRobotoRegular.BOLD));
    }

    public TextViewRobotoBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(TextViewRobotoRegular.getFont(context, TextViewRobotoRegular.BOLD));
    }

    public TextViewRobotoBold(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(TextViewRobotoRegular.getFont(context, TextViewRobotoRegular.BOLD));
    }
}
