package base;

/** A part of a larger whole that is bound to a stream and matched against values (see GlUtils). */
public interface Component {
}
