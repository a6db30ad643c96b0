/*
 * Defines a protobuf-lite message with a string name (field 1) and a `Timestamp` version (field
 * 2). One default instance is created and registered with the protobuf runtime when the class
 * loads. The runtime calls `dynamicMethod` to obtain new instances, builders, field layout and the
 * shared parser. The static setters write fields directly, and builders of type
 * `TransitionListener` are created from the default instance.
 */
package app.settings;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Timestamp;
import com.google.protobuf.Parser;

public final class NameVersionMessage extends GeneratedMessageLite {
  private static final NameVersionMessage DEFAULT_INSTANCE;
  public static final int NAME_FIELD_NUMBER = 1;
  /**
   * The field is volatile so that the double-checked locking in `GET_PARSER` publishes a fully
   * constructed parser to other threads.
   */
  private static volatile Parser PARSER = null;
  public static final int VERSION_FIELD_NUMBER = 2;
  private String name_ = "";
  private Timestamp version_;

  static {
    NameVersionMessage nameVersionMessage = new NameVersionMessage();
    DEFAULT_INSTANCE = nameVersionMessage;
    GeneratedMessageLite.registerDefaultInstance(NameVersionMessage.class, nameVersionMessage);
  }

  public static TransitionListener newBuilder() {
    return (TransitionListener) DEFAULT_INSTANCE.createBuilder();
  }

  public static void setName(NameVersionMessage message, String value) {
    message.getClass();
    // Calling `getClass()` on null throws `NullPointerException`, so `name_` can never become null
    // through this setter.
    value.getClass();
    message.name_ = value;
  }

  public static void setVersion(NameVersionMessage message, Timestamp value) {
    message.getClass();
    // Unlike `name_`, a null value is accepted here. `getVersion` then returns the default
    // `Timestamp`.
    message.version_ = value;
  }

  @Override
  protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    Parser parser;
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new NameVersionMessage();
      case NEW_BUILDER:
        return new TransitionListener();
      case BUILD_MESSAGE_INFO:
        // The field names are listed in field-number order, matching 1 for name and 2 for version.
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"name_", "version_"});
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        parser = PARSER;
        if (parser == null) {
          synchronized (NameVersionMessage.class) {
            // The check is repeated under the lock so that threads racing past the first check
            // create only one parser.
            parser = PARSER;
            if (parser == null) {
              parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      case GET_MEMOIZED_IS_INITIALIZED:
        // The message always reports itself as initialized because it has no required fields, so
        // the set request has nothing to store.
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

  public final Timestamp getVersion() {
    // Callers never get null. An unset or null version reads as `Timestamp.getDefaultInstance()`.
    return version_ == null ? Timestamp.getDefaultInstance() : version_;
  }
}
