package dj;

/**
 * Settings of the mark on a required form label.
 */
public interface LabelMandatoryConfig {
}
