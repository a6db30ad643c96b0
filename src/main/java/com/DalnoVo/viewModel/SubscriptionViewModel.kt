package com.DalnoVo.viewModel

import androidx.lifecycle.ViewModel
import repository.Injector

/**
 * There is no no-argument constructor, so creating this needs a factory that supplies the
 * Injector.
 */
class SubscriptionViewModel(
    val subscriptionRepository: Injector
):ViewModel()
