package ze;

/**
 * Holds the text an ad session measures.
 */
public interface TextContainer {
}
