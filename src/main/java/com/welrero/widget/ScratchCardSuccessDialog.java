/*
 * Centred popup that shows a reward amount and ticket text, loads a banner ad into
 * bannerContainer, and, when llGetReward is tapped, posts an event and closes.
 */
package com.welrero.widget;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.welrero.R;
import com.welrero.mvp.model.EventBusBaseBean;
import com.welrero.utils.BannerAdLoader;
import com.welrero.utils.EventBusUtils;

public class ScratchCardSuccessDialog extends CenterPopupView {
    /**
     * These start empty and are replaced by the constructor arguments.
     */
    private String rewardAmount="";
    private String ticketText="";
    private Context context;

    public ScratchCardSuccessDialog(Context context,String rewardAmount,String ticketText) {
        super(context);
        this.context=context;
        this.rewardAmount=rewardAmount;
        this.ticketText=ticketText;
    }
    private void postRewardEvent(View view){
        // Posts event code 1017 as sticky, before dismiss() is called.
        EventBusUtils.postSticky(new EventBusBaseBean(1017));
        dismiss();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_scratch_card_success;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvReward=findViewById(R.id.tvReward);
        TextView tvMyTicket=findViewById(R.id.tvMyTicket);
        TextView tvTicketAmount=findViewById(R.id.tvTicketAmount);
        LinearLayout llGetReward=findViewById(R.id.llGetReward);
        FrameLayout mBannerContainer=findViewById(R.id.bannerContainer);
        // For example, rewardAmount "5" shows "恭喜获得5元兑换券"; a null amount would appear as the text
        // "null".
        tvReward.setText("恭喜获得"+rewardAmount+"元兑换券");
        tvTicketAmount.setText(ticketText);
        // context is cast to Activity, so the dialog must be built with an Activity context, or a
        // ClassCastException is thrown here.
        BannerAdLoader.getInstance().showBannerAt((Activity) context,mBannerContainer,320);

        // Only the llGetReward row triggers postRewardEvent.
        llGetReward.setOnClickListener(this::postRewardEvent);
    }
}
