/*
 * Centered prompt shown before creating an activity: setTag picks the message and image for type
 * "0", "1" or "2" and enables the confirm button only when the stored siteusertype is "3". Tapping
 * confirm closes the dialog and posts a CREATE_ACTIVITY event carrying the same type on the
 * default EventBus.
 */
package com.bravino.code.dialog;

import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;
import com.bravino.code.R;
import com.bravino.code.entity.MessageEvent;
import com.bravino.code.mvp.base.BaseDialog;

import org.greenrobot.eventbus.EventBus;

public class ActRemindDialog extends BaseDialog {
    private String type;
    TextView titleTv;

    ImageView imageIv;

    Button confirmBtn;


    public ActRemindDialog(FragmentActivity context) {
        super(context);

        setContentView(R.layout.dialog_act_remind, LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT, true);
        setGravity(Gravity.CENTER);

    }

    /**
     * Called by the click listener that ActRemindDialog_ViewBinding attaches to confirmBtn.
     */
    public void onViewClicked() {
        dismiss();

        MessageEvent messageEvent = new MessageEvent("CREATE_ACTIVITY");
        messageEvent.setType(type);
        EventBus.getDefault().post(messageEvent);

    }

    public void setTag(String type) {
        this.type = type;
        confirmBtn.setTag(type);

        // Any other type keeps whatever title and image the layout had; the button state below is
        // still applied.
        if ("0".equals(type)) {
            titleTv.setText("创建该活动会员在充值时可享受套餐");
            imageIv.setImageResource(R.drawable.ic_activity_dialog);
        } else if("1".equals(type)){
            titleTv.setText("创建该活动顾客在扫描红包二维码\n领取红包消费者可直接抵用");
            imageIv.setImageResource(R.drawable.ic_redpackage_dialog);
        } else if("2".equals(type)){
            titleTv.setText("创建活动，顾客支付宝扫码参与活动\n承诺消费，先享优惠");
            imageIv.setImageResource(R.drawable.ic_letter_dialog);
        }

        // Hawk returns the value stored under siteusertype; anything but the string "3", including
        // no stored value, gives the gray, non-clickable button.
        if("3".equals(Hawk.get("siteusertype"))){
            confirmBtn.setBackgroundResource(R.drawable.btn_innormal);
            confirmBtn.setClickable(true);
            confirmBtn.setText("我知道了，立即创建");
        }else {
            confirmBtn.setBackgroundResource(R.drawable.btn_gray_clickable);
            confirmBtn.setClickable(false);
            confirmBtn.setText("该账号暂无创建权限");
        }
    }
}
