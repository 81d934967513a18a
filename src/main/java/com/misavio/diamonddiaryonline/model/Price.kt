package com.misavio.diamonddiaryonline.model

/**
 * From and To bound one price band. Nothing here checks that From is not greater than To.
 */
data class Price(
    val From: Double,
    val To: Double,
    val Price: Double
)
