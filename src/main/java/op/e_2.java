package op;

/** Checks literal IP addresses: IPv4 dotted quads (a) and IPv6 addresses (b). */
public final class e_2 {
    public static final e_2 d = new e_2();

    /** Whether host is an IPv4 address, four numbers 0-255 without leading zeros. */
    public boolean a(String host) {
        if (host == null) {
            return false;
        }
        String[] parts = host.split("\\.", -1);
        if (parts.length != 4) {
            return false;
        }
        for (String part : parts) {
            if (part.isEmpty() || part.length() > 3 || (part.length() > 1 && part.startsWith("0")) || !part.chars().allMatch(Character::isDigit)) {
                return false;
            }
            if (Integer.parseInt(part) > 255) {
                return false;
            }
        }
        return true;
    }

    /** Whether address is an IPv6 address (hex groups, one "::" at most, an IPv4 tail allowed). */
    public boolean b(String address) {
        if (address == null || address.isEmpty()) {
            return false;
        }
        int zone = address.indexOf('%');
        if (zone >= 0) {
            address = address.substring(0, zone);
        }
        int doubleColon = address.indexOf("::");
        if (doubleColon >= 0 && address.indexOf("::", doubleColon + 1) >= 0) {
            return false;
        }
        String[] groups = address.split(":", -1);
        int count = 0;
        for (int i = 0; i < groups.length; i++) {
            String group = groups[i];
            if (group.isEmpty()) {
                continue;
            }
            if (i == groups.length - 1 && group.contains(".")) {
                if (!a(group)) {
                    return false;
                }
                count += 2;
                continue;
            }
            if (group.length() > 4 || !group.matches("[0-9a-fA-F]+")) {
                return false;
            }
            count++;
        }
        if (doubleColon < 0) {
            return count == 8 && !address.startsWith(":") && !address.endsWith(":");
        }
        return count < 8;
    }
}
