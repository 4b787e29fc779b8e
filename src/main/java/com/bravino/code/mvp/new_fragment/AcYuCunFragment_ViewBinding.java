/*
 * Binds AcYuCunFragment's views from a source view hierarchy with ButterKnife's Utils, assigning
 * recyclerView, tvEmpty, tvSearch and refreshLayout by id. Clicks on tv_empty, tv_search and
 * tv_download all go to the fragment's onViewClicked through debouncing listeners. unbind nulls
 * the fields and detaches those listeners, and it may run only once.
 */
package com.bravino.code.mvp.new_fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bravino.code.R;

public class AcYuCunFragment_ViewBinding implements Unbinder {
  private AcYuCunFragment target;

  /**
   * The clicked views are kept here so unbind can remove their listeners; tv_download has no
   * matching field on the fragment.
   */
  private View tvEmptyView;
  private View tvSearchView;
  private View tvDownloadView;

  public AcYuCunFragment_ViewBinding(final AcYuCunFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message naming the field or method when the id is missing from
    // the layout.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty' and method 'onViewClicked'");
    target.tvEmpty = Utils.castView(view, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    tvEmptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_download, "method 'onViewClicked'");
    tvDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AcYuCunFragment target = this.target;
    // A second unbind call throws, because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvEmpty = null;
    target.tvSearch = null;
    target.refreshLayout = null;

    // Removing the listeners drops their reference to the fragment.
    tvEmptyView.setOnClickListener(null);
    tvEmptyView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    tvDownloadView.setOnClickListener(null);
    tvDownloadView = null;
  }
}
