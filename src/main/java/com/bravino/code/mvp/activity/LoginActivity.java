/*
 * Presents the login screen: it first asks for acceptance of a notice, then signs a login request
 * with the entered account and password, and on success caches the returned profile in Hawk before
 * moving on to MainActivity. View fields are filled partly by LoginActivity_ViewBinding, which
 * ButterKnife.bind attaches in onCreate, and partly by findViewById in initUI. The binding routes
 * clicks to onViewClicked and the password toggle to onViewChecked. Hawk is the shared store:
 * "opId" prefills the account on the next visit, and "note_allow" decides whether the notice
 * dialog appears. Registration opens a phone-number dialog that hands off to ContentActivity's web
 * register page.
 */
package com.bravino.code.mvp.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.orhanobut.hawk.Hawk;
import com.bravino.code.MainActivity;
import com.bravino.code.R;
import com.bravino.code.common.Constants;
import com.bravino.code.http.APIRetrofit;
import com.bravino.code.http.RXRequest;
import com.bravino.code.mvp.base.PureActivity;
import com.bravino.code.mvp.event.EventGroup;
import com.bravino.code.util.AppManager;
import com.bravino.code.util.InputTools;
import com.bravino.code.util.Installation;
import com.bravino.code.util.JarvisSharePreferencesUtil;
import com.bravino.code.util.LogUtils;
import com.bravino.code.util.NetUtils;
import com.bravino.code.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * Login screen.
 **/
public class LoginActivity extends PureActivity {

    public static final String TAG = "LoginActivity";
    /**
     * Account field; the binding sets it, initUI's findViewById sets it again from the same id,
     * and it is prefilled from Hawk "opId".
     */
    EditText etInputAccount;
    LinearLayout flInputAccount;
    EditText etInputPassword;
    LinearLayout flInputPassword;
    /**
     * Password visibility toggle; the binding delivers its check changes to onViewChecked.
     */
    ToggleButton ivChecked;
    RelativeLayout rlCheckedPassword;
    /**
     * Login button; only the password field's TextWatcher enables or disables it, and its clicks
     * go to onViewClicked.
     */
    Button loginActivitylogin;
    TextView tvNewaccountRegister;
    /**
     * Offline banner, shown by onNetworkDisConnected and hidden by onNetworkConnected; it is bound
     * without a click listener.
     */
    RelativeLayout rlStateContent;
    TextView tvLegal;
    TextView forgetpassword;
    /**
     * Latest registration dialog built by toDialogActivity; each call overwrites it, and the
     * dialog in showNoteDialog is a separate local that shadows this name.
     */
    Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaches LoginActivity_ViewBinding, which looks up every required view in the window's
        // decor view, so the layout must already be in place here; a missing id makes the binding
        // throw.
        ButterKnife.bind(this);
    }

    @Override
    public void initUI() {
        // Each time the UI is initialised these settings are reset: four feature flags are set on
        // and the three delivery values to "3", overwriting whatever was stored before.
        JarvisSharePreferencesUtil.putBoolean(this, "IS_FLASH_ORDERS", true);
        JarvisSharePreferencesUtil.putBoolean(this, "IS_DELIVERY_ANNOUNCEMENT", true);
        JarvisSharePreferencesUtil.putBoolean(this, "IS_RESTAURANT_SCANNING", true);
        JarvisSharePreferencesUtil.putBoolean(this, "IS_WHETHER_OPEN_SEND", true);
        JarvisSharePreferencesUtil.putString(this, "SCOPE_DELIVERY", "3");
        JarvisSharePreferencesUtil.putString(this, "SEND_PRICE", "3");
        JarvisSharePreferencesUtil.putString(this, "SHIPPING_FEE", "3");
        // These lookups reassign fields the binding also fills; the remaining fields, including
        // the login button, come only from the binding.
        etInputAccount = findViewById(R.id.et_input_account);
        etInputPassword = findViewById(R.id.et_input_password);
        ivChecked = findViewById(R.id.iv_checked);
        tvLegal = findViewById(R.id.tv_legal);

        // A successful login stores the account under "opId", so here it is prefilled and the
        // cursor is moved to its end.
        if (Hawk.contains("opId")) {
            etInputAccount.setText((CharSequence) Hawk.get("opId"));
            etInputAccount.setSelection(etInputAccount.getText().length());
        }
        etInputPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button needs both fields non-empty, but only password edits run this check:
                // with account "abc", typing "1" enables it and clearing the password disables it,
                // while clearing only the account leaves it as it was.
                if (s.length() == 0 || etInputAccount.getText().length() == 0) {
                    loginActivitylogin.setEnabled(false);
                } else {
                    loginActivitylogin.setEnabled(true);
                }
            }
        });
        // Hawk returns null for a key that was never stored, so a first launch and an explicit
        // false both show the notice.
        Boolean isNoteAllow = Hawk.get("note_allow");
        if(isNoteAllow==null||!isNoteAllow){
            showNoteDialog();
        }
    }

    private void showNoteDialog(){
        // A local dialog that shadows the field, so the registration dialog field is untouched
        // here.
        android.app.AlertDialog dialog  = new AlertDialog.Builder(this).create();
        // show() runs before setContentView so that popup_note replaces the content the
        // AlertDialog installs when first shown; setCancelable(false) stops back presses and
        // outside taps from dismissing it.
        dialog.show();
        dialog.setCancelable(false);
        Window window  = dialog.getWindow();

        if(window!=null){
            window.setContentView(R.layout.popup_note);
            window.setGravity(Gravity.CENTER);
            TextView confirmView = window.findViewById(R.id.tv_confirm);
            confirmView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                    // Storing true makes initUI skip the notice on later launches.
                    Hawk.put("note_allow",true);
                }
            });
            TextView cancelView = window.findViewById(R.id.tv_cancel);
            cancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Declining ends the app outright: the activity finishes and System.exit stops
                    // the process.
                    finish();
                    System.exit(0);
                }
            });

            TextView privacyView = window.findViewById(R.id.tv_privacy_policy);
            privacyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The policy and agreement links open PrivacyActivity without closing the
                    // notice, so it is still waiting on return.
                    toPrivacyActivity(Constants.PRIVACY_POLICY);
                }
            });

            TextView userView = window.findViewById(R.id.tv_user_agreement);
            userView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toPrivacyActivity(Constants.USER_AGREEMENT);
                }
            });
        }
    }



    /**
     * PRIVACY_POLICY opens the privacy policy and USER_AGREEMENT the user agreement, matching the
     * two links in the notice dialog.
     */
    private void toPrivacyActivity(int type){
        Intent intent = new Intent(this, PrivacyActivity.class);
        intent.putExtra("type",type);
        startActivity(intent);
    }


    /**
     * Checked shows the password as plain text and unchecked masks it; only the transformation
     * changes, not the text.
     */
    public void onViewChecked(CompoundButton view, boolean checked) {
        if (checked) {
            etInputPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());//plain text

        } else {
            etInputPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());//masked
        }
    }

    /**
     * Handles every view the binding wires to onViewClicked. Only the forgot-password, login and
     * register ids act; the other bound ids (the input fields, their layouts, the password row and
     * tv_legal) fall to default and do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.forgetpassword:
                startActivity(new Intent(this, ForgetPasswordActivity.class));
                break;
            case R.id.login_activitylogin:
                String account = etInputAccount.getText().toString();
                String password = etInputPassword.getText().toString();
                // The empty checks run in order, so with both fields empty only the account prompt
                // appears.
                if (TextUtils.isEmpty(account)) {
                    ToastUtils.showToast(this, R.string.please_input_account);
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    ToastUtils.showToast(this, R.string.please_input_password);
                    return;
                }
                HashMap<String, String> params = new HashMap<>();
                params.put("LogType", "0");
                params.put("deviceID", Installation.deviceId(context));
                // Milliseconds are divided by 1000 and cast to int, giving whole seconds; for
                // example 1000500 ms becomes "1000".
                params.put("timeStamp", (int) (System.currentTimeMillis() / 1000) + "");
                params.put("username", account);
                params.put("password", password);
                // The signature is computed over the five fields present at this point, and "sign"
                // is added afterwards, so it is not part of its own input.
                String sign = RXRequest.getSign(params);
                params.put("sign", sign);
                LogUtils.e("sage===str", "params===" + params.keySet());
                // The request runs on an IO thread and its result is handled on the main thread,
                // where the toasts, Hawk writes and startActivity happen.
                APIRetrofit.getAPIService()
                        .login(params)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(loginEntity -> {
                            // Success needs getSuccess() == 1 and a non-null data object; success
                            // with null data does nothing and leaves the user on this screen with
                            // no message.
                            if (loginEntity.getSuccess() == 1) {
                                if (loginEntity.getData() != null) {
                                    // What is stored is the account as typed, not a value from the
                                    // response, and initUI prefills that later.
                                    Hawk.put("opId", account);//save the account
                                    Hawk.put("islogin", true);//logged in
                                    Log.e(TAG, "onViewClicked: " + Hawk.contains("loginpassword"));
                                    Hawk.put("password", loginEntity.getData().getPassword()); //save the password
                                    Hawk.put("siteusertype", loginEntity.getData().getSiteusertype());
                                    Hawk.put("LogID", loginEntity.getData().getLogID());
                                    Hawk.put("groupid", loginEntity.getData().getGroupid());
                                    Hawk.put("shouid", loginEntity.getData().getShopid());
                                    Hawk.put("siteuserid", loginEntity.getData().getSiteuserid());
                                    Hawk.put("shopname", loginEntity.getData().getShopname());
                                    Hawk.put("siteusername", loginEntity.getData().getSiteusername());
                                    Hawk.put("siteuserphone", loginEntity.getData().getSiteuserphone());
                                    Hawk.put("isopenhb", loginEntity.getData().getIsopenhb());
                                    Hawk.put("success", true);
                                    Hawk.put("alipaystate", loginEntity.getData().getAlipaystate());
                                    Hawk.put("qqstate", loginEntity.getData().getQqstate());
                                    Hawk.put("wxstate", loginEntity.getData().getWxstate());
                                    Hawk.put("level", loginEntity.getData().getLevel());
                                    Hawk.put("company", loginEntity.getData().getCompany());
                                    Hawk.put("HeadImg", loginEntity.getData().getHeadImg());
                                    Hawk.put("guid", loginEntity.getData().getGuid());
                                    int aliasSite=loginEntity.getData().getSiteuserid();
                                    // A "clientid" stored earlier is posted as a sticky
                                    // EventGroup, so a subscriber that registers later still
                                    // receives it.
                                    if (Hawk.contains("clientid")) {
                                        EventBus.getDefault().postSticky(new EventGroup("clientid", (String) Hawk.get("clientid")));
                                    }
                                    //initialize JPush
                                    JPushInterface.setDebugMode(true);    // enables JPush debug logging
                                    // JPush is initialised only after a successful login; the
                                    // siteuserid read above is only logged and is not set as an
                                    // alias here.
                                    JPushInterface.init(this);
                                    Log.e(TAG, "onViewClicked: " + aliasSite);
                                    Intent intent = new Intent(this, MainActivity.class);
                                    startActivity(intent);
                                    // finish() removes the login screen, so pressing back in
                                    // MainActivity does not return to it.
                                    finish();
                                }
                            } else {
                                // When the server reports failure, the remembered-password flag is
                                // cleared and the server's message is shown.
                                Hawk.put("ischeckedpassword", false);
                                ToastUtils.showToast(context, loginEntity.getErrMsg());
                            }
                        }, throwable -> {
                            // Network and parse errors land here; the throwable's toString, class
                            // name included, is shown to the user.
                            Log.e(TAG, "login failed", throwable);
                            ToastUtils.showToast(context, throwable.toString());
                        });

                break;
            case R.id.tv_newaccount_register:
                toDialogActivity();
                break;
            default:
                break;
        }

    }

    private void postAlis(Context context,String alis){

        JPushInterface.setAlias(context, alis, new TagAliasCallback() {
            @Override
            public void gotResult(int code, String alias, Set<String> tags) {
                Log.d("alias", "set alias result is" + code);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    //registration dialog
    private void toDialogActivity() {
        // A fresh dialog is built on every register tap and stored in the dialog field, which both
        // button listeners read when clicked.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_register, null);
        dialog = new Dialog(this);
        // The transparent background and the no-title feature are applied before show() and
        // setContentView, since window features must be requested before content is added.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));//transparent background
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
        // Once show() has run the window exists, so its width can be set to the display width in
        // pixels.
        Display display_order_log = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = dialog.getWindow()
                .getAttributes();  //current dialog window attributes
        params.width = display_order_log.getWidth();    //dialog as wide as the screen
        dialog.getWindow().setAttributes(params);  //apply
        //dialog layout with the phone number input
        dialog.getWindow().setContentView(view);
        final EditText et_hexiao = (EditText) view.findViewById(R.id.et_1);

        final Button btn_cancle = (Button) view.findViewById(R.id.btn_cancle_schexiao);

        final Button btn_ok = (Button) view.findViewById(R.id.btn_ok_schexiao);

        InputTools.KeyBoard(et_hexiao, "open");

        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputTools.HideKeyboard(et_hexiao);
                // dismiss() releases the dialog window. Each tap on register builds a new one and
                // replaces the field.
                dialog.dismiss();
            }
        });


        //confirm
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // TextUtils.equals compares the Editable's characters with "", so an empty field
                // shows a toast and keeps the dialog open; whitespace-only input passes.
                if (TextUtils.equals(et_hexiao.getText(), "")) {
                    Toast.makeText(LoginActivity.this, "\u624b\u673a\u53f7\u4e0d\u80fd\u4e3a\u7a7a", Toast.LENGTH_SHORT).show();
                } else {
                    InputTools.HideKeyboard(et_hexiao);
                    dialog.dismiss();
                    Intent intent = new Intent(LoginActivity.this, ContentActivity.class);
                    // The web register page in ContentActivity. The entered number is appended as
                    // the query value of the page address.
                    intent.putExtra("key_fragment", Constants.WEB_REGISTER_FRAGMENT);
                    intent.putExtra("register_phone", "http://agent.wap.example/QrCodeUser/Index?agphone=" + et_hexiao.getText().toString());
                    startActivity(intent);
                }
            }
        });
    }


    //hide the soft keyboard when touching outside an input
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Activity.onTouchEvent receives only touches that no view consumed, so a press on empty
        // space hides the keyboard of the focused view.
        InputMethodManager imm = (InputMethodManager) getSystemService(this.INPUT_METHOD_SERVICE);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // The focus and its window token can be null, for example when nothing has focus;
            // either case skips the hide.
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), imm.HIDE_NOT_ALWAYS);
            }
        }
        return super.onTouchEvent(event);
    }

    // hide the soft keyboard
    protected void hideInputKeyboard(View editText) {
        // Hides the keyboard through the given view's window token; flag 0 hides it with no extra
        // condition.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    // show the soft keyboard
    protected void showInputKeyboard(View editText) {
        InputMethodManager imm = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }

    @Override
    public int getRootViewId() {
        // activity_login must contain every id the binding requires, since a missing one makes the
        // binding throw.
        return R.layout.activity_login;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
        // rlStateContent is null before the binding runs and after unbind, so network callbacks
        // arriving then are ignored.
        if (rlStateContent != null) {
            rlStateContent.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onNetworkDisConnected() {
        if (rlStateContent != null) {
            rlStateContent.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onBackPressed() {
        // Back does not call super, so the default single-activity finish does not run;
        // AppManager's finishAllActivity is called with the application context instead.
        AppManager.getAppManager(getApplicationContext()).finishAllActivity();
    }

}
