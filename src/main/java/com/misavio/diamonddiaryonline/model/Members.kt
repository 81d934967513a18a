/*
 * Serializable response holding status fields, a time zone and a list of Member entries.
 */
package com.misavio.diamonddiaryonline.model

import java.io.Serializable

data class Members(
    val ResponseCode: String,
    val ResponseMsg: String,
    val Result: String,
    val TimeZone: String,
    val Member: ArrayList<Member> = arrayListOf(),
    val subUpdatedDate: String
):Serializable
