/*
 * Wraps a stored block and shapes what invoking it returns according to kind. Kinds 0 to 2 run the
 * block for its effect, 3 resolves an element reference, 4 collects the items into a Set, and any
 * other kind expects a List.
 */
package app.home;

import java.util.List;
import java.util.Set;

import javax.net.ssl.SSLPeerUnverifiedException;

import app.elements.Element;
import app.elements.ElementReference;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.collections.z_2;
import kotlin.jvm.functions.Function0;

final public class WrappedBlock extends Lambda implements Function0 {
    public final Function0 block;
    public final int kind;

    public WrappedBlock(Function0 block, int kind) {
        super(0);
        this.kind = kind;
        this.block = block;
    }

    @Override
    final public Object invoke() {
        switch (this.kind) {
            case 0:
                // The block's own return value is dropped, so kinds 0 to 2 all yield Unit.
                this.runBlock();
                return Unit.INSTANCE;
            case 1:
                this.runBlock();
                return Unit.INSTANCE;
            case 2:
                this.runBlock();
                return Unit.INSTANCE;
            case 3:
                // A non-Element value fails this cast with ClassCastException, while a null passes
                // it and is returned as null.
                Object result = (Element) this.block.invoke();
                // An ElementReference is replaced by its resolve() result.
                if (result instanceof ElementReference)
                    result = ((ElementReference) result).resolve();
                return result;
            case 4:
                // The items pass through z_2.toSet, so repeated equal items appear once in the
                // result.
                Set result2 = z_2.toSet((Iterable) this.block.invoke());
                return result2;
            default:
                List block;
                try {
                    block = (List) this.block.invoke();
                } catch (SSLPeerUnverifiedException exception) {
                    // Only SSLPeerUnverifiedException becomes the empty list from p_2.emptyList();
                    // any other exception propagates.
                    block = kotlin.collections.p_2.emptyList();
                }
                return block;
        }
    }

    public final void runBlock() {
        switch (this.kind) {
            case 0:
                this.block.invoke();
                break;
            case 1:
                this.block.invoke();
                break;
            default:
                this.block.invoke();
        }
    }
}
