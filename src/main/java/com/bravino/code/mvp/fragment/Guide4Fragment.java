package com.bravino.code.mvp.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bravino.code.R;

/**
 * The guide's last page (GuideAdapter): its Start button closes the guide, back to the screen
 * that showed it.
 */
public class Guide4Fragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.guide4, container, false);
        view.findViewById(R.id.btn_start).setOnClickListener(v -> getActivity().finish());
        return view;
    }
}
