package app.ratedialog;

/** The screen that opened the rating dialog; it is told when the dialog is done with. */
public interface DialogNegativeClickListener {
}
