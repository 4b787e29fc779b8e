/*
 * Binds the eight child views of a gift row holder: the round image, the title, points, exchanged
 * count, total and add time texts, and the status and edit buttons. Every id is required and
 * checked against its class, so a missing or mistyped view makes the constructor throw with the
 * field name. unbind nulls the target before clearing the fields, so a second call throws
 * IllegalStateException.
 */
package com.bravino.code.mvp.adpter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravino.code.R;
import com.bravino.code.view.CustomRoundImageView;

public class GiftManageAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private GiftManageAdapter.MyViewHolder target;

  public GiftManageAdapter$MyViewHolder_ViewBinding(GiftManageAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.imageview_icon = Utils.findRequiredViewAsType(source, R.id.imageview_icon, "field 'imageview_icon'", CustomRoundImageView.class);
    target.tv_tittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tv_tittle'", TextView.class);
    target.tv_jifen_count = Utils.findRequiredViewAsType(source, R.id.tv_jifen_count, "field 'tv_jifen_count'", TextView.class);
    target.tv_duihuan = Utils.findRequiredViewAsType(source, R.id.tv_duihuan, "field 'tv_duihuan'", TextView.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    target.tv_add_time = Utils.findRequiredViewAsType(source, R.id.tv_add_time, "field 'tv_add_time'", TextView.class);
    target.tv_download = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'tv_download'", TextView.class);
    target.tv_edit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tv_edit'", TextView.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the field be cleared first while the views are still nulled through it.
    GiftManageAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageview_icon = null;
    target.tv_tittle = null;
    target.tv_jifen_count = null;
    target.tv_duihuan = null;
    target.tv_total = null;
    target.tv_add_time = null;
    target.tv_download = null;
    target.tv_edit = null;
  }
}
