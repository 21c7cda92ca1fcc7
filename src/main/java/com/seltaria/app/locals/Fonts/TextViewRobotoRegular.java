package com.seltaria.app.locals.Fonts;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import java.util.HashMap;
import java.util.Map;

/**
 * TextView in Roboto Regular (assets/fonts/Roboto-Regular.ttf). Also keeps the typeface cache the
 * other font views share, so each font file is read from assets once.
 */
public class TextViewRobotoRegular extends AppCompatTextView {
    static final String REGULAR = "fonts/Roboto-Regular.ttf";
    static final String BOLD = "fonts/Roboto-Bold.ttf";
    private static final Map<String, Typeface> typefaces = new HashMap<>();

    public TextViewRobotoRegular(Context context) {
        super(context);
        setTypeface(getFont(context, REGULAR));
    }

    public TextViewRobotoRegular(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(getFont(context, REGULAR));
    }

    public TextViewRobotoRegular(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(getFont(context, REGULAR));
    }

    static synchronized Typeface getFont(Context context, String path) {
        Typeface typeface = typefaces.get(path);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getApplicationContext().getAssets(), path);
            typefaces.put(path, typeface);
        }
        return typeface;
    }
}
