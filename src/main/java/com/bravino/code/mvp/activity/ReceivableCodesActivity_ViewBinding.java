/*
 * Fills the activity's package-private view fields by looking each id up under a root view, and
 * attaches debounced click listeners that forward to the activity's onClick. The base toolbar
 * binding is handled by the superclass constructor and unbind. unbind nulls every field and
 * listener it set, and it may be called only once.
 */
package com.bravino.code.mvp.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bravino.code.R;
import com.bravino.code.mvp.base.ToolbarBaseActivity_ViewBinding;

public class ReceivableCodesActivity_ViewBinding extends ToolbarBaseActivity_ViewBinding {
  private ReceivableCodesActivity target;

  private View btnScanCodeClickView;

  private View tvBindCodeClickView;

  public ReceivableCodesActivity_ViewBinding(ReceivableCodesActivity target) {
    // When only the activity is given, the window's decor view is used as the root to search for
    // ids.
    this(target, target.getWindow().getDecorView());
  }

  public ReceivableCodesActivity_ViewBinding(final ReceivableCodesActivity target, View source) {
    // Binds the base toolbar fields before this class binds its own.
    super(target, source);

    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // One lookup serves as both the field and the click source. The description string appears in
    // the error thrown when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.btn_scan_code, "field 'btnScanCode' and method 'onClick'");
    target.btnScanCode = Utils.castView(view, R.id.btn_scan_code, "field 'btnScanCode'", Button.class);
    btnScanCodeClickView = view;
    // The debouncing listener drops a second click that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlvCodeList = Utils.findRequiredViewAsType(source, R.id.rlv_code_list, "field 'rlvCodeList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvHadCode = Utils.findRequiredViewAsType(source, R.id.tv_had_code, "field 'tvHadCode'", TextView.class);
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    // The view with id git_manager is stored in the field tvBindCode. onClick switches on this id.
    view = Utils.findRequiredView(source, R.id.git_manager, "field 'tvBindCode' and method 'onClick'");
    target.tvBindCode = Utils.castView(view, R.id.git_manager, "field 'tvBindCode'", TextView.class);
    tvBindCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReceivableCodesActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.btnScanCode = null;
    target.rlvCodeList = null;
    target.refreshLayout = null;
    target.tvHadCode = null;
    target.empty_view = null;
    target.tvBindCode = null;

    // Removing the listeners releases the anonymous listeners that capture target, so the views no
    // longer keep the activity reachable.
    btnScanCodeClickView.setOnClickListener(null);
    btnScanCodeClickView = null;
    tvBindCodeClickView.setOnClickListener(null);
    tvBindCodeClickView = null;

    // Base fields are cleared last, in the reverse order of binding.
    super.unbind();
  }
}
