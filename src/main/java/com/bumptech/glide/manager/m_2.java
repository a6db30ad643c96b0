package com.bumptech.glide.manager;

/** Guard run before the notification channel calls of API 26; the minimum API has them. */
public final class m_2 {
    private m_2() {
    }

    public static void C() {
    }
}
