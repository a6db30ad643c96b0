package app.dispatch3;

import androidx.core.app.Person;

/** The sender of a notification's message: androidx's Person, with the name and the avatar URL it was made from. */
public final class h2_2 {
    public final Person person;
    public final String avatarUrl;

    public h2_2(Person person, String avatarUrl) {
        this.person = person;
        this.avatarUrl = avatarUrl;
    }
}
