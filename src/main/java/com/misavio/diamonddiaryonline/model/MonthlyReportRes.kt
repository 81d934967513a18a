/*
 * Monthly report response with status fields and a nullable list of report rows.
 */
package com.misavio.diamonddiaryonline.model

data class MonthlyReportRes(
    val ResponseCode: String,
    val ResposneMsg: String,
    val Result: String,
    val TimeZone: String,
    val MonthlyReport: ArrayList<MonthlyReportItem>?
)
