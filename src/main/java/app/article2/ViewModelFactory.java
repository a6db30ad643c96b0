package app.article2;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;

import app.message.ParametersFactory;

import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.crashlytics.internal.common.e_2;

import extras.InitializerContext;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import lambdas.Reflection;

import reducer.ActionViewModel;

import reflect.KClass;

import scopes.Scope;

import state.ChatHeaderReducerContract;

import tokens.NamedToken;
import token.Token;

/**
 * Supplies a view model scoped to owner; kind only chooses the view model class.
 */
public final class ViewModelFactory extends Lambda implements Function0 {

    public final ViewModel createViewModel() {
        Token qualifier = this.qualifier;
        Function0 factory = this.factory;
        // Store and extras are read at call time; getViewModelStore throws if the activity is not
        // yet attached to its Application.
        ViewModelStore viewModelStore = this.owner.getViewModelStore();
        InitializerContext defaultViewModelCreationExtras = this.owner.getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
        Scope scope = e_2.I(this.owner);
        // kind 1 resolves the chat header view model, every other kind the action view model
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(this.kind == 1 ? ChatHeaderReducerContract.class : ActionViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
        return e_2.f0(viewModelClass, viewModelStore, defaultViewModelCreationExtras, qualifier, scope, factory);
    }

    @Override
    public Object invoke() {
        // Every kind takes the same path; a new kind needs no case here, only a class choice in
        // createViewModel.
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
    public final ComponentActivity owner;
    public final Token qualifier;
    public final Function0 factory;

    /**
     * qualifier and factory are passed through unchanged to view model creation on every call.
     */
    public ViewModelFactory(ComponentActivity owner, NamedToken qualifier, ParametersFactory factory, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
        this.qualifier = qualifier;
        this.factory = factory;
    }
}
