/*
 * Account fields for one user; only saved_prices is reassignable, and it may be null.
 */
package com.misavio.diamonddiaryonline.model

data class UserDetails(
        val uid: String,
        val name: String,
        val email: String,
        val role: String,
        val access_token: String,
        var saved_prices: ArrayList<Price>?
)
