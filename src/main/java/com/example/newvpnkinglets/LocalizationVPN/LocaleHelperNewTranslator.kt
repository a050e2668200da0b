/*
 * Switches the whole app's language through AppCompatDelegate and stores the chosen tag in the
 * "language_shown" preferences. getSelectedLanguage reads that tag back and returns "en" when none
 * was stored.
 */
package com.example.newvpnkinglets.LocalizationVPN

import android.content.Context
import android.content.SharedPreferences
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat

object LocaleHelperNewTranslator {
    private const val PREF_SELECTED_LANGUAGE = "selected_language"

    fun setLocale(context: Context, language: String) {
        // The string is read as comma-separated language tags, and the locales are applied before
        // the tag is saved.
        val localeList = LocaleListCompat.forLanguageTags(language)
        AppCompatDelegate.setApplicationLocales(localeList)

        // Store the selected language in SharedPreferences
        val sharedPreferences = context.getSharedPreferences("language_shown", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putString(PREF_SELECTED_LANGUAGE, language)
        editor.apply()
    }

    fun getSelectedLanguage(context: Context): String {
        val sharedPreferences = context.getSharedPreferences("language_shown", Context.MODE_PRIVATE)
        // Returns "en" until setLocale has stored a language.
        return sharedPreferences.getString(PREF_SELECTED_LANGUAGE, "en") ?: "en"
    }
}
