/*
 * Feedback form screen: onViewClicked trims the title, content, name and phone fields, stops at
 * the first empty one with a toast, and otherwise passes them to getFeedBack. getFeedBack sends
 * them through the Retrofit API service as an RxJava request on the io scheduler and handles the
 * reply on the main thread. It closes the screen only when the server reports success.
 */
package com.bravino.code.mvp.new_activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.utils.StringUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.bravino.code.R;
import com.bravino.code.entity.FeedBackEntity;
import com.bravino.code.http.APIRetrofit;
import com.bravino.code.http.RXRequest;
import com.bravino.code.mvp.base.ToolbarBaseActivity;
import com.bravino.code.util.Tools;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class ProblemFbActivity extends ToolbarBaseActivity {

    EditText editName;
    EditText editPhoneNum;
    EditText etFeedbackTitle;
    EditText etFeedback;
    Button btnKeepFeedback;
    TextView tvTitle;

    @Override
    protected void initToolbar() {
        super.initToolbar();
        tvTitle.setText("问题反馈");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public void onViewClicked() {
        String feedBackText = etFeedback.getText().toString().trim();
        String userName = editName.getText().toString().trim();
        String phoneNum = editPhoneNum.getText().toString().trim();
        String title = etFeedbackTitle.getText().toString().trim();
        // Checks run in a fixed order, title, content, name, phone, so with several blanks only
        // the first missing field is reported.
        if (StringUtils.isEmpty(title)) {
            ToastUtils.showShortToast("请输入标题 ！");
            return;
        }
        if (StringUtils.isEmpty(feedBackText)) {
            ToastUtils.showShortToast("请输入要反馈的内容或者建议 ！");
            return;
        }
        if (StringUtils.isEmpty(userName)) {
            ToastUtils.showShortToast("请输入您的尊姓大名 ！");
            return;
        }
        if (StringUtils.isEmpty(phoneNum)) {
            ToastUtils.showShortToast("请输入您的联系方式  ！");
            return;
        }
        getFeedBack(userName, phoneNum, feedBackText, title);
    }

    private void getFeedBack(String userName, String phoneNum, String feedBackText, String title) {
        // The keys name, title, phone and content are the request fields; the map goes through
        // RXRequest.getParams before the call.
        HashMap<String, String> params = new HashMap<>();
        params.put("name", userName);
        params.put("title", title);
        params.put("phone", phoneNum);
        params.put("content", feedBackText);
        //请求接口
        Observable<FeedBackEntity> feedBack = APIRetrofit.getAPIService().getFeedBack(RXRequest.getParams(params, this));
        feedBack.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(feedBackEntity -> {
                    //得到的结果的处理，相应的操作
                    if (Tools.isAvailable(feedBackEntity)) {
                        return;
                    }
                    // Only success equal to 1 finishes the screen; any other value shows the
                    // server's error message and keeps the form filled.
                    if (feedBackEntity.getSuccess() == 1) {
                        ToastUtils.showShortToast("反馈成功");
                        finish();
                    } else {
                        ToastUtils.showShortToast(feedBackEntity.getErrMsg());
                    }
                }, throwable -> {
                    ToastUtils.showShortToast("反馈失败，请稍后重试 ！");
                });
    }

    @Override
    protected int contentViewLayoutRes() {
        return R.layout.activity_problem_fb;
    }
}
