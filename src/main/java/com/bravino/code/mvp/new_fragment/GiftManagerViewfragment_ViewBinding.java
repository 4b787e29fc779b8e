/*
 * Wires GiftManagerViewfragment to its layout in the Butter Knife style. The constructor looks
 * each id up in the source view, fills the fragment's fields and attaches a
 * DebouncingOnClickListener that forwards to onViewClicked. The clickable views are also kept in
 * this object so that unbind can detach their listeners after clearing the fragment's fields. Bind
 * and unbind form a single cycle per binder.
 */
package com.bravino.code.mvp.new_fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravino.code.R;

public class GiftManagerViewfragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null as the "already cleared" marker.
   */
  private GiftManagerViewfragment target;

  /**
   * Views that have listeners are held here, because the target's fields are nulled first and
   * ic_search has no field on the target at all.
   */
  private View rgUploadView;
  private View rgDownloadView;
  private View rgHistoryView;
  private View etMemberSerchView;
  private View icSearchView;

  public GiftManagerViewfragment_ViewBinding(final GiftManagerViewfragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has the wrong type; the string only names the field
    // in that error message.
    target.fragmentContent = Utils.findRequiredViewAsType(source, R.id.fragmentContent, "field 'fragmentContent'", FrameLayout.class);
    View view;
    // One lookup serves both the field assignment and the click binding.
    view = Utils.findRequiredView(source, R.id.rg_upload, "field 'rgUpload' and method 'onViewClicked'");
    target.rgUpload = Utils.castView(view, R.id.rg_upload, "field 'rgUpload'", RadioButton.class);
    rgUploadView = view;
    // The debounced listener suppresses rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rg_download, "field 'rgDownload' and method 'onViewClicked'");
    target.rgDownload = Utils.castView(view, R.id.rg_download, "field 'rgDownload'", RadioButton.class);
    rgDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rg_history, "field 'rgHistory' and method 'onViewClicked'");
    target.rgHistory = Utils.castView(view, R.id.rg_history, "field 'rgHistory'", RadioButton.class);
    rgHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_member_serch, "field 'etMemberSerch' and method 'onViewClicked'");
    target.etMemberSerch = Utils.castView(view, R.id.et_member_serch, "field 'etMemberSerch'", EditText.class);
    etMemberSerchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Click binding only; the search icon is never stored on the fragment.
    view = Utils.findRequiredView(source, R.id.ic_search, "method 'onViewClicked'");
    icSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GiftManagerViewfragment target = this.target;
    // A second unbind on the same binder throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentContent = null;
    target.rgUpload = null;
    target.rgDownload = null;
    target.rgHistory = null;
    target.etMemberSerch = null;

    // Listeners are detached through the views held here, so they still work after the target's
    // fields are already null.
    rgUploadView.setOnClickListener(null);
    rgUploadView = null;
    rgDownloadView.setOnClickListener(null);
    rgDownloadView = null;
    rgHistoryView.setOnClickListener(null);
    rgHistoryView = null;
    etMemberSerchView.setOnClickListener(null);
    etMemberSerchView = null;
    icSearchView.setOnClickListener(null);
    icSearchView = null;
  }
}
