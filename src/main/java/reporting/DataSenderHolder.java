/*
 * Builds a reporter descriptor from the string and the flag, then creates a data sender wired to a
 * new completion listener. The sender is not kept in a field.
 */
package reporting;

import com.yandex.metrica.rtm.client.DataSender;
import com.yandex.metrica.rtm.client.ReporterDescriptor;

public final class DataSenderHolder implements ActionClickListener {

    public DataSenderHolder(final String str, final boolean z) {
        final CarouselCompletionListener carouselCompletionListener = new CarouselCompletionListener();
        final ReporterDescriptor reporterDescriptor = new ReporterDescriptor(str, z);
        new DataSender(carouselCompletionListener, reporterDescriptor);
    }
}
