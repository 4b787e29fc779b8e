/*
 * Connects CalculatorFragment to the views of its inflated layout and routes every tap on its
 * keypad and action views into that fragment. The constructor looks up each id in the given source
 * view and casts it to the declared widget type. It stores the result in the fragment's matching
 * package-visible field, and for clickable views it also installs a debouncing listener that
 * passes the tapped View to the fragment's single onViewClicked handler. Each clickable view is
 * also kept in a private field here, so that unbind can later clear the fragment's fields and
 * detach those listeners. The constructor must run before the fragment reads any bound field, and
 * unbind may run only once per instance.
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

public class CalculatorFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; set by the constructor and set to null by unbind, which
   * treats null as the sign that bindings are already cleared.
   */
  private CalculatorFragment target;

  /**
   * Each ...ClickView field holds the same View that is assigned to the fragment's widget field,
   * kept separately so unbind can remove its listener after the fragment's references are nulled;
   * there are twenty of them, one per clickable view.
   */
  private View ivFinishCalculatorClickView;

  private View tvBeizhuCalculatorClickView;

  private View btnNum1ClickView;

  private View btnNum2ClickView;

  private View btnNum3ClickView;

  private View btnNum4ClickView;

  private View btnNum5ClickView;

  private View btnNum6ClickView;

  private View btnNum7ClickView;

  private View btnNum8ClickView;

  private View btnNum9ClickView;

  private View btnNumpointClickView;

  private View btnNum0ClickView;

  private View btnNumclearClickView;

  private View btnNumaddClickView;

  private View btnNumequalClickView;

  private View btnNumdeleteOneClickView;

  private View tvCalSaomaPayClickView;

  private View tvCalXianjinShoukuanClickView;

  private View tvCalHuiyuanPayClickView;

  /**
   * Views are bound one after another; an id missing from source, or a view of the wrong type,
   * makes the Utils call throw and stops binding at that view, and the description string given to
   * each call names the field (and method) for that error message.
   */
  public CalculatorFragment_ViewBinding(final CalculatorFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView does the lookup alone, so the same untyped View can both be cast into the
    // typed field and be kept for unbinding.
    view = Utils.findRequiredView(source, R.id.iv_finish_calculator, "field 'ivFinishCalculator' and method 'onViewClicked'");
    target.ivFinishCalculator = Utils.castView(view, R.id.iv_finish_calculator, "field 'ivFinishCalculator'", ImageView.class);
    ivFinishCalculatorClickView = view;
    // DebouncingOnClickListener drops a click that arrives before an earlier one has been
    // re-enabled on the main thread, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped View is passed through, so the fragment must tell the keys apart by the view
        // itself or its id; every clickable view in this class calls this same method.
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are looked up and cast in one call and are not kept here, since
    // unbind only needs to null the fragment's field for them.
    target.textView6 = Utils.findRequiredViewAsType(source, R.id.textView6, "field 'textView6'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_beizhu_calculator, "field 'tvBeizhuCalculator' and method 'onViewClicked'");
    target.tvBeizhuCalculator = Utils.castView(view, R.id.tv_beizhu_calculator, "field 'tvBeizhuCalculator'", TextView.class);
    tvBeizhuCalculatorClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // AutoLinearLayout fields are cast to that library class, so the layout must declare these ids
    // with that class or a subclass.
    target.autoLinearLayout = Utils.findRequiredViewAsType(source, R.id.autoLinearLayout, "field 'autoLinearLayout'", AutoLinearLayout.class);
    target.textView7 = Utils.findRequiredViewAsType(source, R.id.textView7, "field 'textView7'", TextView.class);
    target.tvTotalMoneyCalculator = Utils.findRequiredViewAsType(source, R.id.tv_total_money_calculator, "field 'tvTotalMoneyCalculator'", TextView.class);
    // Bound as a plain View, so no type check is made.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.textView4 = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'textView4'", TextView.class);
    target.tvDetailCalculator = Utils.findRequiredViewAsType(source, R.id.tv_detail_calculator, "field 'tvDetailCalculator'", TextView.class);
    target.autoLinearLayout2 = Utils.findRequiredViewAsType(source, R.id.autoLinearLayout2, "field 'autoLinearLayout2'", AutoLinearLayout.class);
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    // The digit, point, clear, add, equal and delete-one buttons follow the same find, cast,
    // remember and listen steps as ivFinishCalculator above, each with its own remembered View.
    view = Utils.findRequiredView(source, R.id.btnNum1, "field 'btnNum1' and method 'onViewClicked'");
    target.btnNum1 = Utils.castView(view, R.id.btnNum1, "field 'btnNum1'", Button.class);
    btnNum1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNum2, "field 'btnNum2' and method 'onViewClicked'");
    target.btnNum2 = Utils.castView(view, R.id.btnNum2, "field 'btnNum2'", Button.class);
    btnNum2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNum3, "field 'btnNum3' and method 'onViewClicked'");
    target.btnNum3 = Utils.castView(view, R.id.btnNum3, "field 'btnNum3'", Button.class);
    btnNum3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.calTopLl = Utils.findRequiredViewAsType(source, R.id.cal_top_ll, "field 'calTopLl'", AutoLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnNum4, "field 'btnNum4' and method 'onViewClicked'");
    target.btnNum4 = Utils.castView(view, R.id.btnNum4, "field 'btnNum4'", Button.class);
    btnNum4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNum5, "field 'btnNum5' and method 'onViewClicked'");
    target.btnNum5 = Utils.castView(view, R.id.btnNum5, "field 'btnNum5'", Button.class);
    btnNum5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNum6, "field 'btnNum6' and method 'onViewClicked'");
    target.btnNum6 = Utils.castView(view, R.id.btnNum6, "field 'btnNum6'", Button.class);
    btnNum6ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.calTop2Ll = Utils.findRequiredViewAsType(source, R.id.cal_top2_ll, "field 'calTop2Ll'", AutoLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnNum7, "field 'btnNum7' and method 'onViewClicked'");
    target.btnNum7 = Utils.castView(view, R.id.btnNum7, "field 'btnNum7'", Button.class);
    btnNum7ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNum8, "field 'btnNum8' and method 'onViewClicked'");
    target.btnNum8 = Utils.castView(view, R.id.btnNum8, "field 'btnNum8'", Button.class);
    btnNum8ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNum9, "field 'btnNum9' and method 'onViewClicked'");
    target.btnNum9 = Utils.castView(view, R.id.btnNum9, "field 'btnNum9'", Button.class);
    btnNum9ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.calTop3Ll = Utils.findRequiredViewAsType(source, R.id.cal_top3_ll, "field 'calTop3Ll'", AutoLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnNumpoint, "field 'btnNumpoint' and method 'onViewClicked'");
    target.btnNumpoint = Utils.castView(view, R.id.btnNumpoint, "field 'btnNumpoint'", Button.class);
    btnNumpointClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNum0, "field 'btnNum0' and method 'onViewClicked'");
    target.btnNum0 = Utils.castView(view, R.id.btnNum0, "field 'btnNum0'", Button.class);
    btnNum0ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNumclear, "field 'btnNumclear' and method 'onViewClicked'");
    target.btnNumclear = Utils.castView(view, R.id.btnNumclear, "field 'btnNumclear'", Button.class);
    btnNumclearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.calTop4Ll = Utils.findRequiredViewAsType(source, R.id.cal_top4_ll, "field 'calTop4Ll'", AutoLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnNumadd, "field 'btnNumadd' and method 'onViewClicked'");
    target.btnNumadd = Utils.castView(view, R.id.btnNumadd, "field 'btnNumadd'", Button.class);
    btnNumaddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNumequal, "field 'btnNumequal' and method 'onViewClicked'");
    target.btnNumequal = Utils.castView(view, R.id.btnNumequal, "field 'btnNumequal'", Button.class);
    btnNumequalClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNumdeleteOne, "field 'btnNumdeleteOne' and method 'onViewClicked'");
    target.btnNumdeleteOne = Utils.castView(view, R.id.btnNumdeleteOne, "field 'btnNumdeleteOne'", Button.class);
    btnNumdeleteOneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.calTop5Ll = Utils.findRequiredViewAsType(source, R.id.cal_top5_ll, "field 'calTop5Ll'", AutoLinearLayout.class);
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    // These three TextViews are clickable as well and send their taps to the same onViewClicked as
    // the keypad buttons.
    view = Utils.findRequiredView(source, R.id.tv_cal_saoma_pay, "field 'tvCalSaomaPay' and method 'onViewClicked'");
    target.tvCalSaomaPay = Utils.castView(view, R.id.tv_cal_saoma_pay, "field 'tvCalSaomaPay'", TextView.class);
    tvCalSaomaPayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cal_xianjin_shoukuan, "field 'tvCalXianjinShoukuan' and method 'onViewClicked'");
    target.tvCalXianjinShoukuan = Utils.castView(view, R.id.tv_cal_xianjin_shoukuan, "field 'tvCalXianjinShoukuan'", TextView.class);
    tvCalXianjinShoukuanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cal_huiyuan_pay, "field 'tvCalHuiyuanPay' and method 'onViewClicked'");
    target.tvCalHuiyuanPay = Utils.castView(view, R.id.tv_cal_huiyuan_pay, "field 'tvCalHuiyuanPay'", TextView.class);
    tvCalHuiyuanPayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.calTop6Ll = Utils.findRequiredViewAsType(source, R.id.cal_top6_ll, "field 'calTop6Ll'", AutoLinearLayout.class);
  }

  /**
   * Releases the fragment's view references and the click listeners, so neither the fragment nor
   * this object keeps holding the inflated views.
   */
  @Override
  public void unbind() {
    CalculatorFragment target = this.target;
    // A second call finds target already null and throws instead of touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first to mark this instance as unbound; the local copy is used for the rest of the
    // method.
    this.target = null;

    // Every field set in the constructor is reset to null, including the non-clickable ones; a
    // field added to the constructor needs a matching line here.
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

    // Listeners are removed through the remembered Views, because the fragment's fields were just
    // nulled; this drops the anonymous listeners, which still reference the fragment.
    ivFinishCalculatorClickView.setOnClickListener(null);
    ivFinishCalculatorClickView = null;
    tvBeizhuCalculatorClickView.setOnClickListener(null);
    tvBeizhuCalculatorClickView = null;
    btnNum1ClickView.setOnClickListener(null);
    btnNum1ClickView = null;
    btnNum2ClickView.setOnClickListener(null);
    btnNum2ClickView = null;
    btnNum3ClickView.setOnClickListener(null);
    btnNum3ClickView = null;
    btnNum4ClickView.setOnClickListener(null);
    btnNum4ClickView = null;
    btnNum5ClickView.setOnClickListener(null);
    btnNum5ClickView = null;
    btnNum6ClickView.setOnClickListener(null);
    btnNum6ClickView = null;
    btnNum7ClickView.setOnClickListener(null);
    btnNum7ClickView = null;
    btnNum8ClickView.setOnClickListener(null);
    btnNum8ClickView = null;
    btnNum9ClickView.setOnClickListener(null);
    btnNum9ClickView = null;
    btnNumpointClickView.setOnClickListener(null);
    btnNumpointClickView = null;
    btnNum0ClickView.setOnClickListener(null);
    btnNum0ClickView = null;
    btnNumclearClickView.setOnClickListener(null);
    btnNumclearClickView = null;
    btnNumaddClickView.setOnClickListener(null);
    btnNumaddClickView = null;
    btnNumequalClickView.setOnClickListener(null);
    btnNumequalClickView = null;
    btnNumdeleteOneClickView.setOnClickListener(null);
    btnNumdeleteOneClickView = null;
    tvCalSaomaPayClickView.setOnClickListener(null);
    tvCalSaomaPayClickView = null;
    tvCalXianjinShoukuanClickView.setOnClickListener(null);
    tvCalXianjinShoukuanClickView = null;
    tvCalHuiyuanPayClickView.setOnClickListener(null);
    tvCalHuiyuanPayClickView = null;
  }
}
