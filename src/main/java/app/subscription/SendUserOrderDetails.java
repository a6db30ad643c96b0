/*
 * Coroutine body launched by handlePurchases for each purchased item, sending that item's order id
 * to an order API over Retrofit. It gathers the app's version name from the package manager of
 * AdHelper.currentActivity, the default locale's display language and the signed-in Firebase
 * user's uid. The shared RestInterface service is built on first use. The request is queued
 * asynchronously and OrderDetailsCallback receives the response, so the coroutine finishes without
 * waiting.
 */
package app.subscription;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import billing.model.RetrofitGeneralResponse;

import ads.AdHelper;
import callback.OrderDetailsCallback;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import interceptor.HeaderInterceptor;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.selrivio.ads_module.R;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import com.retrofit.RestInterface;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;


public final class SendUserOrderDetails extends SuspendLambda implements Function2<Object, Object, Object> {
  /**
   * Holds the order id passed by handlePurchases, sent as the first request field.
   */
  public final String userId;
  @Override
  public final Object invoke(Object a, Object b) {
                                    CoroutineScope p = (CoroutineScope) a;
                                    Continuation continuation = (Continuation) b;
                                    // Goes through create so the copy keeps userId.
                                    return ((SendUserOrderDetails) create(p, continuation)).invokeSuspend(Unit.INSTANCE);
                                  }
  @Override
  public final Object invokeSuspend(Object result) {
    ResultKt.throwOnFailure(result);
    BillingManager manager_ = BillingManager.instance;
    // Without a current activity the package manager stays null, so the version name is sent as
    // null.
    Context activityContext = AdHelper.currentActivity;
    Call<RetrofitGeneralResponse> call = null;
    PackageManager manager = null;
    if (activityContext != null) {
      Context appCtx = activityContext.getApplicationContext();
      if (appCtx != null) {
        manager = appCtx.getPackageManager();
      }
    }
    PackageInfo pInfo = null;
    try {
      Context act = AdHelper.currentActivity;
      String name = null;
      if (act != null) {
        Context appCtx = act.getApplicationContext();
        if (appCtx != null) {
          name = appCtx.getPackageName();
        }
      }
      if (manager != null) {
        Intrinsics.checkNotNull(name);
        pInfo = manager.getPackageInfo(name, 0);
      }
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
      pInfo = null;
    }
    String vName = pInfo != null ? pInfo.versionName : null;
    String accessToken;
    // The value sent as accessToken is the current user's uid, or null when no one is signed in.
    if (FirebaseAuth.getInstance() == null || FirebaseAuth.getInstance().getCurrentUser() == null) {
      accessToken = null;
    } else {
      FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
      Intrinsics.checkNotNull(currentUser);
      accessToken = currentUser.getUid();
    }
    // The service is built once and kept in RestInterface.Companion.restService, so later sends
    // reuse the same client, interceptors and timeouts.
    if (RestInterface.Companion.restService == null) {
      // Without the property, the base URL comes from the string resource when an activity is
      // known, else from a fixed default.
      Retrofit.Builder retrofitbuilder = new Retrofit.Builder();
      // The order API's base URL is a setting, so runs and tests can point it at a local server.
      retrofitbuilder.baseUrl(System.getProperty("app.order.baseUrl", activityContext != null ? activityContext.getString(R.string.order_api_base_url) : "https://api.docsuite.example/"));
      OkHttpClient.Builder okHttpClient = new OkHttpClient.Builder();
      HeaderInterceptor headerInterceptor = new HeaderInterceptor();
      okHttpClient.addInterceptor(headerInterceptor);
      // BODY level logs full request and response bodies, with ComponentImpl as the logger.
      HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new ComponentImpl());
      HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BODY;
      loggingInterceptor.setLevel(level);
      okHttpClient.addInterceptor(loggingInterceptor);
      // Connecting may take up to 30 seconds, while reading and the whole call are capped at 20
      // seconds each.
      TimeUnit unit = TimeUnit.SECONDS;
      okHttpClient.connectTimeout(30L, unit);
      okHttpClient.readTimeout(20L, unit);
      okHttpClient.callTimeout(20L, unit);
      retrofitbuilder.client(okHttpClient.build());
      retrofitbuilder.addConverterFactory(GsonConverterFactory.create());
      RestInterface.Companion.restService = (RestInterface) retrofitbuilder.build().create(RestInterface.class);
    }
    RestInterface service = RestInterface.Companion.restService;
    if (service != null) {
      String userIdVal = this.userId;
      Locale locale1 = Locale.getDefault();
      // The language name comes from the default locale, e.g. "English" for en_US.
      String dName = locale1.getDisplayLanguage();
      call = service.sendUserOrderDetails(userIdVal, vName, dName, accessToken);
    }
    Intrinsics.checkNotNull(call);
    // enqueue returns at once; the response and any failure go to OrderDetailsCallback.
    call.enqueue(new OrderDetailsCallback());
    return Unit.INSTANCE;
  }
  public SendUserOrderDetails(String a, Continuation b) {
    super(2, b);
    this.userId = a;
  }
  @Override
  public final Continuation create(Object a, Continuation completion) {
    String tmp0 = this.userId;
    return new SendUserOrderDetails(tmp0, completion);
  }
}
