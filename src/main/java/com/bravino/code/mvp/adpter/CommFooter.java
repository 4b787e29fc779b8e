/*
 * Builds and updates a list footer that shows either a loading spinner or a text line. create
 * inflates the footer, binds its views into a new CommFooter and stores that holder as the view's
 * tag; bind reads the tag back, so it only works on views made by create.
 */
package com.bravino.code.mvp.adpter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bravino.code.R;
import com.bravino.code.view.CircleProgressBar;

public class CommFooter {
    TextView textView;
    CircleProgressBar progressBar;
    LinearLayout mLlHasMore;

    protected CommFooter() {
    }

    public static View create(ViewGroup parent) {
        CommFooter holder = new CommFooter();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_footer_loader, parent, false);
        ButterKnife.bind(holder, view);
        view.setTag(holder);
        return view;
    }

    public static void bind(View view, boolean isLoading) {
        CommFooter holder = (CommFooter) view.getTag();
        if (isLoading) {
            holder.textView.setVisibility(View.GONE);
            holder.progressBar.setVisibility(View.VISIBLE);
        } else {
            holder.textView.setVisibility(View.VISIBLE);
            // When not loading, the text is shown but emptied.
            holder.textView.setText("");
            holder.progressBar.setVisibility(View.GONE);
        }
    }
}
