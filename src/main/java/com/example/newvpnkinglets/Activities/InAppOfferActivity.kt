/*
 * Runs a timed offer screen: a countdown shown as four digit views, a price line built from stored
 * prices, policy links, and a purchase dialog opened from the animation. The countdown length is
 * read from preferences in onCreate, and the timer is cancelled in onPause and onDestroy and
 * rebuilt in onResume from the last ticked value. Back navigation shows an interstitial first only
 * when three remote config flags are all true.
 */
package com.example.newvpnkinglets.Activities

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View

import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope

import com.example.newvpnkinglets.Ads.AdManager
import com.example.newvpnkinglets.RemoteConfigFiles.RemoteConfigViewModel
import com.unblock.fast.secure.vpn.proxy.R
import com.unblock.fast.secure.vpn.proxy.databinding.ActivityInAppOfferBinding

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import unnamed.BaseActivity
import unnamed.DialogHolder
import unnamed.PrefsHolder

@Suppress("PropertyName")
class InAppOfferActivity : BaseActivity() {
    private lateinit var binding: ActivityInAppOfferBinding
    private var countDownTimer: CountDownTimer? = null
    private val remoteConfigManager: RemoteConfigViewModel by viewModel()
    private val adManager: AdManager by inject()

    /**
     * Remaining seconds, rewritten on each tick and used as the length of every new timer, so a
     * pause and resume continues from the last tick.
     */
    private var secondsLeft: Long = 15 * 60

    private val prefsName = "TimerPrefs"
    private val timeLeftKey = "timeLeft"
    /**
     * Splits the seconds into four digits, e.g. 754 gives 12 min 34 sec, shown as 1, 2, 3, 4.
     */
    private fun updateTimerDisplay() {
        val min = (secondsLeft / 60).toInt()
        val sec = (secondsLeft % 60).toInt()

        val minTen = min / 10
        val minOne = min % 10
        val secTen = sec / 10
        val secOne = sec % 10

        binding.minTens.text = minTen.toString()
        binding.minOnes.text = minOne.toString()
        binding.secTens.text = secTen.toString()
        binding.secOnes.text = secOne.toString()
    }

    private fun startTimer() {
        if (secondsLeft <= 0) secondsLeft = 15 * 60  // Reset if finished
        // Cancelling first keeps a single timer; onCreate and onResume both call startTimer, and
        // two live timers would both write the digits.
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(secondsLeft * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, e.g. 899600 ms becomes 899.
                secondsLeft = millisUntilFinished / 1000
                updateTimerDisplay()
            }

            override fun onFinish() {
                // Shows 15:00 again but starts no new countdown; the next startTimer call runs the
                // full 900 seconds.
                secondsLeft = 15 * 60
                updateTimerDisplay()
            }
        }.start()
    }
    override fun onBackPressed() {
             // A null config or any flag not true counts as false; otherwise the ad call receives
             // super.onBackPressed as its callback.
             if (remoteConfigManager.getRemoteConfig(this@InAppOfferActivity)?.interInAppCrossAd?.value == true &&
                 remoteConfigManager.getRemoteConfig(this@InAppOfferActivity)?.interAllAd?.value == true &&
                 remoteConfigManager.getRemoteConfig(this@InAppOfferActivity)?.allAd?.value == true) {
                 adManager.loadAndShowInterstitial(
                     this,
                     getString(R.string.new_inappinterbackcross),
                     { super.onBackPressed() }
                 )


        }
        else{
            super.onBackPressed()
        }


    }
    companion object {
        const val initialFlag = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DialogHolder.configureWindow(window, false, this)
        binding = ActivityInAppOfferBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val prefs = getSharedPreferences(prefsName, MODE_PRIVATE)
        // Falls back to 900 seconds when the key is absent.
        secondsLeft = prefs.getLong(timeLeftKey, 15 * 60)
                startTimer()

        binding.tvPrivacyPolicy.setOnClickListener {
            val url = "https://policies.example/privacy-policy"
            val intent = Intent(Intent.ACTION_VIEW, url.toUri())
            startActivity(intent)
        }
        binding.tvTerms.setOnClickListener {
            val url = "https://policies.example/terms-conditions"
            val intent = Intent(Intent.ACTION_VIEW, url.toUri())
            startActivity(intent)
        }

        // Creates the holder and binds its preferences on first use, before the prices are read.
        if (PrefsHolder.instance == null) {
            PrefsHolder.instance = PrefsHolder()
            PrefsHolder.preferences = getSharedPreferences("VPN_PREF", MODE_PRIVATE)
        }
        val priceStore = PrefsHolder.instance
        val monthlyPrice = if (priceStore != null) PrefsHolder.preferences!!.getString("MONTHLY_PRICE", "\$12") else null
        // Strips digits, dots and commas to keep the currency symbol, e.g. "$12" gives "$".
        val discountedOldPrice = monthlyPrice?.replace("[0-9.,]".toRegex(), "")?.trim() ?: ""
        val originalPrice = monthlyPrice?.replace("[^0-9.]".toRegex(), "")?.toDoubleOrNull()
        val oldAmount = originalPrice?.times(12)

        // Joins the offer text, the lifetime price, the symbol and the yearly amount formatted
        // with no decimals, e.g. "144", or "N/A" when the monthly price did not parse.
        binding.tvYearlyCalPrice.text =
            (getString(R.string.save_50_now) + " " +
                    (if (priceStore != null) PrefsHolder.preferences!!.getString("LIFE_TIME", "\$24") else null) + getString(R.string.was) + discountedOldPrice + (oldAmount?.let {
                        "%.0f".format(
                            it
                        )
                    } ?: "N/A") + getString(R.string.closebracket))

        binding.closeButton.setOnClickListener {
            finish()
        }
        binding.lottieAnimPurchase.setOnClickListener {

       InAppPurchaseDialog(this@InAppOfferActivity, PurchaseContext.EXTRA).showUpgradeDialog()




        }
        // The close button appears after two seconds; lifecycleScope drops this if the activity is
        // destroyed first.
        lifecycleScope.launch {
            delay(2000)
            binding.closeButton.visibility = View.VISIBLE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
    }

    /**
     * Stops ticks while the screen is hidden; onResume restarts from secondsLeft.
     */
    override fun onPause() {
        super.onPause()
        countDownTimer?.cancel()
    }

    override fun onResume() {
        super.onResume()
        startTimer()
    }


}
