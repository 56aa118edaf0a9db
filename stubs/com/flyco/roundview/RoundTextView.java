// Stand-in for the unserved FlycoRoundView library: a TextView with a pill-shaped background.
package com.flyco.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class RoundTextView extends TextView {

    private final RoundViewDelegate mDelegate;

    public RoundTextView(Context context) {
        this(context, null);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Unlike the library, which reads the corner radius from XML attributes, this stub fixes
        // it at 100dp.
        mDelegate = new RoundViewDelegate(this, 100);
    }

    public RoundViewDelegate getDelegate() {
        return mDelegate;
    }
}
