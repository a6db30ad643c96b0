package app.subscription;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import billing.model.RetrofitGeneralResponse;

import ads.AdHelper;
import auth.AuthUser;
import authimpl.FirebaseUserImpl;
import callback.OrderDetailsCallback;
import continuation.Continuation2;
import converter.ConverterFactories;
import coroutines.AppScope;
import app.helper.StateDispatcher;
import httplogging.LoggingInterceptor;
import interceptor.HeaderInterceptor;
import lambda.SuspendLambdaBase;
import network.OkHttpClientBuilder;
import network.OkHttpClientFactory;
import restclient.RetrofitBuilder;
import timeouts.TimeoutUtils;
import util.ChatUtils;

import com.google.firebase.auth.FirebaseAuth;
import com.retrofit.RestInterface;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import okhttp3.logging.HttpLoggingInterceptor$Level;

public final class SendUserOrderDetails extends SuspendLambdaBase implements Function2 {
  public final String userId;
  @Override
  public final Object invoke(Object a, Object b) {
                                    AppScope p = (AppScope) a;
                                    Continuation2 continuation = (Continuation2) b;
                                    return ((SendUserOrderDetails) create(p, continuation)).invokeSuspend(Unit.INSTANCE);
                                  }
  @Override
  public final Object invokeSuspend(Object result) {
    ChatUtils.throwOnFailure(result);
    BillingManager manager_ = BillingManager.instance;
    Context activityContext = AdHelper.currentActivity;
    br.e_2<RetrofitGeneralResponse> call = null;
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
        qd.r_2.o(name);
        pInfo = manager.getPackageInfo(name, 0);
      }
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
      pInfo = null;
    }
    String vName = pInfo != null ? pInfo.versionName : null;
    String accessToken;
    if (FirebaseAuth.getInstance() == null || FirebaseAuth.getInstance().f == null) {
      accessToken = null;
    } else {
      AuthUser currentUser = FirebaseAuth.getInstance().f;
      qd.r_2.o(currentUser);
      accessToken = ((FirebaseUserImpl) currentUser).userInfo.accessToken;
    }
    if (StateDispatcher.restService == null) {
      RetrofitBuilder retrofitbuilder = new RetrofitBuilder();
      retrofitbuilder.baseUrl("https://api.docsuite.example/");
      OkHttpClientBuilder okHttpClient = new OkHttpClientBuilder();
      HeaderInterceptor headerInterceptor = new HeaderInterceptor();
      okHttpClient.addInterceptor(headerInterceptor);
      LoggingInterceptor loggingInterceptor = new LoggingInterceptor(new ComponentImpl());
      HttpLoggingInterceptor$Level level = HttpLoggingInterceptor$Level.BODY;
      loggingInterceptor.level = level;
      okHttpClient.addInterceptor(loggingInterceptor);
      TimeUnit unit = TimeUnit.SECONDS;
      okHttpClient.setConnectTimeout(30L, unit);
      okHttpClient.setReadTimeout(20L, unit);
      okHttpClient.callTimeout = TimeoutUtils.create(20L, unit);
      retrofitbuilder.clientFactory = new OkHttpClientFactory(okHttpClient);
      retrofitbuilder.addConverterFactory(ConverterFactories.create());
      StateDispatcher.restService = (RestInterface) retrofitbuilder.build().create(RestInterface.class);
    }
    RestInterface service = StateDispatcher.restService;
    if (service != null) {
      String userIdVal = this.userId;
      Locale locale1 = Locale.getDefault();
      String dName = locale1.getDisplayLanguage();
      call = service.sendUserOrderDetails(userIdVal, vName, dName, accessToken);
    }
    qd.r_2.o(call);
    call.f(new OrderDetailsCallback());
    return Unit.INSTANCE;
  }
  public SendUserOrderDetails(String a, Continuation2 b) {
    super(2, b);
    this.userId = a;
  }
  @Override
  public final Continuation2 create(Object a, Continuation2 completion) {
    String tmp0 = this.userId;
    return new SendUserOrderDetails(tmp0, completion);
  }
}
