package app.chat.ui2;

/**
 * Every case runs the same check-then-call on the disposable, so the task number does not change
 * behaviour.
 */
public final class ConditionalDisposeTask implements tk.a_2 {
    public final rk.b_2 disposable;
    public final int task;

    public ConditionalDisposeTask(rk.b_2 disposable,int task){
        this.task = task;
        this.disposable = disposable;
    }
    @Override
    public void run() {
        switch (task){
            case 0:
                if(!disposable.i()) disposable.d();
                break;
            case 1:
                if(!disposable.i()) disposable.d();
                break;
            case 2:
                if(!disposable.i()) disposable.d();
                break;
            case 3:
                if(!disposable.i()) disposable.d();
                break;
            case 4:
                if(!disposable.i()) disposable.d();
                break;
            case 5:
                if(!disposable.i()) disposable.d();
                break;
            default:
                if(!disposable.i()) disposable.d();
        }
    }
}
