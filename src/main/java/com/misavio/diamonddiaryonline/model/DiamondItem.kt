/*
 * Records one diamond transaction with its ids, a Long date, optional Diamond rows, and totals as
 * strings.
 */
package com.misavio.diamonddiaryonline.model

import java.io.Serializable

/**
 * mid and diamonds_with_price may be null, so callers must check them.
 */
data class DiamondItem(
    val tid: String,
    val uid: String,
    val mid: String?,
    val date: Long,
    val diamonds_with_price: ArrayList<Diamond>?,
    val total_diamonds: String,
    val diamonds_total_amount: String,
    val withdrawal_amount:String,
    val created_at: String,
    val updated_at:String): Serializable
