/*
 * Binds GroupManageActivity's title, search box, store filter row and label, expandable list,
 * refresh layout, empty view and clear icon, after the superclass has made its toolbar bindings.
 * Clicks on the filter row and on the clear icon are forwarded to onViewClicked. unbind nulls the
 * fields and detaches both listeners before handing over to the superclass, and a second call
 * throws.
 */
package com.bravino.code.mvp.new_activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bravino.code.R;
import com.bravino.code.mvp.base.ToolbarBaseActivity_ViewBinding;

public class GroupManageActivity_ViewBinding extends ToolbarBaseActivity_ViewBinding {
  private GroupManageActivity target;

  /**
   * Kept only so that unbind can remove the two click listeners.
   */
  private View rlClassifyGroupView;
  private View tvCancleView;

  @UiThread
  public GroupManageActivity_ViewBinding(GroupManageActivity target) {
    // Looks up views from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupManageActivity_ViewBinding(final GroupManageActivity target, View source) {
    // The superclass binds first; this constructor then adds the fields specific to this activity.
    super(target, source);

    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.editSearchGroup = Utils.findRequiredViewAsType(source, R.id.edit_search_group, "field 'editSearchGroup'", EditText.class);
    target.tvClassifyGroup = Utils.findRequiredViewAsType(source, R.id.tv_classify_group, "field 'tvClassifyGroup'", TextView.class);
    // One lookup serves both the rlClassifyGroup field and its click listener, and castView checks
    // that the view is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_classify_group, "field 'rlClassifyGroup' and method 'onViewClicked'");
    target.rlClassifyGroup = Utils.castView(view, R.id.rl_classify_group, "field 'rlClassifyGroup'", RelativeLayout.class);
    rlClassifyGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.elvGroupList = Utils.findRequiredViewAsType(source, R.id.elv_group_list, "field 'elvGroupList'", ExpandableListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Bound as a plain View; the activity later finds tv_empty inside it.
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onViewClicked'");
    target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", ImageView.class);
    tvCancleView = view;
    // Clicks on the clear icon are debounced and then forwarded with the view, so onViewClicked
    // can switch on R.id.tv_cancle.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GroupManageActivity target = this.target;
    // target becomes null after the first call, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.editSearchGroup = null;
    target.tvClassifyGroup = null;
    target.rlClassifyGroup = null;
    target.elvGroupList = null;
    target.refreshLayout = null;
    target.empty_view = null;
    target.tvCancle = null;

    // Detaching the listeners drops their captured references to the activity.
    rlClassifyGroupView.setOnClickListener(null);
    rlClassifyGroupView = null;
    tvCancleView.setOnClickListener(null);
    tvCancleView = null;

    // Runs last, so the superclass clears the toolbar fields only after this class has cleared its
    // own.
    super.unbind();
  }
}
