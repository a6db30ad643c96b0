package app.provider;

/** Hands out a service once it is asked for. */
public interface DepartmentViewHolder {
    Object provide();
}
