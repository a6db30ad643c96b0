package model;

import com.melvinia.beacon.internal.data.remote.chat.AuthorType;

import java.util.Objects;

/** The author of a chat item as the list shows it: a name or initials, and a photo when there is one. */
public final class AuthorUi {
    public final AuthorType type;
    public final String name;
    public final String initials;
    public final String avatarUrl;

    public AuthorUi(AuthorType type, String name, String initials, String avatarUrl) {
        this.type = type;
        this.name = name;
        this.initials = initials;
        this.avatarUrl = avatarUrl;
    }

    /** The name, else the initials, else nothing. */
    public String getDisplayName() {
        if (name != null && !name.isEmpty()) {
            return name;
        }
        return initials != null ? initials : "";
    }

    public String getAvatar() {
        return avatarUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AuthorUi)) {
            return false;
        }
        AuthorUi other = (AuthorUi) o;
        return type == other.type && Objects.equals(name, other.name) && Objects.equals(initials, other.initials)
                && Objects.equals(avatarUrl, other.avatarUrl);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, name, initials, avatarUrl);
    }
}
