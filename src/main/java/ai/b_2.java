package ai;

/** Keeps a socket alive. */
public interface b_2 {
}
