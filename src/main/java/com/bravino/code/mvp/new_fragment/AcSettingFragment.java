/*
 * Shows three create buttons; each click stores a tag "0", "1" or "2" on one shared
 * ActRemindDialog and shows it. setCreate takes the same tag values and opens the matching screen.
 * "1" starts RedPackageActivity with extra tag 2, "2" starts CreateMianCunActivity, and "0" first
 * asks the server for the member state. That request runs on an RxJava io thread, and its
 * Disposable is released in onDestroy.
 */
package com.bravino.code.mvp.new_fragment;

import android.content.Intent;
import android.view.View;

import com.bravino.code.R;
import com.bravino.code.dialog.ActRemindDialog;
import com.bravino.code.http.APIRetrofit;
import com.bravino.code.http.RXRequest;
import com.bravino.code.mvp.base.BaseFragment;
import com.bravino.code.mvp.new_activity.ActivityCreateActivity;
import com.bravino.code.mvp.new_activity.CreateMianCunActivity;
import com.bravino.code.mvp.new_activity.RedPackageActivity;
import com.bravino.code.mvp.presenter.AcSettingPresenter;
import com.bravino.code.mvp.view.IAcSettingView;
import com.bravino.code.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class AcSettingFragment extends BaseFragment<IAcSettingView, AcSettingPresenter> implements IAcSettingView {


    /**
     * Created in initUI and reused by all three buttons; only its tag changes between clicks.
     */
    private ActRemindDialog actRemindDialog;

    /**
     * Holds the latest member-state request so onDestroy can cancel it; it stays null until the
     * first request.
     */
    private Disposable memberStateDisposable;

    @Override
    public AcSettingPresenter createPresenter() {
        return new AcSettingPresenter(getApp());
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_acsetting;
    }

    @Override
    public void initUI() {
         actRemindDialog=new ActRemindDialog(getActivity());
    }

    @Override
    public void initData() {

    }




    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onDestroy() {
        // Disposing before super.onDestroy stops the result callback from running after the
        // fragment is gone.
        if (memberStateDisposable != null) {
            memberStateDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void showProgress() {

    }

    /**
     * Any other view id leaves the dialog untouched.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_activity:
                actRemindDialog.setTag("0");
                actRemindDialog.show();
                break;
            case R.id.btn_redpackage:
                actRemindDialog.setTag("1");
                actRemindDialog.show();
                break;
            case R.id.btn_mianyucun:
                actRemindDialog.setTag("2");
                actRemindDialog.show();
                break;
        }
    }

    /**
     * Tags other than "0", "1" and "2" do nothing; calling equals on the literal means a null tag
     * does nothing too.
     */
    public void setCreate(String tag){
        if ("0".equals(tag)){
            getMenberOpenState();


        }
        else if ("1".equals(tag)){
            Intent intent = new Intent(getContext(), RedPackageActivity.class);
            intent.putExtra("tag", 2);
            startActivity(intent);
        }
        else if ("2".equals(tag)){
            startActivity(new Intent(getContext(),CreateMianCunActivity.class));
        }
    }




    public void getMenberOpenState(){
        // No request-specific parameters are sent; the empty map goes through RXRequest.getParams
        // together with the app.
        Map<String, String> map = new HashMap<>();
        memberStateDisposable = APIRetrofit.getAPIService().getMemberState(RXRequest.getParams(map,getApp()))

                .subscribeOn(Schedulers.io())//请求数据的事件发生在io线程
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程更显UI
                .subscribe(entity -> {
                    // Only Success 1 is acted on. Data "0" or "3" shows a toast; any other value
                    // opens ActivityCreateActivity with tag 2 (for example "1" opens it, "3"
                    // toasts). Other Success values and errors leave the screen unchanged. Because
                    // an error consumer is passed, RxJava does not forward failures to its global
                    // error handler.
                    if (entity.getSuccess()==1){
                        if (entity.getData().equals("0")||entity.getData().equals("3")){
                            ToastUtils.showToast(getContext(),"暂未开通会员功能");
                        }else{
                            Intent intent = new Intent(getContext(), ActivityCreateActivity.class);
                            intent.putExtra("tag", 2);
                            getContext().startActivity(intent);
                        }
                    }
                },e -> {

                });
    }
}
