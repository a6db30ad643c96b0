/*
 * Rx consumer bound to a CarouselViewModel; kind 0 posts the first element of a received list to
 * chatData, and other kinds ignore their input.
 */
package app.carousel;

import java.util.List;

import io.reactivex.functions.Consumer;

public final class ChatAttachmentsConsumer implements Consumer {
    public final int kind;
    public final CarouselViewModel viewModel;

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                List list = (List) obj;
                // An empty list posts nothing, so chatData keeps its earlier value.
                if (list.isEmpty()) {
                } else {
                    viewModel.chatData.postValue(list.get(0));
                }

                return;
            default:
        }
    }

    public ChatAttachmentsConsumer(CarouselViewModel carouselViewModel, int i5) {
        this.kind = i5;
        this.viewModel = carouselViewModel;
    }

}
