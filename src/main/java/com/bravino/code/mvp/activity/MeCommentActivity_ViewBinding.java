/*
 * Assigns MeCommentActivity.rl_top from the activity's view tree in the ButterKnife binding style
 * and clears it again on unbind.
 */
package com.bravino.code.mvp.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravino.code.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class MeCommentActivity_ViewBinding  implements Unbinder {

    private MeCommentActivity target;

    @UiThread
    public MeCommentActivity_ViewBinding(MeCommentActivity target) {
        // Uses the window's decor view as the root to search for the bound view.
        this(target,target.getWindow().getDecorView());
    }

    public MeCommentActivity_ViewBinding(MeCommentActivity target, View source) {
        this.target = target;

        // The "required" lookup throws if rl_top is absent or is not an AutoRelativeLayout.
        target.rl_top = Utils.findRequiredViewAsType(source,
                R.id.rl_top,"field 'rl_top'",AutoRelativeLayout.class);
    }

    @Override
    public void unbind() {
        MeCommentActivity target = this.target;
        // A second unbind throws, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.rl_top = null;
    }
}
