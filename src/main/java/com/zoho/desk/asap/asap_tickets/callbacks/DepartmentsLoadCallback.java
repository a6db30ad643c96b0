/*
 * Picks which departments the ticket form may offer and publishes them through the repository's
 * LiveData. When prefUtil holds a department id, only the first department whose id matches it as
 * text is kept; otherwise the whole downloaded list is passed on. Errors go into the same wrapper
 * and LiveData.
 */
package com.zoho.desk.asap.asap_tickets.callbacks;

import android.text.TextUtils;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.Department;
import com.zoho.desk.asap.api.response.DepartmentsList;
import com.zoho.desk.asap.common.utils.DeskModelWrapper;

import java.util.ArrayList;
import java.util.List;

public final class DepartmentsLoadCallback implements ZDPortalCallback.DepartmensCallback {

    public final TicketRepository ticketRepository;
    public final DeskModelWrapper deskModelWrapper;

    public DepartmentsLoadCallback(TicketRepository ticketRepository, DeskModelWrapper deskModelWrapper) {
        this.ticketRepository = ticketRepository;
        this.deskModelWrapper = deskModelWrapper;
    }

    @Override
    public final void onDepartmentsDownloaded(DepartmentsList departmentsList) {
        // A fresh list, so the filtered result never changes the downloaded one.
        List<Department> departments = new ArrayList<>();
        List<Department> departmentList = departmentsList.getData();
        // Filtering applies only for a non-empty stored id; null or empty means every department
        // is kept.
        if (!TextUtils.isEmpty(ticketRepository.prefUtil.getDepartmentId())) {
            for (Department department : departmentList) {
                // Ids are compared as strings: with stored "12" and departments 7 and 12, the
                // result is [12]; with no match it is an empty list.
                if (ticketRepository.prefUtil.getDepartmentId().equals(String.valueOf(department.getId()))) {
                    departments.add(department);
                    break;
                }
            }
        } else {
            departments.addAll(departmentList);
        }

        // An empty list is published as data, not as an error.
        deskModelWrapper.setData(departments);
        ticketRepository.liveData.setValue(deskModelWrapper);
    }

    @Override
    public final void onException(ZDPortalException e) {
        deskModelWrapper.setException(e);
        // Unlike the other callbacks, errors are published with setValue, so this runs on the main
        // thread.
        ticketRepository.liveData.setValue(deskModelWrapper);
    }
}
