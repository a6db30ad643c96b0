package storage;

import android.content.Context;

/** Keeps the signed-in account's token JSON under "com.zoho.accounts.data" in iamclilib.properties. */
public final class TokenStore {
    public final String preferencesName = "iamclilib.properties";
    public final Context context;

    public TokenStore(Context context) {
        this.context = context;
    }

    /** Stores the token JSON; null signs the account out. */
    public final void save(String tokenJson) {
        if (tokenJson == null) {
            this.context.getSharedPreferences(this.preferencesName, Context.MODE_PRIVATE).edit().remove("com.zoho.accounts.data").apply();
        } else {
            this.context.getSharedPreferences(this.preferencesName, Context.MODE_PRIVATE).edit().putString("com.zoho.accounts.data", tokenJson).apply();
        }
    }

    public final void saveToken(String tokenJson) {
        save(tokenJson);
    }
}
