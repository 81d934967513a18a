/*
 * Holds the current month's earnings and withdrawal amounts as Double values.
 */
package com.misavio.diamonddiaryonline.model

data class Totals(
    val current_month_earnings: Double,
    val current_month_withdrawal: Double
)
