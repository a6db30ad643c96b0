/*
 * Resolves a view model through Koin for a given activity. Each call gathers the activity's
 * ViewModelStore, default creation extras and Koin scope, then asks Koin for the class chosen by
 * kind. The stored qualifier and factory are passed through unchanged.
 */
package app.article2;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;


import kotlin.jvm.internal.Intrinsics;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.GetViewModelKt;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import carousel.CarouselViewModel;

import kotlin.reflect.KClass;

import org.koin.core.scope.Scope;

import state.ChatHeaderReducerContract;

import org.koin.core.qualifier.Qualifier;

public final class ViewModelFactory extends Lambda implements Function0 {

    public final ViewModel createViewModel() {
        Qualifier qualifier = this.qualifier;
        Function0 factory = this.factory;
        // Because resolution goes through the activity's ViewModelStore, an instance already held
        // there is returned instead of a new one being built.
        ViewModelStore viewModelStore = this.owner.getViewModelStore();
        CreationExtras defaultViewModelCreationExtras = this.owner.getDefaultViewModelCreationExtras();
        // Throws if the activity returns null extras, before Koin is called.
        Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
        Scope scope = AndroidKoinScopeExtKt.getKoinScope(this.owner);
        // kind 1 resolves the chat header view model, every other kind the action view model
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(this.kind == 1 ? ChatHeaderReducerContract.class : CarouselViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
        // No key is passed (null); the qualifier, scope and factory go through unchanged.
        return GetViewModelKt.resolveViewModel(viewModelClass, viewModelStore, null, defaultViewModelCreationExtras, qualifier, scope, factory);
    }

    @Override
    public Object invoke() {
        // Every kind runs the same createViewModel; kind matters only for the class chosen there.
        switch (this.kind) {
            case 0:
                return this.createViewModel();
            case 1:
                return this.createViewModel();
            case 2:
                return this.createViewModel();
            case 3:
                return this.createViewModel();
            case 4:
                return this.createViewModel();
            case 5:
                return this.createViewModel();
            case 6:
                return this.createViewModel();
            default:
                return this.createViewModel();
        }
    }

    public final int kind;
    /**
     * Supplies the store, the extras and the Koin scope each time createViewModel runs.
     */
    public final ComponentActivity owner;
    public final Qualifier qualifier;
    public final Function0 factory;

    public ViewModelFactory(ComponentActivity owner, Qualifier qualifier, Function0 factory, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
        this.qualifier = qualifier;
        this.factory = factory;
    }
}
