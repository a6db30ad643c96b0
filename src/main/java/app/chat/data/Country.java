package app.chat.data;

/** A country offered by the phone card: its name, code and dialling code. */
public final class Country {
    public final String name;
    public final String code;
    public final String dialCode;

    public Country(String name, String code, String dialCode) {
        this.name = name;
        this.code = code;
        this.dialCode = dialCode;
    }
}
