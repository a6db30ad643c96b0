package placeholders;

import utils.ChatUtils;

/**
 * Fills the visitor placeholders of a message the chat's settings give: %visitor.name% with the
 * visitor's name (or the guest name) and %visitor.id% with the given visitor id.
 */
public final class PlaceholderResolver {

    public static String resolve(String visitorId, String text) {
        if (text == null) {
            return null;
        }
        String name = ChatUtils.getVisitorName(true);
        return text.replace("%visitor.name%", name != null ? name : "")
                .replace("%visitor.id%", visitorId != null ? visitorId : "");
    }
}
