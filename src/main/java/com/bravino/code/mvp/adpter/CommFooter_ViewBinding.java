/*
 * Looks up the progress bar, text and has-more container of the footer layout and assigns them to
 * a CommFooter, then nulls them on unbind; CommFooter.create reaches it through ButterKnife.bind.
 * A missing id or wrong view type fails during the lookup.
 */
package com.bravino.code.mvp.adpter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravino.code.R;
import com.bravino.code.view.CircleProgressBar;

public class CommFooter_ViewBinding implements Unbinder {
    private CommFooter target;

    public CommFooter_ViewBinding(CommFooter target, View source) {
        this.target = target;

        target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb_footer_load, "field 'progressBar'", CircleProgressBar.class);
        target.textView = Utils.findRequiredViewAsType(source, R.id.tv_footer_load, "field 'textView'", TextView.class);
        target.mLlHasMore = Utils.findRequiredViewAsType(source, R.id.ll_has_more, "field 'mLlHasMore'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CommFooter target = this.target;
        // Unbinding twice throws, since target is set to null right after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressBar = null;
        target.textView = null;
        target.mLlHasMore = null;
    }
}
