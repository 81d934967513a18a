/*
 * Holds one backup's date, diamond count, amounts and price text as immutable values.
 */
package com.misavio.diamonddiaryonline.model

data class DiamondBackup(
    val date:Long,
    val diamondsWithPrice:String,
    val totalDiamonds:Int,
    val diamondsTotalAmount:Double,
    val withdrawal_amount:Double
)
