package com.zoho.desk.asap.api.util;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * What the help center's modules ask to be told: when the user's data is cleared and when a
 * user has signed in. Modules register here; the help center calls them.
 */
public final class APIProviderContract {
    public static final List<ClearDataContract> clearDataContracts = new ArrayList<>();
    public static final List<AuthenticationContract> authenticationContracts = new ArrayList<>();

    private APIProviderContract() {
    }

    public interface ClearDataContract {
        void clearData(Context context);
    }

    public interface AuthenticationContract {
        void signInSuccess(Context context);
    }

    /** A module registers once a process: a contract of a class already registered is not added again. */
    public static synchronized void addClearDataContract(ClearDataContract contract) {
        addOnce(clearDataContracts, contract);
    }

    public static synchronized void addAuthenticationContract(AuthenticationContract contract) {
        addOnce(authenticationContracts, contract);
    }

    private static <T> void addOnce(List<T> contracts, T contract) {
        for (T registered : contracts) {
            if (registered.getClass() == contract.getClass()) {
                return;
            }
        }
        contracts.add(contract);
    }

    /** Tells every module that the user's data is being cleared. */
    public static synchronized void clearData(Context context) {
        for (ClearDataContract contract : clearDataContracts) {
            contract.clearData(context);
        }
    }

    /** Tells every module that a user has signed in. */
    public static synchronized void signInSuccess(Context context) {
        for (AuthenticationContract contract : authenticationContracts) {
            contract.signInSuccess(context);
        }
    }
}
