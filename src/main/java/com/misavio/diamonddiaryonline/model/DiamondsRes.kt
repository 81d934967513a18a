/*
 * Wraps a response status with an optional list of DiamondItem transactions.
 */
package com.misavio.diamonddiaryonline.model

data class DiamondsRes(
    val ResponseCode: String,
    val ResposneMsg: String,
    val Result: String,
    val TimeZone: String,
    val DiamondsTrans: ArrayList<DiamondItem>?
)
