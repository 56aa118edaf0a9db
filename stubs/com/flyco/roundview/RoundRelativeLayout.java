// Stand-in for the unserved FlycoRoundView library: a RelativeLayout with a rounded background.
package com.flyco.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class RoundRelativeLayout extends RelativeLayout {

    private final RoundViewDelegate mDelegate;

    public RoundRelativeLayout(Context context) {
        this(context, null);
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Unlike the library, which reads the corner radius from XML attributes, this stub fixes
        // it at 6dp.
        mDelegate = new RoundViewDelegate(this, 6);
    }

    public RoundViewDelegate getDelegate() {
        return mDelegate;
    }
}
