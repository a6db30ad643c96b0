package app.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.h0_2;

import java.util.ArrayList;
import java.util.List;

import od.w_2;

/**
 * A stored write: the document it names, whether it updates the document or only transforms
 * fields, and the field transforms.
 */
public final class v1_2 extends GeneratedMessageLite {
    private static final v1_2 DEFAULT_INSTANCE;
    private static volatile Parser PARSER;

    static {
        DEFAULT_INSTANCE = new v1_2();
        GeneratedMessageLite.registerDefaultInstance(v1_2.class, DEFAULT_INSTANCE);
    }

    /** The field transforms of a write. */
    public static final class a {
        public final List<w_2> transforms;

        public a(List<w_2> transforms) {
            this.transforms = transforms;
        }

        public List<w_2> y() {
            return transforms;
        }
    }

    public String name;
    public boolean update;
    public final ArrayList<w_2> transforms = new ArrayList<>();

    /** Whether this write only transforms fields. */
    public boolean M() {
        return !update;
    }

    /** Whether this write sets or patches the document. */
    public boolean N() {
        return update;
    }

    public a G() {
        return new a(transforms);
    }

    public static h0_2 Q(v1_2 prototype) {
        return (h0_2) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static void y(v1_2 write, w_2 transform) {
        write.transforms.add(transform);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new v1_2();
            case NEW_BUILDER:
                return new h0_2(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (v1_2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
