/*
 * Serializable order response whose JSON key Order is mapped by Gson onto the order property.
 */
package com.misavio.diamonddiaryonline.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Order(
    val ResponseCode: String,
    val ResponseMsg: String,
    val Result: String,
    val TimeZone: String,
    @SerializedName("Order") val order: OrderDetails
):Serializable{

}
