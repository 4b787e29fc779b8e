/*
 * Shows one full-screen guide picture. Its drawable id is set through setDrawable before the page
 * is displayed and is kept in the saved state, so a recreated fragment shows the same picture.
 */
package com.bravino.code.mvp.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * A picture page of the guide (GuideAdapter): the drawable set before it is shown, filling the
 * page.
 */
public class GuideFragment extends Fragment {

    private int drawable;

    public void setDrawable(int drawable) {
        this.drawable = drawable;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("drawable", drawable);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // When the system recreates the fragment, setDrawable is not called again, so the id
            // is read back from the bundle; if the key is absent, the current field value is kept.
            drawable = savedInstanceState.getInt("drawable", drawable);
        }
        ImageView picture = new ImageView(inflater.getContext());
        picture.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        picture.setScaleType(ImageView.ScaleType.CENTER_CROP);
        picture.setImageResource(drawable);
        return picture;
    }
}
