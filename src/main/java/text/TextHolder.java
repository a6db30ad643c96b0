/*
 * Single shared holder of one mutable text string, which starts empty.
 */
package text;

public final class TextHolder {
    public static final TextHolder INSTANCE = new TextHolder();

    public String text = "";
}
