/*
 * Prices response: status strings plus a nullable list of Price entries.
 */
package com.misavio.diamonddiaryonline.model

data class PricesRes(
        val ResponseCode: String,
        val ResponseMsg: String,
        val Result: String,
        val TimeZone: String,
        val Prices: ArrayList<Price>?
) {
    /**
     * The no-argument form fills success defaults and an empty price list.
     */
    constructor() : this("1", "Successful.", "TRUE", "IST", arrayListOf())
}
