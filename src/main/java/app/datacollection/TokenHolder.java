/*
 * Immutable holder for one token string whose equality and hash code depend on the token alone, so
 * two holders with the same token match in sets and maps; toString prints it under the name token.
 */
package app.datacollection;

import com.google.android.gms.common.internal.Objects;

public final class TokenHolder
{
    public final String token;

    @Override
    public final boolean equals(Object obj)
    {
        // Null and objects of any other type compare unequal.
        if (!(obj instanceof TokenHolder))
        {
            return false;
        }
        TokenHolder that = (TokenHolder) obj;
        return Objects.equal(this.token, that.token);
    }

    @Override
    public final int hashCode()
    {
        return Objects.hashCode(this.token);
    }

    public TokenHolder(String token)
    {
        this.token = token;
    }

    @Override
    public final String toString()
    {
        Objects.ToStringHelper toStringHelper = Objects.toStringHelper(this);
        toStringHelper.add("token", this.token);
        return toStringHelper.toString();
    }
}
