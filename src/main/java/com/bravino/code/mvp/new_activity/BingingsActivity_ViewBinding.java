/*
 * Binds BingingsActivity's title, search field and search button on top of the toolbar base
 * binding, and routes button taps through a debouncing listener to onClick. unbind may run only
 * once: it clears the three fields, detaches the listener through the saved view and then runs the
 * base cleanup.
 */
package com.bravino.code.mvp.new_activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravino.code.R;
import com.bravino.code.mvp.base.ToolbarBaseActivity_ViewBinding;

public class BingingsActivity_ViewBinding extends ToolbarBaseActivity_ViewBinding {
  private BingingsActivity target;

  private View view7f09007b;

  @UiThread
  public BingingsActivity_ViewBinding(BingingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BingingsActivity_ViewBinding(final BingingsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A missing id or a wrong widget type throws at bind time, naming the field in the quoted
    // text.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.editSearchCode = Utils.findRequiredViewAsType(source, R.id.edit_search_code, "field 'editSearchCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onClick'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", Button.class);
    view7f09007b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BingingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.editSearchCode = null;
    target.btnSearch = null;

    // The saved reference is used because target.btnSearch was nulled just above.
    view7f09007b.setOnClickListener(null);
    view7f09007b = null;

    // The base binding is released after this subclass's own views.
    super.unbind();
  }
}
