/*
 * Keeps the app's billing state in static fields and wraps the Play Billing client. init creates
 * the client and the preferences editor. launchPurchaseFlow, updateSubscription and
 * queryProductDetails each check readiness first; when billing is not ready they call init again
 * rather than queue their work. Cached product details feed findSkuDetails, which
 * launchPurchaseFlow uses after recording purchaseSource. handlePurchases logs, acknowledges and
 * reports each purchased item, and clears the stored premium flags when a subscription result
 * comes back empty. Order reporting and cache clearing run in coroutines on the IO dispatcher.
 */
package app.subscription;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.room.RoomDatabase;

import app.dispatch3.CallbackDispatcher;
import app.billing.ProActivityBase;
import data.subscriptions.SubscriptionDao;
import app.support.DispatchCallable;
import app.billing2.PurchaseRecord;
import analytics.AnalyticsTracker;

import billing.helper.BillingEnabledActivity;
import billing.pro.ProActivity;
import billing.pro.SubscriptionPlan;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetailsParams;
import com.selrivio.ads_module.R;
import reporting.ErrorReporter;
import data.subscriptions.SubscriptionDaoBase;
import di.RetainedComponentEntryPoint;
import injector.Injector;
import android.widget.Toast;
import androidx.lifecycle.o0_2;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import com.android.billingclient.api.SkuDetails;
import com.selrivio.ads_module.billing.pro.legacy.ProActivityLegacy;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;

import org.json.JSONObject;

public final class BillingManager {
  /**
   * Single instance; queryProductDetails is an instance method and passes it to
   * SkuDetailsListener, while the other methods are static.
   */
  public static final BillingManager instance;

  public static final o0_2 eventLiveData;

  public static final String tag;

  /**
   * Cached premium state returned by isPremium; within this class only refresh assigns it, so it
   * does not follow storage until refresh runs.
   */
  public static boolean premium;

  /**
   * Never assigned in this class; isBillingReady also requires a client that reports ready, but
   * updateSubscription and queryProductDetails test this flag alone.
   */
  public static boolean billingReady;

  /**
   * Null until the first init, and replaced with a new client by every init call made while
   * billing is not ready.
   */
  public static BillingClient billingClient;

  /**
   * Referral recorded by launchPurchaseFlow and copied into the purchase event map in
   * handlePurchases; the static initializer makes it non-null from the start.
   */
  public static String purchaseSource;

  /**
   * Searched by findSkuDetails for the ids in getProductIds; a null list makes that lookup return
   * null.
   */
  public static List subsSkuDetails;

  /**
   * Searched by findSkuDetails for any id not in getProductIds.
   */
  public static List inAppSkuDetails;

  /**
   * Repository read by refresh, saveSkuDetails and the coroutine classes; they skip their work
   * when it is null, except saveSkuDetails, which throws.
   */
  public static Injector dalnoVo;

  /**
   * Editor on the billing_sharedpref file, opened by init; premium flags and the one-time flag go
   * through it and are dropped while it is null.
   */
  public static SharedPreferences.Editor prefsEditor;

  public static RetainedComponentEntryPoint configHolder;

  /**
   * Ids from getProductIds are matched case-insensitively in subsSkuDetails, all others in
   * inAppSkuDetails, so "Weekly_Subscription" searches the subscription list and returns the
   * weekly_subscription entry. Returns null when the chosen list is null or has no match; a null
   * sku takes the in-app branch and finds nothing.
   */
  public static SkuDetails findSkuDetails(String sku) {
    String str = tag;
    Log.d(str, "getSKUDetails");
    if (getProductIds().contains(sku)) {
      List skuDetailsList_1 = subsSkuDetails;
      if (skuDetailsList_1 != null) {
        for (SkuDetails skuDetails_ : (List<SkuDetails>) skuDetailsList_1) {
          String curSkuStr = skuDetails_.getDescription();
          Log.d(str, "getSKUDetails > sku = " + curSkuStr);
          if (StringsKt.equals(skuDetails_.getSku(), sku, true)) {
            return skuDetails_;
          }
        }
      }
    } else {
      List skuDetailsList = inAppSkuDetails;
      if (skuDetailsList != null) {
        for (SkuDetails skuDetails_ : (List<SkuDetails>) skuDetailsList) {
          String curSkuStr = skuDetails_.getDescription();
          Log.d(str, "getSKUDetails > sku = " + curSkuStr);
          if (sku != null && StringsKt.equals(skuDetails_.getSku(), sku, true)) {
            return skuDetails_;
          }
        }
      }
    }
    return null;
  }
  /**
   * Builds a fresh list on each call, so callers may change it; these four ids decide which
   * details list findSkuDetails searches.
   */
  public static ArrayList getProductIds() {
    ArrayList tempArr = new ArrayList<>();
    tempArr.add("annual_subscription");
    tempArr.add("monthly_subscription");
    tempArr.add("weekly_subscription");
    tempArr.add("monthly_removeads");
    return tempArr;
  }
  /**
   * Handles a purchase query or update result. When subscribedToItemsAlready is set, it logs one
   * analytics event and stops there. Otherwise purchases must be non-null; each item in state 1 is
   * reported, acknowledged and checked for the one-time sku.
   */
  public static void handlePurchases(BillingEnabledActivity activity, List purchases, boolean subscribedToItemsAlready, String subsUpdateType) {
    String str = tag;
    Log.d(str, "handlePurchases ");
    // Launched in both branches, before purchases is checked for null.
    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SkuCacheSaver(purchases, null));
    if (subscribedToItemsAlready) {
      AnalyticsTracker tracker = AnalyticsTracker.getInstance();
      if (tracker != null) {
        tracker.logEvent("event_sub_one_time_esign_already_purchased", null);
      }
    } else {
      // Throws on a null list in this branch.
      Intrinsics.checkNotNull(purchases);
      String str_1 = "purchase_state";
      boolean esignPurchased = false;
      for (Purchase purchaseObj : (List<Purchase>) purchases) {
        // Play Billing state 1 is PURCHASED; pending (2) and unspecified (0) items are skipped, so
        // they are neither acknowledged nor reported.
        if (purchaseObj.getPurchaseState() == 1) {
          Log.d(str, "purchase = " + purchaseObj.getOrderId());
          String orderId = purchaseObj.getOrderId();
          // Sends the order id to the server on an IO coroutine without waiting for the result.
          BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendUserOrderDetails(orderId, null));
          for (String sku : purchaseObj.getSkus()) {
            Log.d(str, "sku = " + sku);
          }
          HashMap purchaseEvent = new HashMap<>();
          HashMap purchaseState = new HashMap<>();
          int purchaseState_1 = purchaseObj.getPurchaseState();
          if (purchaseState_1 == 0) {
            purchaseState.put(str_1, "unspecified");
            purchaseEvent.put(str_1, "unspecified");
          } else if (purchaseState_1 == 1) {
            purchaseState.put(str_1, "purchased");
            purchaseEvent.put(str_1, "purchased");
          } else if (purchaseState_1 == 2) {
            purchaseState.put(str_1, "pending");
            purchaseEvent.put(str_1, "pending");
          }
          AnalyticsTracker tracker = AnalyticsTracker.getInstance();
          if (tracker != null) {
            tracker.logEvent("event_app_subscription_purchased", purchaseEvent);
          }
          AnalyticsTracker tracker_1 = AnalyticsTracker.getInstance();
          if (tracker_1 != null) {
            tracker_1.logEvent("event_subs_purchase_state", purchaseState);
          }
          // Without a client the purchase is only logged and stays unacknowledged in this pass.
          if (BillingManager.billingClient == null) {
            AnalyticsTracker tracker_2 = AnalyticsTracker.getInstance();
            if (tracker_2 != null) {
              tracker_2.logEvent("event_subs_billing_client_handle_purchase_null", null);
            }
          } else {
            Log.d(str, "consumeAsync");
            // Already acknowledged purchases are skipped, so acknowledgement is requested only
            // while the purchase reports unacknowledged.
            if (purchaseObj.isAcknowledged()) {
              AnalyticsTracker tracker_2 = AnalyticsTracker.getInstance();
              if (tracker_2 != null) {
                tracker_2.logEvent("event_subs_acknowledge_already_purchase", null);
              }
            } else {
              String purchaseToken = purchaseObj.getPurchaseToken();
              // A null token throws, ending the loop for any later purchases in the list.
              if (purchaseToken == null) {
                throw new IllegalArgumentException("Purchase token must be set");
              }
              AcknowledgePurchaseParams consumeParams_ = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build();
              CallbackDispatcher callback_ = new CallbackDispatcher(purchaseObj, 2);
              BillingClient client_ = BillingManager.billingClient;
              Intrinsics.checkNotNull(client_);
              // Asynchronous; the response goes to onAcknowledgePurchaseResponse of the
              // CallbackDispatcher built with this purchase.
              client_.acknowledgePurchase(consumeParams_, callback_::onAcknowledgePurchaseResponse);
            }
          }
          // Any matching item sets a flag that is acted on once after the loop, however many items
          // match.
          if (purchaseObj.getSkus().contains("esignature_inapp_new")) {
            AnalyticsTracker tracker_3 = AnalyticsTracker.getInstance();
            if (tracker_3 != null) {
              tracker_3.logEvent("event_sub_one_time_esign_purchased", null);
            }
            esignPurchased = true;
          }
          purchaseEvent.put("purchasedFrom", 
                                BillingManager.purchaseSource);
        }
      }
      // Runs only for an empty result when subsUpdateType is exactly "subs", so an empty in-app
      // result leaves the flags alone. The three stored flags are cleared together, the cache is
      // cleared in the background and the activity is told. The static premium field is not
      // changed here and keeps its value until refresh runs.
      if (purchases.isEmpty() && Intrinsics.areEqual(subsUpdateType, "subs")) {
        Log.d(str, "removePremium");
        SharedPreferences.Editor editor = prefsEditor;
        if (editor != null) {
          editor.putBoolean("premium_user", false);
          SharedPreferences.Editor editor_1 = prefsEditor;
          Intrinsics.checkNotNull(editor_1);
          editor_1.putBoolean("fenteno_premium_user", false);
          SharedPreferences.Editor editor_2 = prefsEditor;
          Intrinsics.checkNotNull(editor_2);
          editor_2.putBoolean("is_Premium", false);
          SharedPreferences.Editor editor_3 = prefsEditor;
          Intrinsics.checkNotNull(editor_3);
          // apply updates the in-memory preferences at once and writes to disk asynchronously.
          editor_3.apply();
        }
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ClearSubscriptionCache(null));
        activity.onPremiumRemoved();
      }
      if (esignPurchased) {
        BillingManager.markEsignOneTime();
      }
      Log.d(str, "handlePurchases: " + activity.getLocalClassName());
    }
  }
  /**
   * Does nothing once billing is ready. Otherwise it builds a new client for the activity, starts
   * its connection with a BillingSetupListener and opens billing_sharedpref in private mode (0),
   * keeping its editor in prefsEditor. A call made while an earlier connection is still pending
   * replaces that client.
   */
  public static void init(BillingEnabledActivity activity) {
    Log.d(tag, "init");
    if (!BillingManager.isBillingReady()) {
      (BillingManager.billingClient = new b4.d_2(activity, activity)).startConnection(new BillingSetupListener(activity));
      SharedPreferences sharedPrefs = 
                                      activity.getApplication().getSharedPreferences("billing_sharedpref", 0);
      SharedPreferences.Editor editor = null;
      if (sharedPrefs != null) {
        editor = sharedPrefs.edit();
      }
      BillingManager.prefsEditor = editor;
    }
  }
  /**
   * Returns false when context is null, when its resources are null, or when the string from
   * d_2.s(context) equals a fixed string ignoring case; otherwise the premium_available boolean
   * resource decides.
   */
  public static final boolean isBillingEnabledForApp(Context context) {
    Log.d(BillingManager.tag, "isBillingEnabledForApp");
    String installerApp = com.bumptech.glide.d_2.s(context);
    boolean premiumAvailableBoolean = false;
    if ((installerApp == null || !StringsKt.equals(installerApp, "huawei app store", true)) && context != null) {
      Resources resources = context.getResources();
      if (resources != null) {
        premiumAvailableBoolean = resources.getBoolean(R.bool.premium_available);
      }
    }
    return premiumAvailableBoolean;
  }
  /** Re-reads premium from the stored subscription, when the repository holds one. */
  public static void refresh() {
    Injector repository = BillingManager.dalnoVo;
    if (repository != null) {
      app.billing2.SubscriptionEntity stored = repository.getSubscriptionLiveData().d();
      // A null stored entity sets premium to false; with no repository the field keeps its value.
      premium = stored != null && stored.premium;
    }
  }
  /**
   * Only reads the cached field; refresh is what updates it from storage.
   */
  public static boolean isPremium() {
    Log.d(BillingManager.tag, "isPremium");
    return BillingManager.premium;
  }
  /**
   * Premium users go to SubscriptionPlan. Other users go to ProActivity when pro_new_screen is
   * set, else to a dialog when fenteno_screen_for_dialogs is set, else to ProActivityLegacy.
   */
  public static void openFeatureExplainer(FragmentActivity activity, String proOpenedFrom) {
    Log.d(BillingManager.tag, "openFeatureExplainer");
    Intent intent;
    if (BillingManager.isPremium()) {
      intent = new Intent(activity, SubscriptionPlan.class);
    } else if (activity.getResources().getBoolean(R.bool.pro_new_screen)) {
      intent = new Intent(activity, ProActivity.class);
    } else {
      if (activity.getResources().getBoolean(R.bool.fenteno_screen_for_dialogs)) {
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        app.fenteno.FentenoDialogFragment.show(supportFragmentManager, 
                                "crown_android", 
                                proOpenedFrom, 
                                null, 
                                null, 
                                null,
                                new DispatchCallable(activity, 2));
        // The dialog path returns here, so it neither adds the pro_opened_from extra nor logs
        // feature_explainer_opened.
        return ;
      }
      intent = new Intent(activity, ProActivityLegacy.class);
    }
    intent.putExtra("pro_opened_from", proOpenedFrom);
    // An analytics failure is reported and swallowed, so it does not stop the screen from opening.
    try {
      AnalyticsTracker tracker = AnalyticsTracker.getInstance();
      if (tracker != null) {
        tracker.logEvent("feature_explainer_opened", null);
      }
    } catch (Exception exception_) {
      ErrorReporter.getInstance().recordException(exception_);
    }
    activity.startActivity(intent);
  }
  /**
   * Sets esign_one_time in the billing preferences; with no editor from init nothing is stored.
   */
  public static void markEsignOneTime() {
    SharedPreferences.Editor editor = BillingManager.prefsEditor;
    if (editor != null) {
      editor.putBoolean("esign_one_time", true);
      SharedPreferences.Editor editor_1 = BillingManager.prefsEditor;
      Intrinsics.checkNotNull(editor_1);
      editor_1.commit();
      SharedPreferences.Editor editor_2 = BillingManager.prefsEditor;
      Intrinsics.checkNotNull(editor_2);
      editor_2.apply();
    }
  }
  /**
   * Writes one PurchaseRecord per SKU, each insert in its own Room transaction on the calling
   * thread, then launches NotifySkuUpdate. A null list does nothing, not even the notify. dalnoVo
   * must be set or checkNotNull throws; a null dataSource skips the insert but the loop continues.
   */
  public static void saveSkuDetails(ArrayList skuDetailsList) {
    if (skuDetailsList != null) {
      for (SkuDetails skuDetail_ : (ArrayList<SkuDetails>) skuDetailsList) {
        PurchaseRecord subData = new PurchaseRecord();
        subData.description = skuDetail_.getDescription();
        String sku = skuDetail_.getSku();
        subData.productId = sku;
        subData.type = skuDetail_.getType();
        String rawTitle = skuDetail_.getTitle();
        // Kotlin's Regex.split keeps trailing empty strings, unlike Java's String.split, so the
        // loop below trims them: "Pro (App)" splits into "Pro " and "App)", and "Pro(" into "Pro"
        // and an empty string.
        List splitTitle = new Regex("\\(").split(rawTitle, 0);
        // Drop trailing empty parts of the split title
        List subDetails = null;
        if (!splitTitle.isEmpty()) {
          // Walks back from the end. After previous() returns the last non-empty part, nextIndex()
          // is that part's index, so taking index + 1 elements keeps everything up to it. For
          // ["Pro", ""] the empty part is passed, "Pro" sits at 0, and take(1) leaves ["Pro"].
          ListIterator iterator = splitTitle.listIterator(splitTitle.size());
          while (iterator.hasPrevious()) {
            if (((String) iterator.previous()).length() != 0) {
              subDetails = CollectionsKt.take((Iterable) splitTitle, iterator.nextIndex() + 1);
              break;
            }
          }
        }
        if (subDetails == null) {
          subDetails = CollectionsKt.emptyList();
        }
        String[] resolvedArray = (String[]) ((Collection) subDetails).toArray(new String[0]);
        subData.originalJson = skuDetail_.getOriginalJson();
        // Only the text before the first parenthesis becomes the title, so "Pro (App)" is stored
        // as "Pro " with its trailing space.
        subData.title = resolvedArray[0];
        subData.price = skuDetail_.getPrice();
        subData.priceCurrencyCode = skuDetail_.getPriceCurrencyCode();
        // Price in micros, a millionth of the currency unit, so 4.99 is stored as 4990000.
        subData.priceAmountMicros = skuDetail_.getPriceAmountMicros();
        Injector dbReference = BillingManager.dalnoVo;
        Intrinsics.checkNotNull(dbReference);
        SubscriptionDaoBase store = dbReference.dataSource;
        if (store != null) {
          SubscriptionDao daoSub_ = (SubscriptionDao) store;
          RoomDatabase dbInstance = daoSub_.database;
          // Room's check that this blocking transaction is not opened inside a suspending one.
          dbInstance.assertNotSuspendingTransaction();
          dbInstance.beginTransaction();
          try {
            daoSub_.insertSkuDetails.insert(subData);
            dbInstance.setTransactionSuccessful();
          } finally {
            // endTransaction in finally rolls the insert back when it throws, because
            // setTransactionSuccessful was never reached.
            dbInstance.endTransaction();
          }
        }
      }
      BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NotifySkuUpdate(null));
    }
  }
  /**
   * Records referral as purchaseSource, then opens the Play purchase screen for the details that
   * findSkuDetails(skuType) returns. A null referral throws before anything else. If no details
   * are cached, a toast is shown and nothing is launched.
   */
  public static void launchPurchaseFlow(ProActivityBase activity, String skuType, String referral) {
    Intrinsics.checkNotNull(referral);
    BillingManager.purchaseSource = referral;
    String str = tag;
    Log.d(str, "purchase initiated");
    if (isBillingReady() && BillingManager.billingClient != null) {
      SkuDetails prodDetails = BillingManager.findSkuDetails(skuType);
      if (prodDetails == null) {
        Toast.makeText(activity, "Unable to complete the billing flow", Toast.LENGTH_SHORT).show();
        return ;
      }
      BillingFlowParams.Builder billingParamsBuilder = BillingFlowParams.newBuilder();
      billingParamsBuilder.setSkuDetails(prodDetails);
      BillingFlowParams flowParams = billingParamsBuilder.build();
      BillingClient client_ = BillingManager.billingClient;
      Intrinsics.checkNotNull(client_);
      BillingResult flowResult = client_.launchBillingFlow(activity, flowParams);
      HashMap tracking = new HashMap<>();
      String responseText = flowResult.getDebugMessage();
      tracking.put("msg", responseText);
      AnalyticsTracker tracker = AnalyticsTracker.getInstance();
      if (tracker != null) {
        tracker.logEvent("event_app_subscription_screen_start_free_trial_billing_result", tracking);
      }
    } else {
      Toast.makeText(activity, "Kindly wait for billing flow to be initialized.Please try after some time", Toast.LENGTH_SHORT).show();
      HashMap errorTracking = new HashMap<>();
      errorTracking.put("not_initialized_in", "subscribe");
      AnalyticsTracker tracker = AnalyticsTracker.getInstance();
      if (tracker != null) {
        tracker.logEvent("event_app_billing_not_initialized_but_started", errorTracking);
      }
      // Re-initializes instead of queuing; the user has to start the purchase again once setup
      // completes.
      BillingManager.init(activity);
      Log.e(str, "is not initialized");
    }
  }
  /**
   * Queries purchases of the type named by sku, which is passed as the product type string, and
   * hands the result to PurchaseUpdateListener with the activity, sku and token. It tests the
   * billingReady flag and a non-null client rather than isBillingReady, so the client's own
   * isReady is not consulted. When either test fails it logs and calls init.
   */
  public static final void updateSubscription(BillingEnabledActivity activity, String sku, String purchaseToken) {
    Log.d(BillingManager.tag, "updateSubscription");
    if (billingReady) {
      BillingClient client_ = BillingManager.billingClient;
      if (client_ != null) {
        client_.queryPurchasesAsync(sku, new PurchaseUpdateListener(activity, sku, purchaseToken));
        return ;
      }
    }
    AnalyticsTracker tracker = AnalyticsTracker.getInstance();
    if (tracker != null) {
      tracker.logEvent("event_app_billing_not_initialized_but_started", null);
    }
    BillingManager.init(activity);
  }
  /**
   * Called through instance so that SkuDetailsListener receives this manager. When billing is not
   * ready it only triggers init, and the query is not retried. skuList is copied into a new
   * ArrayList, which throws on null.
   */
  public final void queryProductDetails(BillingEnabledActivity activity, String skuType, ArrayList skuList) {
    if (!BillingManager.billingReady) {
      AnalyticsTracker tracker = AnalyticsTracker.getInstance();
      if (tracker != null) {
        tracker.logEvent("event_app_billing_not_initialized_but_started", null);
      }
      BillingManager.init(activity);
    } else {
      SkuDetailsParams.Builder skuParams = SkuDetailsParams.newBuilder();
      skuParams.setSkusList(new ArrayList<>(skuList));
      skuParams.setType(skuType);
      BillingClient billingClient = BillingManager.billingClient;
      Intrinsics.checkNotNull(billingClient);
      billingClient.querySkuDetailsAsync(skuParams.build(), new SkuDetailsListener(activity, skuType, this));
    }
  }
  /**
   * All three must hold: a client exists, the billingReady flag is set, and the client reports
   * itself ready.
   */
  public static boolean isBillingReady() {
    BillingClient billingClient_ = BillingManager.billingClient;
    return billingClient_ != null && BillingManager.billingReady && billingClient_.isReady();
  }
  static {
    // Runs once on class load: it sets the singleton, the live data and the log tag (the simple
    // name "BillingManager"), and makes purchaseSource non-null before any purchase.
    BillingManager billingMgr = new BillingManager();
    instance = billingMgr;
    o0_2 subscriptionLiveData = new o0_2();
    eventLiveData = subscriptionLiveData;
    Class c = BillingManager.class;
    String simpleClassName = c.getSimpleName();
    tag = simpleClassName;
    String emptyString = "";
    BillingManager.purchaseSource = emptyString;
  }
}
