/*
 * One Function1 class whose index selects what a received value does to a ProActivity: 0 stores a
 * benefit entity, 1 fills and shows the horizontal plan list, and any other index sets up the
 * vertical benefits list with its scroll listener. Case 1 and the default read the activity's
 * layout binding repeatedly, and each read throws the uninitialized-property exception for
 * layoutBinding if the binding was never set, so they must run after it is assigned.
 */
package app.billing;

import android.os.Handler;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui5.DelayedRunnable;
import billing.pro.ProActivity;

import com.DalnoVo.model.SubsBenefitEntity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import app.databinding.SubscriptionsLayoutBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import qd.r_2;
import wl.l_2;
import app.adapter.PlanAdapter;

public final class ProActivityCallback extends l_2 implements Function1 {
    public final int index;
    public final ProActivity activity;
    public ProActivityCallback(ProActivity proActivity, int i) {
        super(1);
        this.index = i;
        this.activity = proActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        int index = this.index;
        ProActivity proActivity = activity;
        switch (index) {
            case 0:
                SubsBenefitEntity subsBenefitEntity = (SubsBenefitEntity) obj;
                // A null value is ignored, so the previously stored benefit stays in place.
                if (subsBenefitEntity != null) {
                    proActivity.benefit = subsBenefitEntity;
                }
                return Unit.INSTANCE;

            case 1:
                List list = (List) obj;
                proActivity.getClass();
                r_2.q(list, "it");
                // The PlanAdapter is created on first use from the activity's holder and reused on
                // later calls, which only swap its items.
                if (proActivity.billingHelper == null) {
                    proActivity.billingHelper = new PlanAdapter(proActivity.activityHolder);
                }
                PlanAdapter planAdapter = proActivity.billingHelper;
                if (planAdapter != null) {
                    // Skipping the width calculation for an empty list avoids dividing by zero;
                    // the adapter keeps its previous itemWidth and still receives the empty list.
                    if (!list.isEmpty()) {
                        // Integer division: a list 1000 pixels wide with 3 plans gives 333 per
                        // item; before layout getWidth returns 0, so every item width would be 0.
                        SubscriptionsLayoutBinding subscriptionsLayoutBinding = proActivity.binding;
                        if (subscriptionsLayoutBinding == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("layoutBinding");
                            throw null;
                        }
                        // plans share the list's width equally
                        planAdapter.itemWidth = subscriptionsLayoutBinding.secondRecyclerView.getWidth() / list.size();
                    }
                    planAdapter.items = list;
                    planAdapter.notifyDataSetChanged();
                }
                SubscriptionsLayoutBinding subscriptionsLayoutBinding2 = proActivity.binding;
                if (subscriptionsLayoutBinding2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("layoutBinding");
                    throw null;
                }
                // Orientation 0 is horizontal, not reversed; a new layout manager is installed on
                // every call.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(proActivity, 0, false);
                subscriptionsLayoutBinding2.secondRecyclerView.setLayoutManager(linearLayoutManager);
                SubscriptionsLayoutBinding subscriptionsLayoutBinding3 = proActivity.binding;
                if (subscriptionsLayoutBinding3 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("layoutBinding");
                    throw null;
                }
                subscriptionsLayoutBinding3.secondRecyclerView.setAdapter(proActivity.billingHelper);
                // Handler() with no arguments binds to the calling thread's Looper, so this must
                // run on a thread that has one; the runnable receives code 12, the activity and
                // the list three seconds later.
                new Handler().postDelayed(new DelayedRunnable(12, proActivity, list), 3000L);
                SubscriptionsLayoutBinding subscriptionsLayoutBinding4 = proActivity.binding;
                if (subscriptionsLayoutBinding4 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("layoutBinding");
                    throw null;
                }
                // 8 is View.GONE and 0 is View.VISIBLE: the yearly include is hidden and the plan
                // list is shown.
                subscriptionsLayoutBinding4.buildYearlyInclude.root.setVisibility(8);
                SubscriptionsLayoutBinding subscriptionsLayoutBinding5 = proActivity.binding;
                if (subscriptionsLayoutBinding5 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("layoutBinding");
                    throw null;
                }
                subscriptionsLayoutBinding5.secondRecyclerView.setVisibility(0);
                ProActivity.trackEvent("event_app_general_subscription_layout_shown", null);
                return Unit.INSTANCE;

            default:
                String str = (String) obj;
                SubscriptionsLayoutBinding subscriptionsLayoutBinding6 = proActivity.binding;
                if (subscriptionsLayoutBinding6 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("layoutBinding");
                    throw null;
                }
                if (proActivity.viewHelper == null) {
                    proActivity.viewHelper = new MultiTypeAdapter(proActivity);
                }
                // Orientation 1 is vertical; the default case does not use the received string.
                LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(proActivity, 1, false);
                RecyclerView recyclerView = subscriptionsLayoutBinding6.recyclerView;
                recyclerView.setLayoutManager(linearLayoutManager2);
                recyclerView.setAdapter(proActivity.viewHelper);
                // getProvider's result must be a GlassScrollListener or the cast throws;
                // RecyclerView keeps every listener added, so repeated calls to this case attach
                // more than one.
                recyclerView.addOnScrollListener((GlassScrollListener) proActivity.getProvider());
                HashMap hashMap = new HashMap();
                // The tracked productId is the value returned by planLiveData.d() at this moment.
                hashMap.put("productId", proActivity.planLiveData.d());
                ProActivity.trackEvent("event_app_benefits_layout_shown", hashMap);
                SubsBenefitEntity subsBenefitEntity2 = proActivity.benefit;
                if (subsBenefitEntity2 != null) {
                    Iterable plans = subsBenefitEntity2.getPlans();
                    if (plans != null) {
                        Iterator it = plans.iterator();
                        if (it.hasNext()) {
                            it.next();
                            throw null;
                        }
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
