package entrypoints;

/**
 * Builder of the view model component; the activity component hands out a new one on each get.
 */
public final class ViewModelComponentBuilder {
}
