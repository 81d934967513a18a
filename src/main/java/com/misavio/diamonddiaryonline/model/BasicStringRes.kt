/*
 * Holds a response's code, message, result and time zone, all as text.
 */
package com.misavio.diamonddiaryonline.model

data class BasicStringRes(val ResponseCode:String,val ResponseMsg:String,val Result:String,val TimeZone:String)
