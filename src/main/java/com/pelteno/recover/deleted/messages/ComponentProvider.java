/*
 * Builds one of four dependencies for SingletonComponent, chosen by the index fixed at
 * construction: the Injector (0), the subscription DAO (1), the Room database (2) and a language
 * code (3). Each case gets its inputs from the component's other providers. Index 0 pulls the DAO
 * and the language code, and index 1 pulls the database. SingletonComponent wraps every instance
 * in DoubleCheck, so each case runs at most once per component and later calls reuse that result.
 */
package com.pelteno.recover.deleted.messages;

import android.content.Context;

import androidx.room.RoomDatabase;

import com.DalnoVo.SubscriptionDatabase;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

import javax.inject.Provider;

import app.proto.AppUtils;

import data.subscriptions.SubscriptionDao;

import injector.Injector;

import holders.LanguageList;

public final class ComponentProvider implements Provider {

  public final SingletonComponent component;

  public final int index;

  public ComponentProvider(SingletonComponent component, int index) {
    this.component = component;
    this.index = index;
  }

  @Override
  public final Object get() {
    switch (index) {
      case 0:
      {
        // subscription repository
        SubscriptionDao dao = (SubscriptionDao) component.remoteSourceProvider.get();
        String language = (String) component.languageCodeProvider.get();
        return new Injector(dao, language);

      }
      case 1:
      {
        // subscription DAO
        SubscriptionDatabase database = (SubscriptionDatabase) component.databaseProvider.get();
        return database.subscriptionDao();

      }
      case 2:
      {
        // Room database
        Context context = component.applicationModule.c;
        // A null here would otherwise reach getApplicationContext and the database builder, so it
        // fails early with the standard provider message.
        if (context == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        Context applicationContext = context.getApplicationContext();
        RoomDatabase.Builder builder = AppUtils.databaseBuilder(applicationContext, SubscriptionDatabase.class, "DalnoVo");
        // With destructive fallback, an upgrade that has no matching migration drops and recreates
        // the tables instead of throwing, so stored subscriptions are lost on such an upgrade.
        builder.fallbackToDestructiveMigration();
        return (SubscriptionDatabase) builder.build();

      }
      case 3:
      {
        // device language in upper case when it is in the supported list, otherwise "EN"
        ArrayList languages = LanguageList.languages;
        String languageCode = "EN";
        // Entries must match the lower-case form that Locale.getLanguage returns. An empty list,
        // or one without a match, leaves "EN". Example: default language "fr" with "fr" in the
        // list gives "FR".
        if (languages.size() > 0) {
          for (String code : (ArrayList<String>) languages) {
            if (Objects.equals(code, Locale.getDefault().getLanguage())) {
              String language = Locale.getDefault().getLanguage();
              languageCode = language.toUpperCase(Locale.ROOT);
            }
          }
        }
        return languageCode;

      }
      // Only indexes 0 to 3 are valid; any other index fails here on the first get.
      default: throw new AssertionError(index);
    }
  }
}
