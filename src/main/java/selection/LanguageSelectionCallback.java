package selection;

/**
 * The language picker, told when the user has confirmed a language.
 */
public interface LanguageSelectionCallback {
    void finishWithSelection();
}
