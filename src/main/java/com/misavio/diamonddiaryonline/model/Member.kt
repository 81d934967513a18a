/*
 * Holds one member's ids, number, name, timestamps, and current month earnings and withdrawals.
 */
package com.misavio.diamonddiaryonline.model

import java.io.Serializable

/**
 * The timestamps and monthly totals are var, so they can change in place.
 */
data class Member(val mid:String,val uid:String,val m_no: String,
                  val m_name: String, var created_at:String, var updated_at:String,var current_month_earnings: Double, var current_month_withdrawal: Double):
    Serializable
