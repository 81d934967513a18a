/*
 * Price band whose JSON keys From, To and Price map to these properties.
 */
package com.misavio.diamonddiaryonline.model

import com.google.gson.annotations.SerializedName

data class Price(
    @SerializedName("From") val from: Double,
    @SerializedName("To") val to: Double,
    @SerializedName("Price") val price: Double
)
