/*
 * Binding type for an upgrade-plan layout rooted in a CardView, exposing that root, a RecyclerView
 * and a button as final fields set in the constructor after the e_2 base gets the view, 0 and the
 * given object.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.e_2;
import androidx.recyclerview.widget.RecyclerView;

public abstract class UpgradePlanBinding extends e_2  {

    public final RecyclerView bottomCardsRecyclerView;

    public final Button upgradePlanButton;

    public final androidx.cardview.widget.CardView root;

    public UpgradePlanBinding(Object obj, View view, androidx.cardview.widget.CardView root, RecyclerView bottomCardsRecyclerView, Button upgradePlanButton) {
        super(view, 0, obj);
        this.root = root;
        this.bottomCardsRecyclerView = bottomCardsRecyclerView;
        this.upgradePlanButton = upgradePlanButton;
    }
}
