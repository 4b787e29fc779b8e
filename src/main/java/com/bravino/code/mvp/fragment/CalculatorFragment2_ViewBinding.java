/*
 * Binds the views of a calculator-style fragment layout to fields of CalculatorFragment2 and
 * routes taps on twenty of those views to the fragment's single onViewClicked method, using the
 * Butter Knife library. The constructor looks up every view by resource id in the given source
 * view, stores each on the target, and attaches a debouncing click listener wherever a click
 * handler is wanted. It keeps its own reference to each clickable view so that unbind can later
 * detach those listeners after it clears the target's fields. The constructor must run once, and
 * unbind must be called at most once after it.
 */
package com.bravino.code.mvp.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravino.code.R;
import com.zhy.autolayout.AutoLinearLayout;

public class CalculatorFragment2_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, and that null state is how a second unbind
   * call is detected.
   */
  private CalculatorFragment2 target;

  /**
   * One field per view that received a click listener, kept separately from the target's fields so
   * the listeners can still be removed after the target's references are cleared.
   */
  private View ivFinishCalculatorClickable;
  private View tvBeizhuCalculatorClickable;
  private View btnNum1Clickable;
  private View btnNum2Clickable;
  private View btnNum3Clickable;
  private View btnNum4Clickable;
  private View btnNum5Clickable;
  private View btnNum6Clickable;
  private View btnNum7Clickable;
  private View btnNum8Clickable;
  private View btnNum9Clickable;
  private View btnNumpointClickable;
  private View btnNum0Clickable;
  private View btnNumclearClickable;
  private View btnNumaddClickable;
  private View btnNumequalClickable;
  private View btnNumdeleteOneClickable;
  private View tvCalSaomaPayClickable;
  private View tvCalXianjinShoukuanClickable;
  private View tvCalHuiyuanPayClickable;

  /**
   * Any id missing from source, or any view of the wrong class, makes the Butter Knife lookup
   * throw IllegalStateException with the quoted description in its message. The layout passed as
   * source must therefore contain all of these ids with matching widget types.
   */
  public CalculatorFragment2_ViewBinding(CalculatorFragment2 target, View source) {
    this.target = target;

    // Reused for each clickable view so that one lookup serves the field assignment, the Clickable
    // field and the listener registration.
    View view;
    // Clickable views are found as plain View first and then cast, because the untyped reference
    // is also what the listener is attached to and what is kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_finish_calculator, "field 'ivFinishCalculator' and method 'onViewClicked'");
    target.ivFinishCalculator = Utils.castView(view, R.id.iv_finish_calculator, "field 'ivFinishCalculator'", ImageView.class);
    ivFinishCalculatorClickable = view;
    // Butter Knife's debouncing listener ignores a click that arrives while another debounced
    // click is still pending on the main thread, so quick double taps across any of these views
    // trigger one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Each listener forwards to the same onViewClicked, so that method must tell the views
        // apart, for example by clickedView.getId(). The target used here is the constructor
        // parameter captured by the listener, not this.target, so nulling the field later does not
        // stop the call.
        target.onViewClicked(clickedView);
      }
    });
    // Views without a click handler are looked up and cast in one step and get no listener or
    // Clickable field.
    target.textView6 = Utils.findRequiredViewAsType(source, R.id.textView6, "field 'textView6'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_beizhu_calculator, "field 'tvBeizhuCalculator' and method 'onViewClicked'");
    target.tvBeizhuCalculator = Utils.castView(view, R.id.tv_beizhu_calculator, "field 'tvBeizhuCalculator'", TextView.class);
    tvBeizhuCalculatorClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.autoLinearLayout = Utils.findRequiredViewAsType(source, R.id.autoLinearLayout, "field 'autoLinearLayout'", AutoLinearLayout.class);
    target.textView7 = Utils.findRequiredViewAsType(source, R.id.textView7, "field 'textView7'", TextView.class);
    target.tvTotalMoneyCalculator = Utils.findRequiredViewAsType(source, R.id.tv_total_money_calculator, "field 'tvTotalMoneyCalculator'", TextView.class);
    // Kept as a plain View with no cast, so any widget type under this id satisfies the binding.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.textView4 = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'textView4'", TextView.class);
    target.tvDetailCalculator = Utils.findRequiredViewAsType(source, R.id.tv_detail_calculator, "field 'tvDetailCalculator'", TextView.class);
    target.autoLinearLayout2 = Utils.findRequiredViewAsType(source, R.id.autoLinearLayout2, "field 'autoLinearLayout2'", AutoLinearLayout.class);
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    // The digit keys from 1 to 9, the point key and the 0 key are each bound the same way and all
    // share the one click handler.
    view = Utils.findRequiredView(source, R.id.btnNum1, "field 'btnNum1' and method 'onViewClicked'");
    target.btnNum1 = Utils.castView(view, R.id.btnNum1, "field 'btnNum1'", Button.class);
    btnNum1Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNum2, "field 'btnNum2' and method 'onViewClicked'");
    target.btnNum2 = Utils.castView(view, R.id.btnNum2, "field 'btnNum2'", Button.class);
    btnNum2Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNum3, "field 'btnNum3' and method 'onViewClicked'");
    target.btnNum3 = Utils.castView(view, R.id.btnNum3, "field 'btnNum3'", Button.class);
    btnNum3Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Each lookup is independent and searches the whole source tree, so the mix of rows and
    // buttons in this sequence has no effect on the result.
    target.calTopLl = Utils.findRequiredViewAsType(source, R.id.cal_top_ll, "field 'calTopLl'", AutoLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnNum4, "field 'btnNum4' and method 'onViewClicked'");
    target.btnNum4 = Utils.castView(view, R.id.btnNum4, "field 'btnNum4'", Button.class);
    btnNum4Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNum5, "field 'btnNum5' and method 'onViewClicked'");
    target.btnNum5 = Utils.castView(view, R.id.btnNum5, "field 'btnNum5'", Button.class);
    btnNum5Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNum6, "field 'btnNum6' and method 'onViewClicked'");
    target.btnNum6 = Utils.castView(view, R.id.btnNum6, "field 'btnNum6'", Button.class);
    btnNum6Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.calTop2Ll = Utils.findRequiredViewAsType(source, R.id.cal_top2_ll, "field 'calTop2Ll'", AutoLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnNum7, "field 'btnNum7' and method 'onViewClicked'");
    target.btnNum7 = Utils.castView(view, R.id.btnNum7, "field 'btnNum7'", Button.class);
    btnNum7Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNum8, "field 'btnNum8' and method 'onViewClicked'");
    target.btnNum8 = Utils.castView(view, R.id.btnNum8, "field 'btnNum8'", Button.class);
    btnNum8Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNum9, "field 'btnNum9' and method 'onViewClicked'");
    target.btnNum9 = Utils.castView(view, R.id.btnNum9, "field 'btnNum9'", Button.class);
    btnNum9Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.calTop3Ll = Utils.findRequiredViewAsType(source, R.id.cal_top3_ll, "field 'calTop3Ll'", AutoLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnNumpoint, "field 'btnNumpoint' and method 'onViewClicked'");
    target.btnNumpoint = Utils.castView(view, R.id.btnNumpoint, "field 'btnNumpoint'", Button.class);
    btnNumpointClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNum0, "field 'btnNum0' and method 'onViewClicked'");
    target.btnNum0 = Utils.castView(view, R.id.btnNum0, "field 'btnNum0'", Button.class);
    btnNum0Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The clear, add, equal and delete-one keys also route to onViewClicked rather than to
    // separate methods, so the fragment decides the calculator action from the id alone.
    view = Utils.findRequiredView(source, R.id.btnNumclear, "field 'btnNumclear' and method 'onViewClicked'");
    target.btnNumclear = Utils.castView(view, R.id.btnNumclear, "field 'btnNumclear'", Button.class);
    btnNumclearClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.calTop4Ll = Utils.findRequiredViewAsType(source, R.id.cal_top4_ll, "field 'calTop4Ll'", AutoLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnNumadd, "field 'btnNumadd' and method 'onViewClicked'");
    target.btnNumadd = Utils.castView(view, R.id.btnNumadd, "field 'btnNumadd'", Button.class);
    btnNumaddClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNumequal, "field 'btnNumequal' and method 'onViewClicked'");
    target.btnNumequal = Utils.castView(view, R.id.btnNumequal, "field 'btnNumequal'", Button.class);
    btnNumequalClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNumdeleteOne, "field 'btnNumdeleteOne' and method 'onViewClicked'");
    target.btnNumdeleteOne = Utils.castView(view, R.id.btnNumdeleteOne, "field 'btnNumdeleteOne'", Button.class);
    btnNumdeleteOneClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.calTop5Ll = Utils.findRequiredViewAsType(source, R.id.cal_top5_ll, "field 'calTop5Ll'", AutoLinearLayout.class);
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    // The last three clickable views are TextViews, not Buttons. The cast target must match the
    // widget declared in the layout, or castView throws.
    view = Utils.findRequiredView(source, R.id.tv_cal_saoma_pay, "field 'tvCalSaomaPay' and method 'onViewClicked'");
    target.tvCalSaomaPay = Utils.castView(view, R.id.tv_cal_saoma_pay, "field 'tvCalSaomaPay'", TextView.class);
    tvCalSaomaPayClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cal_xianjin_shoukuan, "field 'tvCalXianjinShoukuan' and method 'onViewClicked'");
    target.tvCalXianjinShoukuan = Utils.castView(view, R.id.tv_cal_xianjin_shoukuan, "field 'tvCalXianjinShoukuan'", TextView.class);
    tvCalXianjinShoukuanClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cal_huiyuan_pay, "field 'tvCalHuiyuanPay' and method 'onViewClicked'");
    target.tvCalHuiyuanPay = Utils.castView(view, R.id.tv_cal_huiyuan_pay, "field 'tvCalHuiyuanPay'", TextView.class);
    tvCalHuiyuanPayClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // If any lookup above throws, the constructor exits with the fields and listeners set before
    // that point still in place, and no Unbinder object exists to undo them.
    target.calTop6Ll = Utils.findRequiredViewAsType(source, R.id.cal_top6_ll, "field 'calTop6Ll'", AutoLinearLayout.class);
  }

  /**
   * Releases every view reference and click listener created by the constructor, typically when
   * the fragment's view is destroyed. Calling it a second time throws IllegalStateException.
   */
  @Override
  public void unbind() {
    // A local copy is needed because the field is cleared on the next lines while the fragment's
    // fields still have to be reset.
    CalculatorFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before any other work means a repeated call fails the null check even if
    // an exception interrupts the rest of this method.
    this.target = null;

    // Every field assigned in the constructor is reset, including the layout rows and plain views,
    // so the fragment no longer holds the destroyed view hierarchy.
    target.ivFinishCalculator = null;
    target.textView6 = null;
    target.tvBeizhuCalculator = null;
    target.autoLinearLayout = null;
    target.textView7 = null;
    target.tvTotalMoneyCalculator = null;
    target.view = null;
    target.textView4 = null;
    target.tvDetailCalculator = null;
    target.autoLinearLayout2 = null;
    target.view3 = null;
    target.btnNum1 = null;
    target.btnNum2 = null;
    target.btnNum3 = null;
    target.calTopLl = null;
    target.btnNum4 = null;
    target.btnNum5 = null;
    target.btnNum6 = null;
    target.calTop2Ll = null;
    target.btnNum7 = null;
    target.btnNum8 = null;
    target.btnNum9 = null;
    target.calTop3Ll = null;
    target.btnNumpoint = null;
    target.btnNum0 = null;
    target.btnNumclear = null;
    target.calTop4Ll = null;
    target.btnNumadd = null;
    target.btnNumequal = null;
    target.btnNumdeleteOne = null;
    target.calTop5Ll = null;
    target.view2 = null;
    target.tvCalSaomaPay = null;
    target.tvCalXianjinShoukuan = null;
    target.tvCalHuiyuanPay = null;
    target.calTop6Ll = null;

    // Removing each listener is required even though the target's fields are already null. Each
    // anonymous listener holds the fragment, so a view kept alive elsewhere would otherwise keep
    // the fragment reachable and could still deliver clicks to it.
    ivFinishCalculatorClickable.setOnClickListener(null);
    ivFinishCalculatorClickable = null;
    tvBeizhuCalculatorClickable.setOnClickListener(null);
    tvBeizhuCalculatorClickable = null;
    btnNum1Clickable.setOnClickListener(null);
    btnNum1Clickable = null;
    btnNum2Clickable.setOnClickListener(null);
    btnNum2Clickable = null;
    btnNum3Clickable.setOnClickListener(null);
    btnNum3Clickable = null;
    btnNum4Clickable.setOnClickListener(null);
    btnNum4Clickable = null;
    btnNum5Clickable.setOnClickListener(null);
    btnNum5Clickable = null;
    btnNum6Clickable.setOnClickListener(null);
    btnNum6Clickable = null;
    btnNum7Clickable.setOnClickListener(null);
    btnNum7Clickable = null;
    btnNum8Clickable.setOnClickListener(null);
    btnNum8Clickable = null;
    btnNum9Clickable.setOnClickListener(null);
    btnNum9Clickable = null;
    btnNumpointClickable.setOnClickListener(null);
    btnNumpointClickable = null;
    btnNum0Clickable.setOnClickListener(null);
    btnNum0Clickable = null;
    btnNumclearClickable.setOnClickListener(null);
    btnNumclearClickable = null;
    btnNumaddClickable.setOnClickListener(null);
    btnNumaddClickable = null;
    btnNumequalClickable.setOnClickListener(null);
    btnNumequalClickable = null;
    btnNumdeleteOneClickable.setOnClickListener(null);
    btnNumdeleteOneClickable = null;
    tvCalSaomaPayClickable.setOnClickListener(null);
    tvCalSaomaPayClickable = null;
    tvCalXianjinShoukuanClickable.setOnClickListener(null);
    tvCalXianjinShoukuanClickable = null;
    tvCalHuiyuanPayClickable.setOnClickListener(null);
    // Once this last pair runs, all twenty Clickable fields are null, and nothing in this object
    // refers to a view or to the fragment.
    tvCalHuiyuanPayClickable = null;
  }
}
