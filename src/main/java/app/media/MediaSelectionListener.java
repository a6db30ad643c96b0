package app.media;

/**
 * What a media list (MultiTypeAdapter kind 4) was built for: the file chooser's data.
 */
public interface MediaSelectionListener {
}
