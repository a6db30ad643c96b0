package model;

import android.view.View;

/**
 * The campaign row of the pre-chat form (layout siq_item_form_campaign): its label and the check
 * box whose state the form sends as the campaign choice.
 */
public final class CampaignFormHolder {
    public final Object form;
    public final Object label;
    public final Object checkBox;

    public CampaignFormHolder(Object form, View view) {
        this.form = form;
        this.label = view.findViewById(com.zoho.livechat.android.R.id.siq_campaign_label);
        this.checkBox = view.findViewById(com.zoho.livechat.android.R.id.siq_campaign_checkbox);
    }
}
