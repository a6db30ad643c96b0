package reporting;

/** A holder of the real-time monitoring data sender (DataSenderHolder is one); nothing calls it through this type. */
public interface ActionClickListener {
}
