/*
 * Mutable holder pairing a sign string with a hash string, both empty by default.
 */
package com.talravel.aihuo.utils.firewall.sign.model

data class SignModel(var sign:String = "", var hash:String = "")
