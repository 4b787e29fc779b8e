/*
 * Connects LoginActivity's view fields and handlers to the views in its layout, and later
 * disconnects them. The constructor looks up each required id, casts the view to the field's type,
 * assigns it, and then attaches a listener. Most views forward clicks to onViewClicked, the
 * ToggleButton forwards check changes to onViewChecked, and rlStateContent gets no listener. Each
 * view that gets a listener is also kept in a private field, so unbind can later remove that
 * listener. unbind may run once: it clears the target's fields, detaches the listeners and drops
 * its own references.
 */
package com.bravino.code.mvp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravino.code.R;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
     */
    private LoginActivity target;

    /**
     * Views that received a listener, kept only so unbind can remove it.
     */
    private View viewEtInputAccount;
    private View viewFlInputAccount;
    private View viewEtInputPassword;
    private View viewFlInputPassword;
    private View viewIvChecked;
    private View viewRlCheckedPassword;
    private View viewLoginActivitylogin;
    private View viewTvNewaccountRegister;
    private View viewTvLegal;
    private View viewForgetpassword;

    public LoginActivity_ViewBinding(LoginActivity target) {
        // Binds against the activity's decor view, so the content view must be set before this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException naming this description when the id is
        // absent, and castView throws the same way when the view is not an EditText.
        view = Utils.findRequiredView(source, R.id.et_input_account, "field 'etInputAccount' and method 'onViewClicked'");
        target.etInputAccount = Utils.castView(view, R.id.et_input_account, "field 'etInputAccount'", EditText.class);
        viewEtInputAccount = view;
        // DebouncingOnClickListener drops any click that arrives, from any debounced view, before
        // the main thread re-enables clicks after the previous one, so a rapid double tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Clicks on the account field reach onViewClicked but match no case there.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_input_account, "field 'flInputAccount' and method 'onViewClicked'");
        target.flInputAccount = Utils.castView(view, R.id.fl_input_account, "field 'flInputAccount'", LinearLayout.class);
        viewFlInputAccount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_input_password, "field 'etInputPassword' and method 'onViewClicked'");
        target.etInputPassword = Utils.castView(view, R.id.et_input_password, "field 'etInputPassword'", EditText.class);
        viewEtInputPassword = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_input_password, "field 'flInputPassword' and method 'onViewClicked'");
        target.flInputPassword = Utils.castView(view, R.id.fl_input_password, "field 'flInputPassword'", LinearLayout.class);
        viewFlInputPassword = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The view is cast to CompoundButton to attach a check-change listener instead of a click
        // listener, and each toggle passes the new state to onViewChecked.
        view = Utils.findRequiredView(source, R.id.iv_checked, "field 'ivChecked' and method 'onViewChecked'");
        target.ivChecked = Utils.castView(view, R.id.iv_checked, "field 'ivChecked'", ToggleButton.class);
        viewIvChecked = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.onViewChecked(buttonView, isChecked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_checked_password, "field 'rlCheckedPassword' and method 'onViewClicked'");
        target.rlCheckedPassword = Utils.castView(view, R.id.rl_checked_password, "field 'rlCheckedPassword'", RelativeLayout.class);
        viewRlCheckedPassword = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Login button, the one click here that starts a network request.
        view = Utils.findRequiredView(source, R.id.login_activitylogin, "field 'loginActivitylogin' and method 'onViewClicked'");
        target.loginActivitylogin = Utils.castView(view, R.id.login_activitylogin, "field 'loginActivitylogin'", Button.class);
        viewLoginActivitylogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_newaccount_register, "field 'tvNewaccountRegister' and method 'onViewClicked'");
        target.tvNewaccountRegister = Utils.castView(view, R.id.tv_newaccount_register, "field 'tvNewaccountRegister'", TextView.class);
        viewTvNewaccountRegister = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // A single typed lookup with no listener, so this view has no matching private field and
        // unbind only nulls the target field.
        target.rlStateContent = Utils.findRequiredViewAsType(source, R.id.rl_state_content, "field 'rlStateContent'", RelativeLayout.class);
        // Clicks on tv_legal are forwarded too, though onViewClicked has no case for this id.
        view = Utils.findRequiredView(source, R.id.tv_legal, "field 'tvLegal' and method 'onViewClicked'");
        target.tvLegal = Utils.castView(view, R.id.tv_legal, "field 'tvLegal'", TextView.class);
        viewTvLegal = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.forgetpassword, "field 'forgetpassword' and method 'onViewClicked'");
        target.forgetpassword = Utils.castView(view, R.id.forgetpassword, "field 'forgetpassword'", TextView.class);
        viewForgetpassword = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // Guards against a second call: the target reference is cleared first, so calling unbind
        // again throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the target's fields lets the activity's null checks, such as those in its
        // network callbacks, see the views as gone.
        target.etInputAccount = null;
        target.flInputAccount = null;
        target.etInputPassword = null;
        target.flInputPassword = null;
        target.ivChecked = null;
        target.rlCheckedPassword = null;
        target.loginActivitylogin = null;
        target.tvNewaccountRegister = null;
        target.rlStateContent = null;
        target.tvLegal = null;
        target.forgetpassword = null;

        // Each listener is removed before its view reference is dropped, so the views no longer
        // point back at the activity.
        viewEtInputAccount.setOnClickListener(null);
        viewEtInputAccount = null;
        viewFlInputAccount.setOnClickListener(null);
        viewFlInputAccount = null;
        viewEtInputPassword.setOnClickListener(null);
        viewEtInputPassword = null;
        viewFlInputPassword.setOnClickListener(null);
        viewFlInputPassword = null;
        ((CompoundButton) viewIvChecked).setOnCheckedChangeListener(null);
        viewIvChecked = null;
        viewRlCheckedPassword.setOnClickListener(null);
        viewRlCheckedPassword = null;
        viewLoginActivitylogin.setOnClickListener(null);
        viewLoginActivitylogin = null;
        viewTvNewaccountRegister.setOnClickListener(null);
        viewTvNewaccountRegister = null;
        viewTvLegal.setOnClickListener(null);
        viewTvLegal = null;
        viewForgetpassword.setOnClickListener(null);
        viewForgetpassword = null;
    }
}
