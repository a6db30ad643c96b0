package s2;

/** Message text helpers. */
public final class l_2 {
    public static String e(String first, int second, String third, int fourth) {
        return first + second + third + fourth;
    }
}
