// Stand-in for CustomKeyboardView (zyl): an EditText; the library's own ID-card keyboard is not shown, the system one is.
package com.zyl.customkeyboardview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class CustomKeyboardEditText extends EditText {
    public CustomKeyboardEditText(Context context) {
        super(context);
    }

    public CustomKeyboardEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
