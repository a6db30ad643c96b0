/*
 * A continuation for DataLoader.load: on resumption it stores the result, sets the top bit of
 * flags, and re-enters load, passing itself.
 */
package livechat.coroutines;

import pl.d_2;
import rl.c_2;

public final class FirstStep extends c_2 {
    public DataLoader owner;
    public final DataLoader owner2;
    public Object result;
    public int flags;

    public FirstStep(DataLoader dataLoader, d_2 continuation) {
        super(continuation);
        this.owner2 = dataLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.owner2.load(this);
    }
}
