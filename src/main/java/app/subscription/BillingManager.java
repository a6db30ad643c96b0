package app.subscription;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.o0_2;
import androidx.room.RoomDatabase;

import app.dispatch3.CallbackDispatcher;
import analytics.Analytics;
import billingclient.BillingFlowParamsBuilder;
import billingclient.BillingResults;
import billingclient.ConsumeRunnable;
import app.billing.ProActivityBase;
import config.ConfigHolder;
import coroutines.AppDispatchers;
import database.Store;
import data.subscriptions.SubscriptionDao;
import app.support.DispatchCallable;
import app.billing2.PurchaseRecord;
import errors.ErrorReporter;
import injector.Injector;
import logging.StringUtils;
import tabs.CustomTabs;
import text.RegexSplitter;
import text.StringSearch;
import toast.Toaster;
import analytics.AnalyticsTracker;

import billing.helper.BillingEnabledActivity;
import billing.pro.ProActivity;
import billing.pro.SubscriptionPlan;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.selrivio.ads_module.R$bool;
import com.selrivio.ads_module.billing.pro.legacy.ProActivityLegacy;
import com.google.android.gms.internal.play_billing.zzb;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;

import org.json.JSONObject;

public final class BillingManager {
  public static final BillingManager instance;

  public static final o0_2 eventLiveData;

  public static final String tag;

  public static boolean premium;

  public static boolean billingReady;

  public static b4.d_2 billingClient;

  public static String purchaseSource;

  public static List subsSkuDetails;

  public static List inAppSkuDetails;

  public static Injector dalnoVo;

  public static SharedPreferences.Editor prefsEditor;

  public static ConfigHolder configHolder;

  public static SkuDetails findSkuDetails(String sku) {
    String str = tag;
    Log.d(str, "getSKUDetails");
    if (qd.r_2.h("subs", "inapp")) {
      List skuDetailsList_1 = subsSkuDetails;
      if (skuDetailsList_1 != null) {
        for (SkuDetails skuDetails_ : (List<SkuDetails>) skuDetailsList_1) {
          String curSkuStr = skuDetails_.b.optString("description");
          Log.d(str, "getSKUDetails > sku = " + curSkuStr);
          if (StringSearch.equals(skuDetails_.d(), sku, true)) {
            return skuDetails_;
          }
        }
      }
    } else {
      List skuDetailsList = inAppSkuDetails;
      if (skuDetailsList != null) {
        for (SkuDetails skuDetails_ : (List<SkuDetails>) skuDetailsList) {
          String curSkuStr = skuDetails_.b.optString("description");
          StringUtils.log("getSKUDetails > sku = ", curSkuStr, str);
          if (sku != null && StringSearch.equals(skuDetails_.d(), sku, true)) {
            return skuDetails_;
          }
        }
      }
    }
    return null;
  }
  public static ArrayList getProductIds() {
    ArrayList tempArr = new ArrayList<>();
    tempArr.add("annual_subscription");
    tempArr.add("monthly_subscription");
    tempArr.add("weekly_subscription");
    tempArr.add("monthly_removeads");
    return tempArr;
  }
  public static void handlePurchases(BillingEnabledActivity activity, List purchases, boolean subscribedToItemsAlready, String subsUpdateType) {
    String str = tag;
    Log.d(str, "handlePurchases ");
    kotlin.reflect.jvm.internal.impl.resolve.constants.l_2.j(qd.r_2.b(AppDispatchers.io), null, new SkuCacheSaver(purchases, null), 3);
    if (subscribedToItemsAlready) {
      Analytics tracker = AnalyticsTracker.getTracker();
      if (tracker != null) {
        tracker.track("event_sub_one_time_esign_already_purchased", null);
      }
    } else {
      qd.r_2.o(purchases);
      String str_1 = "purchase_state";
      boolean esignPurchased = false;
      for (Purchase purchaseObj : (List<Purchase>) purchases) {
        if (purchaseObj.b() == 1) {
          Log.d(str, "purchase = " + purchaseObj.a());
          String orderId = purchaseObj.a();
          kotlin.reflect.jvm.internal.impl.resolve.constants.l_2.j(qd.r_2.b(AppDispatchers.io), null, new SendUserOrderDetails(orderId, null), 3);
          for (String sku : (ArrayList<String>) purchaseObj.d()) {
            StringUtils.log("sku = ", sku, str);
          }
          HashMap purchaseEvent = new HashMap<>();
          HashMap purchaseState = new HashMap<>();
          int purchaseState_1 = purchaseObj.b();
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
          Analytics tracker = AnalyticsTracker.getTracker();
          if (tracker != null) {
            tracker.track("event_app_subscription_purchased", purchaseEvent);
          }
          Analytics tracker_1 = AnalyticsTracker.getTracker();
          if (tracker_1 != null) {
            tracker_1.track("event_subs_purchase_state", purchaseState);
          }
          if (BillingManager.billingClient == null) {
            Analytics tracker_2 = AnalyticsTracker.getTracker();
            if (tracker_2 != null) {
              tracker_2.track("event_subs_billing_client_handle_purchase_null", null);
            }
          } else {
            Log.d(str, "consumeAsync");
            if (purchaseObj.c.optBoolean("acknowledged", true)) {
              Analytics tracker_2 = AnalyticsTracker.getTracker();
              if (tracker_2 != null) {
                tracker_2.track("event_subs_acknowledge_already_purchase", null);
              }
            } else {
              String purchaseToken = purchaseObj.c();
              if (purchaseToken == null) {
                throw new IllegalArgumentException("Purchase token must be set");
              }
              b4.b_2 consumeParams_ = new b4.b_2(0, 0);
              consumeParams_.d = purchaseToken;
              CallbackDispatcher callback_ = new CallbackDispatcher(purchaseObj, 2);
              b4.d_2 client_ = BillingManager.billingClient;
              qd.r_2.o(client_);
              if (!client_.b()) {
                CustomTabs eventLogger_ = client_.f;
                b4.j_2 unavailRes1_ = BillingResults.serviceDisconnected;
                eventLogger_.log(com.bumptech.glide.d_2.S(2, 3, unavailRes1_));
                callback_.onAcknowledgePurchaseResponse(unavailRes1_);
              } else if (TextUtils.isEmpty(consumeParams_.d)) {
                zzb.zzj("BillingClient", "Please provide a valid purchase token.");
                CustomTabs eventLogger2 = client_.f;
                b4.j_2 unavailRes1_ = BillingResults.invalidPurchaseToken;
                eventLogger2.log(com.bumptech.glide.d_2.S(26, 3, unavailRes1_));
                callback_.onAcknowledgePurchaseResponse(unavailRes1_);
              } else if (!client_.l) {
                CustomTabs eventLogger_ = client_.f;
                b4.j_2 unavailRes1_ = BillingResults.featureNotSupported;
                eventLogger_.log(com.bumptech.glide.d_2.S(27, 3, unavailRes1_));
                callback_.onAcknowledgePurchaseResponse(unavailRes1_);
              } else if (client_.k(
                                                new ConsumeRunnable(
                                                client_,
                                                consumeParams_,
                                                callback_,
                                                1), 
                                                30000L, 
                                                new androidx.appcompat.widget.j_2(client_,
                                                      callback_,
                                                      14),
                                                client_.g()) == null) {
                b4.j_2 serviceDisconnectRes_ = client_.i();
                client_.f.log(com.bumptech.glide.d_2.S(25, 3, serviceDisconnectRes_));
                callback_.onAcknowledgePurchaseResponse(serviceDisconnectRes_);
              }
            }
          }
          if (purchaseObj.d().contains("esignature_inapp_new")) {
            Analytics tracker_3 = AnalyticsTracker.getTracker();
            if (tracker_3 != null) {
              tracker_3.track("event_sub_one_time_esign_purchased", null);
            }
            esignPurchased = true;
          }
          purchaseEvent.put("purchasedFrom", 
                                BillingManager.purchaseSource);
        }
      }
      if (purchases.isEmpty() && qd.r_2.h(subsUpdateType, "subs")) {
        Log.d(str, "removePremium");
        SharedPreferences.Editor editor = prefsEditor;
        if (editor != null) {
          editor.putBoolean("premium_user", false);
          SharedPreferences.Editor editor_1 = prefsEditor;
          qd.r_2.o(editor_1);
          editor_1.putBoolean("fenteno_premium_user", false);
          SharedPreferences.Editor editor_2 = prefsEditor;
          qd.r_2.o(editor_2);
          editor_2.putBoolean("is_Premium", false);
          SharedPreferences.Editor editor_3 = prefsEditor;
          qd.r_2.o(editor_3);
          editor_3.apply();
        }
        kotlin.reflect.jvm.internal.impl.resolve.constants.l_2.j(qd.r_2.b(AppDispatchers.io), null, new ClearSubscriptionCache(null), 3);
        activity.onPremiumRemoved();
      }
      if (esignPurchased) {
        BillingManager.markEsignOneTime();
      }
      StringUtils.log("handlePurchases: ", activity.getLocalClassName(), str);
    }
  }
  public static void init(BillingEnabledActivity activity) {
    Log.d(tag, "init");
    if (!BillingManager.isBillingReady()) {
      new b4.y_2(0).c = true;
      (BillingManager.billingClient = new b4.d_2(activity, activity)).f(new BillingStateListener(activity));
      SharedPreferences sharedPrefs = 
                                      activity.getApplication().getSharedPreferences("billing_sharedpref", 0);
      SharedPreferences.Editor editor = null;
      if (sharedPrefs != null) {
        editor = sharedPrefs.edit();
      }
      BillingManager.prefsEditor = editor;
    }
  }
  public static final boolean isBillingEnabledForApp(Context context) {
    Log.d(BillingManager.tag, "isBillingEnabledForApp");
    String installerApp = com.bumptech.glide.d_2.s(context);
    boolean premiumAvailableBoolean = false;
    if ((installerApp == null || !StringSearch.equals(installerApp, "huawei app store", true)) && context != null) {
      Resources resources = context.getResources();
      if (resources != null) {
        premiumAvailableBoolean = resources.getBoolean(R$bool.premium_available);
      }
    }
    return premiumAvailableBoolean;
  }
  public static boolean isPremium() {
    Log.d(BillingManager.tag, "isPremium");
    return BillingManager.premium;
  }
  public static void openFeatureExplainer(FragmentActivity activity, String proOpenedFrom) {
    Log.d(BillingManager.tag, "openFeatureExplainer");
    Intent intent;
    if (BillingManager.isPremium()) {
      intent = new Intent(activity, SubscriptionPlan.class);
    } else if (activity.getResources().getBoolean(R$bool.pro_new_screen)) {
      intent = new Intent(activity, ProActivity.class);
    } else {
      if (activity.getResources().getBoolean(R$bool.fenteno_screen_for_dialogs)) {
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        com.google.common.reflect.e_2.U(supportFragmentManager, 
                                "crown_android", 
                                proOpenedFrom, 
                                null, 
                                null, 
                                null,
                                new DispatchCallable(activity, 2));
        return ;
      }
      intent = new Intent(activity, ProActivityLegacy.class);
    }
    intent.putExtra("pro_opened_from", proOpenedFrom);
    try {
      Analytics tracker = AnalyticsTracker.getTracker();
      if (tracker != null) {
        tracker.track("feature_explainer_opened", null);
      }
    } catch (Exception exception_) {
      android.support.v4.media.session.a_2.t(exception_, ErrorReporter.get());
    }
    activity.startActivity(intent);
  }
  public static void markEsignOneTime() {
    SharedPreferences.Editor editor = BillingManager.prefsEditor;
    if (editor != null) {
      editor.putBoolean("esign_one_time", true);
      SharedPreferences.Editor editor_1 = BillingManager.prefsEditor;
      qd.r_2.o(editor_1);
      editor_1.commit();
      SharedPreferences.Editor editor_2 = BillingManager.prefsEditor;
      qd.r_2.o(editor_2);
      editor_2.apply();
    }
  }
  public static void saveSkuDetails(ArrayList skuDetailsList) {
    if (skuDetailsList != null) {
      for (SkuDetails skuDetail_ : (ArrayList<SkuDetails>) skuDetailsList) {
        PurchaseRecord subData = new PurchaseRecord();
        subData.description = skuDetail_.b.optString("description");
        String sku = skuDetail_.d();
        subData.sku = sku;
        subData.type = skuDetail_.e();
        JSONObject json = skuDetail_.b;
        String rawTitle = json.optString("title");
        List splitTitle = new RegexSplitter("\\(").split(rawTitle);
        // Drop trailing empty parts of the split title
        List subDetails = null;
        if (!splitTitle.isEmpty()) {
          ListIterator iterator = splitTitle.listIterator(splitTitle.size());
          while (iterator.hasPrevious()) {
            if (((String) iterator.previous()).length() != 0) {
              subDetails = kotlin.collections.z_2.take((Iterable) splitTitle, iterator.nextIndex() + 1);
              break;
            }
          }
        }
        if (subDetails == null) {
          subDetails = kotlin.collections.p_2.emptyList();
        }
        String[] resolvedArray = (String[]) ((Collection) subDetails).toArray(new String[0]);
        subData.originalJson = skuDetail_.b();
        subData.title = resolvedArray[0];
        subData.priceCurrencyCode = json.optString("price_currency_code");
        subData.priceMicros = skuDetail_.c();
        Injector dbReference = BillingManager.dalnoVo;
        qd.r_2.o(dbReference);
        Store store = dbReference.dataSource;
        if (store != null) {
          SubscriptionDao daoSub_ = (SubscriptionDao) store;
          RoomDatabase dbInstance = daoSub_.database;
          dbInstance.assertNotSuspendingTransaction();
          dbInstance.beginTransaction();
          try {
            daoSub_.insertSkuDetails.insert(subData);
            dbInstance.setTransactionSuccessful();
          } finally {
            dbInstance.endTransaction();
          }
        }
      }
      kotlin.reflect.jvm.internal.impl.resolve.constants.l_2.j(qd.r_2.b(AppDispatchers.io), null, new NotifySkuUpdate(null), 3);
    }
  }
  public static void launchPurchaseFlow(ProActivityBase activity, String skuType, String referral) {
    qd.r_2.o(referral);
    BillingManager.purchaseSource = referral;
    String str = tag;
    Log.d(str, "purchase initiated");
    if (isBillingReady() && BillingManager.billingClient != null) {
      SkuDetails prodDetails = BillingManager.findSkuDetails(skuType);
      if (prodDetails == null) {
        Toaster.make(activity, "Unable to complete the billing flow").show();
        return ;
      }
      BillingFlowParamsBuilder billingParamsBuilder = new BillingFlowParamsBuilder();
      ArrayList productList = new ArrayList<>();
      productList.add(prodDetails);
      billingParamsBuilder.skuDetailsList = productList;
      b4.h_2 flowParams = billingParamsBuilder.build();
      b4.d_2 client_ = BillingManager.billingClient;
      qd.r_2.o(client_);
      b4.j_2 flowResult = client_.c(activity, flowParams);
      HashMap tracking = new HashMap<>();
      String responseText = flowResult.b;
      tracking.put("msg", responseText);
      Analytics tracker = AnalyticsTracker.getTracker();
      if (tracker != null) {
        tracker.track("event_app_subscription_screen_start_free_trial_billing_result", tracking);
      }
    } else {
      Toaster.make(activity, "Kindly wait for billing flow to be initialized.Please try after some time").show();
      HashMap errorTracking = new HashMap<>();
      errorTracking.put("not_initialized_in", "subscribe");
      Analytics tracker = AnalyticsTracker.getTracker();
      if (tracker != null) {
        tracker.track("event_app_billing_not_initialized_but_started", errorTracking);
      }
      BillingManager.init(activity);
      Log.e(str, "is not initialized");
    }
  }
  public static final void updateSubscription(BillingEnabledActivity activity, String sku, String purchaseToken) {
    Log.d(BillingManager.tag, "updateSubscription");
    if (billingReady) {
      b4.d_2 client_ = BillingManager.billingClient;
      if (client_ != null) {
        client_.l(sku, new PurchaseUpdateListener(activity, sku, purchaseToken));
        return ;
      }
    }
    Analytics tracker = AnalyticsTracker.getTracker();
    if (tracker != null) {
      tracker.track("event_app_billing_not_initialized_but_started", null);
    }
    BillingManager.init(activity);
  }
  public final void queryProductDetails(BillingEnabledActivity activity, String skuType, ArrayList skuList) {
    if (!BillingManager.billingReady) {
      Analytics tracker = AnalyticsTracker.getTracker();
      if (tracker != null) {
        tracker.track("event_app_billing_not_initialized_but_started", null);
      }
      BillingManager.init(activity);
    } else {
      b4.s_2 skuParams = new b4.s_2();
      skuParams.b = new ArrayList<>(skuList);
      skuParams.a = skuType;
      b4.d_2 billingClient = BillingManager.billingClient;
      qd.r_2.o(billingClient);
      billingClient.e(skuParams.a(), new SkuDetailsListener(activity, skuType, this));
    }
  }
  public static boolean isBillingReady() {
    b4.d_2 billingClient_ = BillingManager.billingClient;
    return billingClient_ != null && BillingManager.billingReady && billingClient_.b();
  }
  static {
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
