/*
 * One language row: a name and two drawable ids shown by the adapter.
 */
package com.example.newvpnkinglets.LocalizationVPN

data class LanguageModelNewTranslator(
    var image:Int,
    var name:String,
    var pro:Int

)
