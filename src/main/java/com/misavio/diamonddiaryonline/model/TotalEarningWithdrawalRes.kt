/*
 * Response pairing the shared status strings with one non-null Totals object.
 */
package com.misavio.diamonddiaryonline.model

data class TotalEarningWithdrawalRes(
    val ResponseCode: String,
    val ResponseMsg: String,
    val Result: String,
    val TimeZone: String,
    val Totals: Totals
)
