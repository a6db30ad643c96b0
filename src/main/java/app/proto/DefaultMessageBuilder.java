/*
 * Builder whose construction starts from the shared default ContainerMessage instance.
 */
package app.proto;

public final class DefaultMessageBuilder extends com.google.protobuf.h0_2 {
    public DefaultMessageBuilder() {
        super(ContainerMessage.getDefaultInstance());
    }
}
