/*
 * Shows a single cancel button. A tap stores the hexiaopop flag as true in Hawk and posts the
 * string "dismiss" on EventBus, so listeners must subscribe to String events. onViewCreated runs
 * after onCreateView, so the button it wires up has already been looked up there.
 */
package com.bravino.code.mvp.new_fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.orhanobut.hawk.Hawk;
import com.bravino.code.R;

import org.greenrobot.eventbus.EventBus;

public class CancelTFragment extends Fragment {
    Button mButtonCancel;
    public static  CancelTFragment cancelTFragment;
    /**
     * Always returns one shared instance and ignores text. It is cleared in onDestroy, so later
     * calls reuse the same fragment until it is destroyed.
     */
    public static final CancelTFragment newInstance(String text) {

        if (cancelTFragment==null){
            cancelTFragment = new CancelTFragment();
        }

        return cancelTFragment;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the shared instance clears the static; a copy Android recreates through the default
        // constructor was never stored there.
        if (cancelTFragment == this) {
            cancelTFragment = null;
        }
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mButtonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Hawk.put("hexiaopop",true);
                EventBus.getDefault().post("dismiss");
            }
        });
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout params from XML are not resolved against
        // the container.
        View mView = inflater.inflate(R.layout.fragment_t, null);
        mButtonCancel = (Button) mView.findViewById(R.id.btn_cancel);
        return mView;
    }
}
