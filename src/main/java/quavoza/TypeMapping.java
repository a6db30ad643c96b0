package quavoza;

/**
 * Maps a Java type to the type it stands for while its use is refined.
 */
public interface TypeMapping {
}
