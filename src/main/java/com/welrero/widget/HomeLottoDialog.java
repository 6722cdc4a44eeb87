/*
 * Centred popup built from dialog_home_lotto; its bt_lotto button starts LottoActivity and then
 * closes the popup.
 */
package com.welrero.widget;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.lxj.xpopup.core.CenterPopupView;
import com.welrero.R;
import com.welrero.ui.activity.LottoActivity;

public class HomeLottoDialog extends CenterPopupView {
    private Context context;

    public HomeLottoDialog(Context context) {
        super(context);
        this.context=context;
    }
    private void openLotto(View view){
        // Starts the activity from the constructor's context before dismiss() is called.
        LottoActivity.start(context);
        dismiss();
    }
    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_home_lotto;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // onCreate runs after the popup has inflated the layout from getImplLayoutId, so
        // findViewById can find the button here.
        Button bt_lotto=findViewById(R.id.bt_lotto);
        bt_lotto.setOnClickListener(this::openLotto);
    }

}
