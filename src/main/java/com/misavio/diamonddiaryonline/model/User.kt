/*
 * Response carrying status strings; Gson reads the JSON key "User" into the nullable user field.
 */
package com.misavio.diamonddiaryonline.model

import com.google.gson.annotations.SerializedName

data class User(
        val ResponseCode: String,
        val ResponseMsg: String,
        val Result: String,
        val TimeZone: String,
        @SerializedName("User") val user: UserDetails?
)
