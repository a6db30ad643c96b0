/*
 * ViewModel that reads subscription benefit rows for the injector's current language and inserts
 * new rows inside a database transaction.
 */
package com.DalnoVo.viewModel

import androidx.lifecycle.ViewModel
import com.DalnoVo.model.SubsBenefitEntity
import data.subscriptions.SubscriptionDao
import injector.Injector

class SubscriptionViewModel(
    val subscriptionRepository: Injector
):ViewModel() {
    /**
     * The getter re-reads and casts dataSource on each access, so it throws ClassCastException if
     * that is not a SubscriptionDao.
     */
    private val dao get() = subscriptionRepository.dataSource as SubscriptionDao

    fun subsBenefitExistsCheck(): Boolean? = dao.subsBenefitExists(subscriptionRepository.language)

    fun subsBenefitInsert(subsBenefits: SubsBenefitEntity) {
        dao.database.runInTransaction { dao.insertSubsBenefit.insert(subsBenefits) }
    }

    fun subsBenefitUpdatedAtQuery(): Long? = dao.subsBenefitUpdatedAt(subscriptionRepository.language)
}
