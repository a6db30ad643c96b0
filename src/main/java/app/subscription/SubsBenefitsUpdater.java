package app.subscription;

import android.util.Log;

import billing.helper.BillingEnabledActivity;

import app.coroutines.w_2;

import c7.e0_2;
import c7.u0_2;

import app.ui.u_2;

import app.dispatch.FailureListener;

import app.dispatch4.SwitchFunction;

import app.fenteno.CallbackSuccessListener;

import com.selrivio.ads_module.R$string;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Source;

import java.util.ArrayList;

import kotlin.UninitializedPropertyAccessException;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SubsBenefitsUpdater extends rl.h_2 implements Function2 {
    public final BillingEnabledActivity activity;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SubsBenefitsUpdater) create((w_2) obj, (pl.d_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String appName = yn.o_2.D0(activity.getString(R$string.app_name), " ", "");
        BillingEnabledActivity billingEnabledActivity = activity;
        String str = billingEnabledActivity.language;
        if (str != null) {
            String documentId = appName + "-" + str;
            int i = BillingEnabledActivity.REQUEST_COUNT;
            Log.d("BillingEnabledActivity", "updateSubsBenefits: " + documentId);

            // Resolve the default Firestore instance
            com.google.firebase.firestore.l_2 component = (com.google.firebase.firestore.l_2) za.h_2.d()
                    .b(com.google.firebase.firestore.l_2.class);
            c4.a_2.i(component, "Firestore component is not present.");
            FirebaseFirestore firestore;
            synchronized (component) {
                firestore = (FirebaseFirestore) component.a.get("(default)");
                if (firestore == null) {
                    firestore = FirebaseFirestore.b(component.c, component.b, component.d, component.e, component.f);
                    component.a.put("(default)", firestore);
                }
            }

            // Build the document reference for this app and language
            com.google.firebase.firestore.b_2 collection = firestore.a();
            String documentPath = documentId.toUpperCase();
            com.google.firebase.firestore.model.o_2 basePath = collection.a.e;
            com.google.firebase.firestore.model.e_2 childPath = com.google.firebase.firestore.model.o_2.k(documentPath);
            ArrayList segments = new ArrayList<>(basePath.c);
            segments.addAll(childPath.c);
            com.google.firebase.firestore.model.o_2 path = (com.google.firebase.firestore.model.o_2) basePath.d(segments);
            if (path.h() % 2 != 0) {
                throw new IllegalArgumentException("Invalid document reference. Document references must have an even number of segments, but "
                        + path.b() + " has " + path.h());
            }
            com.google.firebase.firestore.model.i_2 key = new com.google.firebase.firestore.model.i_2(path);
            FirebaseFirestore owner = collection.b;
            com.google.firebase.firestore.f_2 document = new com.google.firebase.firestore.f_2(key, owner);

            // Fetch the document
            Source source = Source.DEFAULT;
            Task task;
            if (source == Source.CACHE) {
                u0_2 client = owner.h;
                client.c();
                task = ((ic.e_2) client.d).a(new e5.a_2(1, client, key)).continueWith(new d7.e_2(20))
                        .continueWith(ic.k_2.b, new e0_2(document, 11));
            } else {
                TaskCompletionSource resultSource = new TaskCompletionSource<>();
                TaskCompletionSource registrationSource = new TaskCompletionSource<>();
                com.bumptech.glide.load.engine.m_2 options = new com.bumptech.glide.load.engine.m_2();
                options.a = true;
                options.b = true;
                options.c = true;
                w.a_2 executor = ic.k_2.b;
                com.google.firebase.firestore.d_2 resultListener = new com.google.firebase.firestore.d_2(resultSource, registrationSource, source);
                com.google.firebase.firestore.e_2 snapshotListener = new com.google.firebase.firestore.e_2(document, resultListener);
                cc.d_2 asyncListener = new cc.d_2(executor, snapshotListener);
                cc.t_2 query = cc.t_2.a(key.c);
                u0_2 client = owner.h;
                client.c();
                u_2 queryListener = new u_2(query, options, asyncListener);
                ((ic.e_2) client.d).c(new cc.n_2(client, queryListener, 0));
                registrationSource.setResult(new cc.r_2(owner.h, queryListener, asyncListener));
                task = resultSource.getTask();
            }
            SwitchFunction handler = new SwitchFunction(billingEnabledActivity, 2);
            task.addOnSuccessListener(new CallbackSuccessListener(handler, 1)).addOnFailureListener(new FailureListener(3));
            return Unit.INSTANCE;
        }
        throw new UninitializedPropertyAccessException("lateinit property language has not been initialized");
    }

    public SubsBenefitsUpdater(BillingEnabledActivity billingEnabledActivity, pl.d_2 continuation) {
        super(2, continuation);
        this.activity = billingEnabledActivity;
    }

    @Override
    public final pl.d_2 create(Object obj, pl.d_2 continuation) {
        return new SubsBenefitsUpdater(this.activity, continuation);
    }
}
