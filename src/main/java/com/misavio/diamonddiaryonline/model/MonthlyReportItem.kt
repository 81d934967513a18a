/*
 * One monthly report row, with its diamond, withdrawal and amount totals stored as strings.
 */
package com.misavio.diamonddiaryonline.model

data class MonthlyReportItem(
    val uid: String,
    val mid: String,
    val m_no: String,
    val m_name: String,
    var created_at: String,
    var updated_at: String,
    val total_diamonds: String,
    val total_withdrawal: String,
    val total_amount: String
)
