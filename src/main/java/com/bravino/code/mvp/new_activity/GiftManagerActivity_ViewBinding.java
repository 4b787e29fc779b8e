/*
 * Connects GiftManagerActivity to its layout after ToolbarBaseActivity_ViewBinding has done its
 * part. The constructor looks up the title, record link, fragment container, three tab buttons and
 * search field by id and assigns them to the activity's fields. Six clickable views, including the
 * search icon, get debouncing listeners that pass the clicked view to onViewClicked, which tells
 * them apart by id. The fragment container is only looked up, with no listener. unbind nulls the
 * fields, removes the six listeners and then calls the superclass. It can run only once.
 */
package com.bravino.code.mvp.new_activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravino.code.R;
import com.bravino.code.mvp.base.ToolbarBaseActivity_ViewBinding;

public class GiftManagerActivity_ViewBinding extends ToolbarBaseActivity_ViewBinding {
  private GiftManagerActivity target;

  /**
   * Each of these six fields keeps one clickable view so unbind can remove exactly the listeners
   * that were added.
   */
  private View view7f0901a3;

  private View view7f090277;

  private View view7f090249;

  private View view7f090256;

  private View view7f090094;

  private View view7f0901a6;

  public GiftManagerActivity_ViewBinding(GiftManagerActivity target) {
    // The window's decor view is the lookup root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public GiftManagerActivity_ViewBinding(final GiftManagerActivity target, View source) {
    // The superclass binds its views first; this class then sets its own fields on the same
    // target.
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup fails with the quoted description when the id is missing, so
    // onViewClicked and initView never see a null field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.git_manager, "field 'gitManager' and method 'onViewClicked'");
    target.gitManager = Utils.castView(view, R.id.git_manager, "field 'gitManager'", TextView.class);
    view7f0901a3 = view;
    // p0 is the view that was clicked, which lets onViewClicked switch on its id. The same pattern
    // repeats for each clickable view below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the container field is set here; fragments are placed into it by id in the activity.
    target.fragmentContent = Utils.findRequiredViewAsType(source, R.id.fragmentContent, "field 'fragmentContent'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.rg_upload, "field 'rgUpload' and method 'onViewClicked'");
    target.rgUpload = Utils.castView(view, R.id.rg_upload, "field 'rgUpload'", RadioButton.class);
    view7f090277 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rg_download, "field 'rgDownload' and method 'onViewClicked'");
    target.rgDownload = Utils.castView(view, R.id.rg_download, "field 'rgDownload'", RadioButton.class);
    view7f090249 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rg_history, "field 'rgHistory' and method 'onViewClicked'");
    target.rgHistory = Utils.castView(view, R.id.rg_history, "field 'rgHistory'", RadioButton.class);
    view7f090256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Clicks on the search field also go to onViewClicked, which makes it focusable.
    view = Utils.findRequiredView(source, R.id.et_member_serch, "field 'etMemberSerch' and method 'onViewClicked'");
    target.etMemberSerch = Utils.castView(view, R.id.et_member_serch, "field 'etMemberSerch'", EditText.class);
    view7f090094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The search icon gets a listener but no field, since the activity reads it only through the
    // clicked view's id.
    view = Utils.findRequiredView(source, R.id.ic_search, "method 'onViewClicked'");
    view7f0901a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GiftManagerActivity target = this.target;
    // Clearing target first makes a second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.gitManager = null;
    target.fragmentContent = null;
    target.rgUpload = null;
    target.rgDownload = null;
    target.rgHistory = null;
    target.etMemberSerch = null;

    // Removing each listener drops its reference to the activity held by the anonymous class.
    view7f0901a3.setOnClickListener(null);
    view7f0901a3 = null;
    view7f090277.setOnClickListener(null);
    view7f090277 = null;
    view7f090249.setOnClickListener(null);
    view7f090249 = null;
    view7f090256.setOnClickListener(null);
    view7f090256 = null;
    view7f090094.setOnClickListener(null);
    view7f090094 = null;
    view7f0901a6.setOnClickListener(null);
    view7f0901a6 = null;

    // Runs last so this class's fields and listeners are released before the superclass clears its
    // own.
    super.unbind();
  }
}
