/*
 * Serializable order identifier paired with a checksum hash that may be null.
 */
package com.misavio.diamonddiaryonline.model

import java.io.Serializable

data class OrderDetails(
    val order_id: String,
    val checksumhash: String?
) : Serializable
