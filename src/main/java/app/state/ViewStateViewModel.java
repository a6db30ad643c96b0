/*
 * Connects a reducer to two observable outputs, each through a StateObserver: the reducer's live
 * state feeds stateData, and its event stream feeds viewState. stateData starts as IdleState.
 * handleAction hands the current state back to the reducer together with the incoming action, so
 * the reducer receives the last published state with each action. onResume ties the reducer to the
 * resuming owner's lifecycle.
 */
package app.state;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import carousel.CarouselViewModel;
import beaconmvi.ActionHost;

import kotlin.jvm.internal.Intrinsics;

import com.melvinia.beacon.internal.presentation.mvi.legacy.BaseBeaconViewStateReducer;

import app.billing.FunctionObserver;

public final class ViewStateViewModel extends CarouselViewModel {
    public final BaseBeaconViewStateReducer reducer;
    public final MediatorLiveData stateData;
    public final MediatorLiveData viewState;

    public ViewStateViewModel(BaseBeaconViewStateReducer baseBeaconViewStateReducer) {
        this.reducer = baseBeaconViewStateReducer;
        this.stateData = new MediatorLiveData();
        this.viewState = new MediatorLiveData();
        MediatorLiveData stateLiveData = this.stateData;
        // Seeded before any source is attached, so stateData has a value even if the reducer's
        // live state has not emitted yet.
        stateLiveData.setValue(IdleState.INSTANCE);
        LiveData liveData = baseBeaconViewStateReducer.getLiveState();
        StateObserver stateObserver = new StateObserver(this, 0);
        stateLiveData.addSource(liveData, new FunctionObserver(stateObserver, 3));
        LiveData liveData2 = (LiveData) baseBeaconViewStateReducer.getEvents().getLiveData();
        MediatorLiveData viewLiveData = this.viewState;
        StateObserver stateObserver2 = new StateObserver(this, 1);
        viewLiveData.addSource(liveData2, new FunctionObserver(stateObserver2, 3));
    }

    @Override // carousel.CarouselViewModel
    public final void onResume(LifecycleOwner lifecycleOwner) {
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        // Registers the reducer as a lifecycle observer of the resuming owner, so it receives that
        // owner's lifecycle events from here on.
        lifecycleOwner.getLifecycle().addObserver(this.reducer);
    }

    @Override // carousel.CarouselViewModel
    public final MediatorLiveData getViewState() {
        return this.viewState;
    }

    @Override // carousel.CarouselViewModel
    public final void handleAction(ActionHost dismissCallback) {
        Object value = this.stateData.getValue();
        // Throws if stateData holds null; the IdleState seed means this cannot happen merely
        // because no state has arrived yet.
        Intrinsics.checkNotNull(value);
        this.reducer.handleAction(dismissCallback, (HomeAction) value);
    }

    @Override // carousel.CarouselViewModel
    public final MediatorLiveData getStateData() {
        return this.stateData;
    }
}
