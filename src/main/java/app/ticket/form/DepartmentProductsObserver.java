/*
 * Observer whose behaviour depends on mode. Mode 0 stores the received data in activity.F under
 * departmentId. It then creates a MutableLiveData, seeds it from the repository's
 * conversationsByTicket entry for that id when one exists, requests the department's products
 * through ZDPortalAPI.getProductsList, and observes the LiveData with a ResultObserver. Any other
 * mode only stores the data in activity.E under departmentId.
 */
package app.ticket.form;

import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;

import com.zoho.desk.asap.api.ZDPortalAPI;
import com.zoho.desk.asap.asap_tickets.callbacks.ProductsLoadCallback;
import com.zoho.desk.asap.asap_tickets.callbacks.TicketRepository;
import com.zoho.desk.asap.asap_tickets.activities.AddEditTicketActivity;
import com.zoho.desk.asap.common.utils.DeskModelWrapper;

import java.util.HashMap;

import app.ui.observer.ResultObserver;
import util.StringUtils;

public final class DepartmentProductsObserver implements Observer {

    public final AddEditTicketActivity activity;

    public final String departmentId;

    public final int mode;

    public DepartmentProductsObserver(int i, AddEditTicketActivity activity, String departmentId) {
        this.mode = i;
        this.activity = activity;
        this.departmentId = departmentId;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.mode;
        AddEditTicketActivity addEditTicketActivity = this.activity;
        String str = this.departmentId;
        switch (i) {
            case 0:
                DeskModelWrapper deskModelWrapper = (DeskModelWrapper) obj;
                // A null wrapper or null data skips the store, but mode 0 still goes on to request
                // products.
                if (deskModelWrapper != null && deskModelWrapper.getData() != null) {
                    addEditTicketActivity.F.put(str, deskModelWrapper.getData());
                }
                TicketRepository ticketRepository = addEditTicketActivity.w.e;
                MutableLiveData statelessMediatorLiveData = new MutableLiveData();
                // Seeding the LiveData with a value means an active observer receives it right
                // away, before any result the callback posts.
                if (ticketRepository.conversationsByTicket.get(str) != null) {
                    statelessMediatorLiveData.setValue(ticketRepository.conversationsByTicket.get(str));
                }
                // The request asks for products starting at "1" with a limit of "100", filtered by
                // this department id.
                HashMap s = StringUtils.hashMapOf("from", "1");
                s.put("limit", "100");
                s.put("departmentId", str);
                ZDPortalAPI.getProductsList(new ProductsLoadCallback(ticketRepository, str, statelessMediatorLiveData), s);
                // The observer is bound to the activity's lifecycle, so it stops receiving values
                // once the activity is destroyed.
                statelessMediatorLiveData.observe(addEditTicketActivity, new ResultObserver(this, 5));
                return;
            default:
                DeskModelWrapper deskModelWrapper2 = (DeskModelWrapper) obj;
                if (deskModelWrapper2 != null && deskModelWrapper2.getData() != null) {
                    addEditTicketActivity.E.put(str, deskModelWrapper2.getData());
                }
                return;
        }
    }
}
