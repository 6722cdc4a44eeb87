/*
 * Centred popup built from dialog_home_wechat_red_picket; its button starts NewUserTaskActivity
 * and then closes the popup.
 */
package com.welrero.widget;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.lxj.xpopup.core.CenterPopupView;
import com.welrero.R;
import com.welrero.ui.activity.NewUserTaskActivity;

public class HomeWeChatRedPicketDialog extends CenterPopupView {
    private Context context;

    public HomeWeChatRedPicketDialog(Context context) {
        super(context);
        this.context=context;
    }
    private void openNewUserTask(View view){
        // The new-user task screen is started before dismiss() is called.
        NewUserTaskActivity.start(context);
        dismiss();
    }
    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_home_wechat_red_picket;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The id bt_lotto is looked up in this dialog's own layout, which must therefore define a
        // button with that id.
        Button bt_lotto=findViewById(R.id.bt_lotto);
        bt_lotto.setOnClickListener(this::openNewUserTask);
    }

}
