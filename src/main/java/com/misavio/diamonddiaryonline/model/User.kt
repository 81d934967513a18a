package com.misavio.diamonddiaryonline.model

/**
 * User is nullable, so callers must handle a response without details.
 */
data class User(
        val ResponseCode: String,
        val ResponseMsg: String,
        val Result: String,
        val TimeZone: String,
        val User: UserDetails?
)
