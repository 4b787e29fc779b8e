/*
 * Finds CategoryTypeSelectDialog's listView by id under a root view, by default the dialog
 * window's decor view, and clears it in unbind, which throws if called again. The lookup throws
 * when the id is missing or the view is not a ListView.
 */
package com.bravino.code.dialog;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravino.code.R;

public class CategoryTypeSelectDialog_ViewBinding implements Unbinder {
  private CategoryTypeSelectDialog target;

  public CategoryTypeSelectDialog_ViewBinding(CategoryTypeSelectDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public CategoryTypeSelectDialog_ViewBinding(CategoryTypeSelectDialog target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    CategoryTypeSelectDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
