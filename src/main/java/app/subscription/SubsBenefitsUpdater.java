/*
 * Coroutine body that starts loading the subscription-benefits document for the activity's app and
 * language from Firestore. It builds the document id from the app name and languageCode, issues an
 * asynchronous get, and attaches a CallbackSuccessListener wrapping SwitchFunction(activity, 2)
 * for success and FailureListener(3) for failure. invokeSuspend returns Unit right after issuing
 * the request, before any result arrives.
 */
package app.subscription;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import android.util.Log;

import billing.helper.BillingEnabledActivity;

import kotlinx.coroutines.CoroutineScope;



import app.dispatch.FailureListener;

import app.dispatch4.SwitchFunction;

import app.fenteno.CallbackSuccessListener;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.selrivio.ads_module.R;
import kotlin.text.StringsKt;
import com.google.firebase.firestore.Source;


import kotlin.UninitializedPropertyAccessException;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SubsBenefitsUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BillingEnabledActivity activity;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SubsBenefitsUpdater) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Spaces are removed from the app name so they do not appear in the document id.
        String appName = activity.getString(R.string.app_name).replace(" ", "");
        BillingEnabledActivity billingEnabledActivity = activity;
        String str = billingEnabledActivity.languageCode;
        if (str != null) {
            // Example: app name "My App" and languageCode "en" give "MyApp-en", which is looked up
            // as "MYAPP-EN".
            String documentId = appName + "-" + str;
            int i = BillingEnabledActivity.REQUEST_COUNT;
            Log.d("BillingEnabledActivity", "updateSubsBenefits: " + documentId);

            // The benefits document of this app and language
            FirebaseFirestore firestore = FirebaseFirestore.getInstance();
            // toUpperCase uses the default locale, so the final id follows that locale's case
            // rules.
            DocumentReference document = firestore.collection("subscriptionBenefits").document(documentId.toUpperCase());
            // Source.DEFAULT reads from the server and falls back to the local cache when the
            // server cannot be reached.
            Source source = Source.DEFAULT;
            Task task = document.get(source);
            SwitchFunction handler = new SwitchFunction(billingEnabledActivity, 2);
            task.addOnSuccessListener(new CallbackSuccessListener(handler, 1)).addOnFailureListener(new FailureListener(3));
            return Unit.INSTANCE;
        }
        // A null languageCode ends the coroutine with this exception, so languageCode must be set
        // before it runs.
        throw new UninitializedPropertyAccessException("lateinit property language has not been initialized");
    }

    public SubsBenefitsUpdater(BillingEnabledActivity billingEnabledActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = billingEnabledActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SubsBenefitsUpdater(this.activity, continuation);
    }
}
