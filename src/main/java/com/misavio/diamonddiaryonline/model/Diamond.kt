/*
 * Holds one priced diamond entry that Gson can read from JSON.
 */
package com.misavio.diamonddiaryonline.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The capitalized JSON keys map to these fields; only diamond can be reassigned.
 */
data class Diamond(@SerializedName("From") val from: Double, @SerializedName("To") val to: Double, @SerializedName("Price") val price: Double, @SerializedName("Diamond") var diamond:Double): Serializable
