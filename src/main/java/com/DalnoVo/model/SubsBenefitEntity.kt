package com.DalnoVo.model

import androidx.annotation.Keep

/**
 * Kept from shrinking, and every field has a default, so it can be built with no arguments.
 */
@Keep
data class SubsBenefitEntity(
    val appName:String="",
    val language:String="",
    val plans: ArrayList<Any> = ArrayList(),
    val updatedAt : Long = 0,
    val createdAt : Long = 0
)
