/*
 * Binds SettingProgramActivity's three voice switches and its back image, and routes the image's
 * clicks to onViewClicked. It implements Unbinder directly with no base binding, so there is no
 * super call in either direction. unbind nulls all four fields and detaches the click listener,
 * and a second call throws.
 */
package com.bravino.code.mvp.new_activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravino.code.R;
import com.bravino.code.view.switchbutton.SwitchButton;

public class SettingProgramActivity_ViewBinding implements Unbinder {
  private SettingProgramActivity target;

  private View imgBreakView;

  public SettingProgramActivity_ViewBinding(SettingProgramActivity target) {
    // Searches from the decor view, so the layout must already be set; onCreate binds after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public SettingProgramActivity_ViewBinding(final SettingProgramActivity target, View source) {
    this.target = target;

    View view;
    target.mButtonFoodVoice = Utils.findRequiredViewAsType(source, R.id.button_food_voice, "field 'mButtonFoodVoice'", SwitchButton.class);
    target.mButtonDoorVoice = Utils.findRequiredViewAsType(source, R.id.button_door_voice, "field 'mButtonDoorVoice'", SwitchButton.class);
    target.buttonShangouVoice = Utils.findRequiredViewAsType(source, R.id.button_shangou_voice, "field 'buttonShangouVoice'", SwitchButton.class);
    // A single lookup gives both the image field and the click target; a missing id throws with
    // this description.
    view = Utils.findRequiredView(source, R.id.img_break, "field 'imgBreak' and method 'onViewClicked'");
    target.imgBreak = Utils.castView(view, R.id.img_break, "field 'imgBreak'", ImageView.class);
    imgBreakView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SettingProgramActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mButtonFoodVoice = null;
    target.mButtonDoorVoice = null;
    target.buttonShangouVoice = null;
    target.imgBreak = null;

    // Detaches the listener from the view kept in imgBreakView, since target.imgBreak has already
    // been nulled above.
    imgBreakView.setOnClickListener(null);
    imgBreakView = null;
  }
}
