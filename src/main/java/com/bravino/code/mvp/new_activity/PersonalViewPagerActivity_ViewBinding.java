/*
 * Wires PersonalViewPagerActivity's views for ButterKnife: the constructor finds the pager and two
 * radio buttons in the given root view and stores them in the activity's fields. It routes clicks
 * on those buttons and on img_break to the activity's single onViewClicked. unbind undoes this,
 * nulling the fields and detaching each listener; it must follow the constructor and runs only
 * once.
 */
package com.bravino.code.mvp.new_activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravino.code.R;

public class PersonalViewPagerActivity_ViewBinding implements Unbinder {
  private PersonalViewPagerActivity target;

  private View rbPersonCodeView;

  private View rbListView;

  private View imgBreakView;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * layout.
   */
  public PersonalViewPagerActivity_ViewBinding(PersonalViewPagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonalViewPagerActivity_ViewBinding(final PersonalViewPagerActivity target, View source) {
    this.target = target;

    View view;
    target.codeViewPager = Utils.findRequiredViewAsType(source, R.id.code_viewpager, "field 'codeViewPager'", ViewPager.class);
    // findRequiredView fails when the id is missing. The raw view is also kept in rbPersonCodeView
    // so unbind can remove its listener after the field is cleared.
    view = Utils.findRequiredView(source, R.id.rbpersoncode, "field 'rbPersonCode' and method 'onViewClicked'");
    target.rbPersonCode = Utils.castView(view, R.id.rbpersoncode, "field 'rbPersonCode'", RadioButton.class);
    rbPersonCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rblist, "field 'rbList' and method 'onViewClicked'");
    target.rbList = Utils.castView(view, R.id.rblist, "field 'rbList'", RadioButton.class);
    rbListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // img_break gets only a click listener and has no activity field.
    view = Utils.findRequiredView(source, R.id.img_break, "method 'onViewClicked'");
    imgBreakView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalViewPagerActivity target = this.target;
    // A second call finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.codeViewPager = null;
    target.rbPersonCode = null;
    target.rbList = null;

    rbPersonCodeView.setOnClickListener(null);
    rbPersonCodeView = null;
    rbListView.setOnClickListener(null);
    rbListView = null;
    imgBreakView.setOnClickListener(null);
    imgBreakView = null;
  }
}
