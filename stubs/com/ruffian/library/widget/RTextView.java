// Stand-in for RWidgetHelper (com.ruffian.library.widget), not the real library: only the members this project calls.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A plain TextView. The real class adds XML attributes for rounded, stroked and state-dependent
 * backgrounds; layouts here set backgrounds with drawables instead.
 */
public class RTextView extends TextView {

    public RTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
