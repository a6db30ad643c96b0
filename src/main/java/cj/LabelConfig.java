package cj;

/**
 * Settings of a form label.
 */
public interface LabelConfig {
}
