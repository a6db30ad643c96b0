package sh;

import android.content.Context;

/** The chat's application context (f), kept once it is set up (a). */
public final class m_2 {
    public static m_2 a;
    public final Context f;

    public m_2(Context context) {
        this.f = context.getApplicationContext();
    }
}
