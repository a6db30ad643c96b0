/*
 * A continuation for DataLoader.fetch: on resumption it stores the value, sets the top bit of
 * flags, and re-enters fetch with a null first argument and itself.
 */
package livechat.coroutines;

import pl.d_2;
import rl.c_2;

public final class SecondStep extends c_2 {
    public Object data;
    public String key;
    public final DataLoader owner;
    public int flags;
    public Object value;

    public SecondStep(DataLoader dataLoader, d_2 continuation) {
        super(continuation);
        this.owner = dataLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.owner.fetch(null, this);
    }
}
