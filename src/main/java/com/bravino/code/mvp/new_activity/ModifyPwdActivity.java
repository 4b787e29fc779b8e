/*
 * Changes the logged-in password after local checks. onViewClicked, called by the save button's
 * click binding, reads the three inputs, compares the old one with the password stored in Hawk and
 * checks the new one. It stops with a toast at the first rule that fails. Only when all pass does
 * postModifyPwd send the new password; on success it writes the new value back to Hawk, so the
 * next change compares against it, and closes the screen.
 */
package com.bravino.code.mvp.new_activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.utils.ToastUtils;
import com.orhanobut.hawk.Hawk;
import com.bravino.code.R;
import com.bravino.code.http.APIRetrofit;
import com.bravino.code.http.RXRequest;
import com.bravino.code.mvp.base.ToolbarBaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class ModifyPwdActivity extends ToolbarBaseActivity {
    TextView tvTitle;
    EditText etOldPwd;
    EditText etNewPwd;
    TextView etNewPwdAgain;
    Button btnKeep;
   public static final String TAG="ModifyPwdActivity";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        tvTitle.setText("更改密码");
    }

    @Override
    protected int contentViewLayoutRes() {
        return R.layout.activity_modify_pwd;
    }

    public void onViewClicked() {
        // Inputs are trimmed, so surrounding spaces are neither compared nor sent.
        String old_pwd = etOldPwd.getText().toString().trim();
        String new_pwd = etNewPwd.getText().toString().trim();
        String new_pwd_again = etNewPwdAgain.getText().toString().trim();
        if (TextUtils.isEmpty(old_pwd)){
            ToastUtils.showShortToast("请输入旧密码");
            return;
        }
        String pwd= Hawk.get("password");
        if (!TextUtils.equals(old_pwd,pwd)){
            ToastUtils.showShortToast("请输入正确的原密码");
            return;
        }
        if (TextUtils.isEmpty(new_pwd)){
            ToastUtils.showShortToast("请输入新密码");
            return;
        }
        // Rejects a new password equal to the stored one. For example, stored "abc123" with new
        // "abc123" stops here even though the old-password check passed.
        if (TextUtils.equals(new_pwd,pwd)){
            ToastUtils.showShortToast("新密码不能和原密码相同!请重新设置新密码");
            return;
        }
        if (TextUtils.isEmpty(new_pwd_again)){
            ToastUtils.showShortToast("请再次输入新密码");
            return;
        }
        if (!TextUtils.equals(new_pwd,new_pwd_again)){
            ToastUtils.showShortToast("两次输入的新密码不一致");
            return;
        }

        // Both new entries are equal at this point, so either one could be sent.
        postModifyPwd(new_pwd_again);

    }

    private void postModifyPwd(String new_pwd_again) {
        HashMap<String, String> params = new HashMap<>();
        params.put("pwd",new_pwd_again);

        APIRetrofit.getAPIService().getModifyPwd(RXRequest.getParams(params, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    // Code 1 means success, -4 gets a fixed message, and any other code shows the
                    // server's errMsg.
                    switch (entity.getSuccess()) {
                        case 1:
                            ToastUtils.showShortToast("密码修改成功");
                            // The stored password is updated from the confirm field, which still
                            // holds the value that was sent, so the old-password check on a later
                            // change compares against it.
                            Hawk.put("password",etNewPwdAgain.getText().toString().trim());
                            finish();
                            break;
                        case -4:
                            ToastUtils.showShortToast("数据异常");

                            break;
                        default:
                            ToastUtils.showShortToast(entity.getErrMsg());
                            break;
                    }
                }, throwable -> {
                    ToastUtils.showShortToast("网络异常");

                });
    }
}
