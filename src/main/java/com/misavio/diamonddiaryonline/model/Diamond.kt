package com.misavio.diamonddiaryonline.model

import java.io.Serializable

/**
 * Diamond is var, and data-class equality includes it, so changing it changes hashCode.
 */
data class Diamond(val From: Double, val To: Double, val Price: Double, var Diamond:Double): Serializable
