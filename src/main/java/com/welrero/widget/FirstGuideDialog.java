package com.welrero.widget;

import android.app.Activity;
import android.view.View;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.welrero.R;

/**
 * First-game guide on the game task screen: highlights the download button with a hint. create
 * only builds it; the caller shows it through the returned Controller.
 */
public class FirstGuideDialog {

    public static Controller create(Activity activity) {
        GuidePage page = GuidePage.newInstance();
        View downloadButton = activity.findViewById(R.id.download_btn);
        if (downloadButton != null) {
            page.addHighLight(downloadButton, HighLight.Shape.ROUND_RECTANGLE);
        }
        page.setLayoutRes(R.layout.view_first_game_guide, new int[0]);
        return NewbieGuide.with(activity)
                .setLabel("guide_first_game")
                .addGuidePage(page)
                .build();
    }
}
