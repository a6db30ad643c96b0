package app.settings;

import com.google.protobuf.GeneratedMessageLite$MethodToInvoke;
import com.google.protobuf.i0_2;
import com.google.protobuf.j0_2;
import com.google.protobuf.j2_2;
import com.google.protobuf.s1_2;
import com.google.protobuf.w1_2;

public final class NameVersionMessage extends j0_2 {
  private static final NameVersionMessage DEFAULT_INSTANCE;
  public static final int NAME_FIELD_NUMBER = 1;
  private static volatile s1_2 PARSER = null;
  public static final int VERSION_FIELD_NUMBER = 2;
  private String name_ = "";
  private j2_2 version_;

  static {
    NameVersionMessage nameVersionMessage = new NameVersionMessage();
    DEFAULT_INSTANCE = nameVersionMessage;
    j0_2.t(NameVersionMessage.class, nameVersionMessage);
  }

  public static TransitionListener newBuilder() {
    return (TransitionListener) DEFAULT_INSTANCE.i();
  }

  public static void setName(NameVersionMessage message, String value) {
    message.getClass();
    value.getClass();
    message.name_ = value;
  }

  public static void setVersion(NameVersionMessage message, j2_2 value) {
    message.getClass();
    message.version_ = value;
  }

  @Override
  public final Object j(GeneratedMessageLite$MethodToInvoke method) {
    s1_2 parser;
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new NameVersionMessage();
      case NEW_BUILDER:
        return new TransitionListener();
      case BUILD_MESSAGE_INFO:
        return new w1_2(DEFAULT_INSTANCE, "", new Object[]{"name_", "version_"});
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        parser = PARSER;
        if (parser == null) {
          synchronized (NameVersionMessage.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new i0_2(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      case GET_MEMOIZED_IS_INITIALIZED:
        return (byte)1;
      case SET_MEMOIZED_IS_INITIALIZED:
        return null;
      default:
        throw new UnsupportedOperationException();
    }
  }

  public static NameVersionMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static NameVersionMessage defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public final String getName() {
    return name_;
  }

  public final j2_2 getVersion() {
    return version_ == null ? j2_2.z() : version_;
  }
}
