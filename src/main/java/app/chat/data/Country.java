package app.chat.data;

/** A country offered by the phone card: its name, code and dialling code. */
public final class Country implements Comparable<Country> {
    public final String name;
    public final String code;
    public final String dialCode;

    public Country(String name, String code, String dialCode) {
        this.name = name;
        this.code = code;
        this.dialCode = dialCode;
    }

    /** Countries sort by name. */
    @Override
    public int compareTo(Country other) {
        return this.name.compareTo(other.name);
    }
}
