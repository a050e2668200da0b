/*
 * Shows a list of eleven languages, applies the one the user taps to the app, and on the tick
 * either moves on to the next screen or redraws this one. onCreate builds the rows and hands this
 * activity to the adapter as its click listener. The adapter's row position indexes
 * LANGUAGE_CODES, so the row order in onCreate and the code list must stay aligned. onItemClick
 * stores the tag in the "language_prefs" file under "selected_language", and handleTickClick reads
 * it back, logs it and acts on entryMode, where 8 marks the first-time flow that hides the back
 * button and blocks back presses.
 */
package com.example.newvpnkinglets.LocalizationVPN

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.newvpnkinglets.Activities.OnBoardingActivity
import com.example.newvpnkinglets.Activities.OnboardingNewActivity
import com.example.newvpnkinglets.Ads.AdManager
import com.example.newvpnkinglets.MyApp
import com.example.newvpnkinglets.RemoteConfigFiles.RemoteConfigViewModel
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.AnalyticsUtils
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.RemoteConfigManager
import com.example.newvpnkinglets.utils.FullScreenAD
import com.unblock.fast.secure.vpn.proxy.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.ActivityLanguageBinding
import unnamed.BaseActivity
import unnamed.BuildConfig
import unnamed.DialogHolder
import unnamed.LanguageKoinProvider
import unnamed.PrefsHolder
import unnamed.ViewUtils

/**
 * Implements OnItemClickListener so the adapter built in onCreate can report taps back to
 * onItemClick with the tapped row's position.
 */
class LanguageActivityLocalization : BaseActivity(), OnItemClickListener {
    private lateinit var binding: ActivityLanguageBinding
    private val languages = ArrayList<LanguageModelNewTranslator>()
    /**
     * Resolved on first use through LanguageKoinProvider and cast to AdManager, so a wrong cast
     * would only throw at that first use, not at construction.
     */
    private val adManager: AdManager by lazy {
        LanguageKoinProvider(this, 0).invoke() as AdManager
    }
    private lateinit var sharedPreferences: SharedPreferences
    private lateinit var sharePrefs : PrefsHolder
    /**
     * Read in onCreate, default 0; it stays 0 on an instance that takes the early return in
     * onCreate.
     */
    private var entryMode = 0
    /**
     * Chosen once in onCreate from the FullScreenAD flags of that moment; handleTickClick only
     * starts it in the first-time flow when language_screen_scrolling is 1.
     */
    private lateinit var mainIntentlanguage: Intent
    private var lastSelectedLanguage: String? = null
    /**
     * NONE skips locking, so the first read must come from a single thread; every read here runs
     * on the main thread.
     */
    private val remoteConfig: RemoteConfigViewModel by lazy(LazyThreadSafetyMode.NONE) {
        LanguageKoinProvider(this, 1).invoke() as RemoteConfigViewModel
    }

    companion object {
        @JvmField
        var languageChosen = false

        /** The language tags of the rows, in list order. */
        private val LANGUAGE_CODES = listOf("ar", "de", "en", "es", "hi", "ja", "ms", "pt", "ru", "tr", "ur")
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DialogHolder.configureWindow(this.window, false, this)
        binding = ActivityLanguageBinding.inflate(layoutInflater)
        setContentView(binding.rootView)
        // PrefsHolder must hold an instance before the non-null assertion below, and its
        // preferences point at "VPN_PREF", which handleTickClick later writes IS_FIRST_TIME into.
        if (PrefsHolder.instance == null) {
            PrefsHolder.instance = PrefsHolder()
            PrefsHolder.preferences = getSharedPreferences("VPN_PREF", Context.MODE_PRIVATE)
        }
        sharePrefs = PrefsHolder.instance!!
        // languageChosen is a companion flag, so it outlives this instance. It is cleared here, and
        // only the instance rebuilt from saved state after handleTickClick sets it stops here,
        // before the list, the listeners and sharedPreferences are set up.
        if(languageChosen){
            languageChosen = false
            if (savedInstanceState != null) return
        }
        AnalyticsUtils.logEvent("LanguagesScreenMoveLanding", null)

        // A missing extra gives 0, which takes the normal, non-first-time path everywhere below.
        entryMode = intent.getIntExtra("EXTRA_INTEGER",0)
        lifecycleScope.launch {
            if (true) {
                // Swapping the progress bar for the tick is what makes the confirm action
                // available to the user.
                binding.progressBar.visibility = View.GONE
                binding.ivTick.visibility = View.VISIBLE
            } else {
                delay(3000)
                binding.progressBar.visibility = View.GONE
                binding.ivTick.visibility = View.VISIBLE
            }
        }
        Log.d("LanguageLocal","onCreate: ")
        CoroutineScope(Dispatchers.Main).launch {
            if (BuildConfig.DEBUG) {

            if(false && MyApp.showAds){
                if (isInternetAvailable()) {
                    binding.adViewSmallContainer.visibility = View.VISIBLE
                    adManager.loadNativeAd(
                        getString(R.string.new_languagesmallnativeid),
                        { binding.templateSmallView.setNativeAd(it) },
                        { binding.adViewSmallContainer.visibility = View.GONE }
                    )
                } else {
                    binding.adViewContainer.visibility = View.GONE
                }
            }else {
                binding.adViewContainer.visibility = View.GONE
            }
        } else {

                if (isInternetAvailable()) {
                    if (false && MyApp.showAds) {
                        if (remoteConfig.getRemoteConfig(this@LanguageActivityLocalization)?.nativeLargeLanguagesAd?.value == true
                            && remoteConfig.getRemoteConfig(this@LanguageActivityLocalization)?.nativeLargeAllAd?.value == true
                            && remoteConfig.getRemoteConfig(this@LanguageActivityLocalization)?.allAd?.value == true
                        ) {
                            binding.adViewContainer.visibility = View.VISIBLE
                            adManager.loadNativeAd(
                                getString(R.string.new_nativelargelanguagesad),
                                { binding.templateView.setNativeAd(it) },
                                { binding.adViewContainer.visibility = View.GONE }
                            )
                        }else{
                            binding.adViewContainer.visibility = View.GONE
                        }
                    }else{
                        binding.adViewContainer.visibility = View.GONE
                    }
                } else {
                    binding.adViewContainer.visibility = View.GONE
                }
        }
            if (RemoteConfigManager.language_screen_scrolling == 1 && false && MyApp.showAds && entryMode == 8){
                remoteConfig.getRemoteConfig(this@LanguageActivityLocalization)?.let {
                    if(it.interOnBoardingAd?.value == true){
                        remoteConfig.getRemoteConfig(this@LanguageActivityLocalization)?.let {
                            if(it.interAllAd?.value == true){
                                remoteConfig.getRemoteConfig(this@LanguageActivityLocalization)?.let {
                                    if(it.allAd?.value == true){
                                        adManager.loadAndShowInterstitial(
                                            this@LanguageActivityLocalization,
                                            getString(R.string.new_interonboardinggetstartedad),
                                            {}
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Entry mode 8: first-time language selection
        if(entryMode == 8) {

            // Hidden in the first-time flow; the only way forward there is the tick.
            binding.backButton.visibility = View.GONE
            if(RemoteConfigManager.language_screen_scrolling == 1 && RemoteConfigManager.native_onboarding_language_screen) {
                if(PrefsHolder.getIsEverAppLaunched() == false && false && MyApp.showAds ){
                    FullScreenAD.loadFullScreenADForOnboard(this)
                }
            }


        }

        // Calls the superclass back handling directly, skipping this class's override, so the
        // first-time toast never appears from this button; that is harmless only because the
        // button is hidden in mode 8.
        binding.backButton.setOnClickListener {
            super.onBackPressed()
            finish()
        }
        // Must be set before any row or tick click, since onItemClick and handleTickClick both
        // read it; an instance that returned early above never sets it.
        sharedPreferences = getSharedPreferences("language_prefs",Context.MODE_PRIVATE)

        sharedPreferences.getBoolean("language_shown",false)
            mainIntentlanguage = if (FullScreenAD.onboardAdLoading && !FullScreenAD.adVisible) {
                // OnboardingNewActivity variant
                Intent(this, OnboardingNewActivity::class.java)
            } else {
                Intent(this, OnBoardingActivity::class.java)
            }


        // Row i pairs with LANGUAGE_CODES[i]: Arabic is 0 and "ar", English is 2 and "en", Urdu is
        // 10 and "ur"; adding, removing or reordering a row needs the same change in that list.
        languages.add(LanguageModelNewTranslator(R.drawable.saudiarabia_new,"Arabic (العربية)",0))
        languages.add(LanguageModelNewTranslator(R.drawable.germany_new,"German (Deutsch)",0))
        languages.add(LanguageModelNewTranslator(R.drawable.usa_new,"English (English)",0))
        languages.add(LanguageModelNewTranslator(R.drawable.spain_new,"Spanish (Española)",0))
        languages.add(LanguageModelNewTranslator(R.drawable.india_new,"Hindi (हिंदी)",0))
        languages.add(LanguageModelNewTranslator(R.drawable.japan_new,"Japanese (日本語)",0))
        languages.add(LanguageModelNewTranslator(R.drawable.malaysia_new,"Malay (Bahasa Melayu)",0))
        languages.add(LanguageModelNewTranslator(R.drawable.purtgal_new,"Portuguese (Português)",0))
        languages.add(LanguageModelNewTranslator(R.drawable.russia_new,"Russian (Русский)",0))
        languages.add(LanguageModelNewTranslator(R.drawable.turkey_new,"Turkish (Türkçe)",0))
        languages.add(LanguageModelNewTranslator(R.drawable.pakistan_new,"Urdu (اردو)",0))



        binding.languageList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // The adapter receives the list, a context and this activity as the listener.
        binding.languageList.adapter = LanguageAdapterNewTranslator(languages, this, this)
        binding.ivTick.setOnClickListener {
            handleTickClick()
        }
    }

    /**
     * A row was picked: its language is kept as "selected_language" (read by the tick) and applied
     * to the app.
     */
    override fun onItemClick(position: Int) {
        // Position 4 (Hindi) stores "hi". A position outside 0..10 throws
        // IndexOutOfBoundsException, so the list and the rows must have the same size.
        val code = LANGUAGE_CODES[position]
        sharedPreferences.edit().putString("selected_language", code).apply()
        // The locale is applied on every tap, before the tick, so tapping several rows applies
        // each in turn and the last one is what the tick reads.
        LocaleHelperNewTranslator.setLocale(this, code)
    }

    // True when the active network uses Wi-Fi, cellular or ethernet
    private fun isInternetAvailable(): Boolean {
        val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network, or no capabilities for it, means false. A network with none of the
        // three listed transports, such as Bluetooth only, also returns false.
        val activeNetwork = manager.activeNetwork ?: return false
        val networkCapabilities = manager.getNetworkCapabilities(activeNetwork) ?: return false
        return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
    }

    private fun handleTickClick() {
        // When nothing was picked this log prints the default string "null". The lookup below
        // instead turns a missing or blank value into "en", so the analytics event always carries
        // a code.
        Log.d("hhf","handleTickClick: "+ (sharedPreferences.getString(
            "selected_language","null"
        ) ))

        // Stays true until the next onCreate of this class clears it. An instance started fresh
        // later, without saved state, clears it and still builds the whole screen.
        languageChosen = true

        // Determine current language code
        val languageCode = sharedPreferences.getString("selected_language", null)
            ?.ifBlank { null } ?: "en"

        // Put it in the Map
        val params = mapOf("language_code" to languageCode)

        // Log the event
        AnalyticsUtils.logEventWithParams("language_selected", params)


        if(entryMode == 8) {
            AnalyticsUtils.logEvent("LanguagesScreenMoveFirstTimeApplied", null)
            // The safe calls mean nothing is written when PrefsHolder.preferences is null.
            PrefsHolder.preferences?.edit()?.putBoolean("IS_FIRST_TIME", false)?.apply()

            // With scrolling set to 1, the onboarding intent chosen in onCreate is started and
            // entryMode 8 is forwarded under the same extra key. Otherwise PrefsHolder.clearPrefs
            // runs, after the IS_FIRST_TIME write above, and ViewUtils supplies the next intent.
            if (RemoteConfigManager.language_screen_scrolling == 1) {
                mainIntentlanguage.putExtra("EXTRA_INTEGER", entryMode)
                startActivity(mainIntentlanguage)
            } else {
                PrefsHolder.clearPrefs()
                startActivity(ViewUtils.nextIntent(this@LanguageActivityLocalization))

            }

        } else {
            // User changed language manually
            AnalyticsUtils.logEvent("LanguagesScreenNormalApplied", null)
                // Relaunches this activity so its views pick up the locale set by onItemClick.
                recreate()  // Apply new language settings
        }
        Log.d("LanguageLocal","navigateToMainActivity: ")
        // Runs on every path, so in the first-time flow this screen is closed and back from the
        // started screen does not return here.
        finish()  // Close this activity
    }

    override fun onBackPressed() {
        // In the first-time flow the system back press only shows a toast, so the tick is the only
        // way to leave; in other modes the default back handling runs and the screen closes.
        if(entryMode == 8) {
            Toast.makeText(this, getString(R.string.select_language_first), Toast.LENGTH_SHORT).show()
        }else{
            super.onBackPressed()
            finish()
        }

    }

}
