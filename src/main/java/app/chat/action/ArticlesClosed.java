/*
 * Event naming the home tab to go to once articles close. The tab may be null, and equals,
 * hashCode and toString all handle that.
 */
package app.chat.action;

public final class ArticlesClosed extends events.Delay {
    public final com.melvinia.beacon.internal.presentation.ui.home.a_2 destinationHomeTab;

    public ArticlesClosed(com.melvinia.beacon.internal.presentation.ui.home.a_2 destinationHomeTab) {
        super(null);
        this.destinationHomeTab = destinationHomeTab;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ArticlesClosed)) {
            return false;
        }
        // Tabs are compared by reference, so two events are equal only when they hold the same tab
        // object or both hold null.
        return this.destinationHomeTab == ((ArticlesClosed) obj).destinationHomeTab;
    }

    @Override
    public int hashCode() {
        com.melvinia.beacon.internal.presentation.ui.home.a_2 destinationHomeTab = this.destinationHomeTab;
        // A null tab hashes to 0, which matches equals treating two null tabs as equal.
        return destinationHomeTab != null ? destinationHomeTab.hashCode() : 0;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("ArticlesClosed(destinationHomeTab=");
        stringBuilder.append(this.destinationHomeTab);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
