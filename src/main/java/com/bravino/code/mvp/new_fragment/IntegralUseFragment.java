package com.bravino.code.mvp.new_fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.utils.StringUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.bravino.code.R;
import com.bravino.code.http.APIRetrofit;
import com.bravino.code.http.RXRequest;
import com.bravino.code.mvp.activity.ContentActivity;
import com.bravino.code.mvp.base.MainFragment;
import com.bravino.code.mvp.new_activity.RechargeResultActivity;
import com.bravino.code.mvp.new_entity.IntegralToPayEntity;
import com.bravino.code.util.Tools;
import com.bravino.code.view.SecurityCodeView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.observers.BlockingBaseObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

/**
 * Spend-points screen that submits the entered amount directly, with no confirmation dialog or
 * password.
 */
public class IntegralUseFragment extends MainFragment {
  EditText editInputIntegralUse;
  Button btnConfirmUse;
  TextView tvIntegralUseNote;
  Unbinder unbinder;
  private Dialog dialog;
  private SecurityCodeView securityCodeView;
  private String mIntegral;
  /** The spend request, dropped in onDestroyView so its answer does not reach a detached fragment. */
  private final CompositeDisposable mRequests = new CompositeDisposable();
  public static final String TAG = "IntegralUseFragment";

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_integral_use, container, false);
    unbinder = ButterKnife.bind(this, rootView);

    return rootView;

  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Returning false leaves the keyboard action to the EditText's default handling. It never
    // submits the form.
    editInputIntegralUse.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return false;
      }
    });
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    mRequests.clear();
    // Clears the bound views. Calling it twice throws IllegalStateException.
    unbinder.unbind();
  }

  /**
   * A response with success == 1 opens RechargeResultActivity with TYPE "USE" and finishes the
   * host. Any other response only shows its errMsg.
   */
  private void getIntegralToPay(String strIntegral, String strScanMemberID) {
    HashMap<String, String> params = new HashMap<>();
    params.put("integral", strIntegral);
    params.put("ScanMemberID", strScanMemberID);
    mRequests.add(APIRetrofit.getAPIService().getIntegralToPay(RXRequest.getParams(params, getContext())).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(new BlockingBaseObserver<IntegralToPayEntity>() {
              @Override
              public void onNext(IntegralToPayEntity integralToPayEntity) {
                // When Tools.isAvailable returns true, the response counts as a failure and only
                // its message is shown.
                if (Tools.isAvailable(integralToPayEntity)) {
                  ToastUtils.showShortToast(integralToPayEntity.getErrMsg());
                  return;
                }
                if (integralToPayEntity.getSuccess() == 1) {
                  Intent intent = new Intent(getContext(), RechargeResultActivity.class);
                  intent.putExtra("balance", integralToPayEntity.getData().getBalance());
                  intent.putExtra("Integral", String.valueOf(integralToPayEntity.getData().getIntegral()));
                  intent.putExtra("name", integralToPayEntity.getData().getName());
                  // Set in onViewClicked before the request starts.
                  intent.putExtra("mIntegral", mIntegral);
                  intent.putExtra("TYPE", "USE");
                  getActivity().startActivity(intent);
                  ((ContentActivity) getActivity()).finish();
                } else {
                  ToastUtils.showShortToast(integralToPayEntity.getErrMsg());
                }
              }

              @Override
              public void onError(Throwable t) {
                ToastUtils.showShortToast("网络异常");
              }
            }));
  }

  /**
   * Only an empty amount is rejected. The trimmed text is sent as typed.
   */
  public void onViewClicked() {//积分消费
    mIntegral = editInputIntegralUse.getText().toString().trim();
    if (StringUtils.isEmpty(mIntegral)) {
      ToastUtils.showShortToast("请输入正确的数值!");
      return;
    }
    // Requires a ContentActivity host. The member id is read at click time.
    ContentActivity mainActivity = (ContentActivity) getActivity();
    String scanMemberID = mainActivity.getScanMemberNo();
    getIntegralToPay(mIntegral, scanMemberID);
  }
}
