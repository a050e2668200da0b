/*
 * Shows a notice with "Privacy Policy" and "Terms & Conditions" in blue underline, then opens
 * SplashScreen when the agree button is tapped; onCreate does all the setup.
 */
package com.example.newvpnkinglets.Activities

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.example.newvpnkinglets.R
import com.example.newvpnkinglets.databinding.ActivityAgreeBinding

class AgreeActivity : AppCompatActivity() {

    private lateinit var mbinding: ActivityAgreeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mbinding=ActivityAgreeBinding.inflate(layoutInflater)
        setContentView(mbinding.root)


        val termTV = findViewById<TextView>(R.id.TVprivacy)!!
        var message =
            "For more information, please read our Privacy Policy and Terms & Conditions."

        var span1 = SpannableString(message);

        var mystartpolicy = message.indexOf("Privacy Policy")
        // 14 is the length of "Privacy Policy", so the spans cover exactly that phrase (start 38,
        // end 52). If the phrase is removed from message, indexOf gives -1 and setSpan throws.
        var myendpolicy = mystartpolicy + 14;
        span1.setSpan(
            UnderlineSpan(),
            mystartpolicy,
            myendpolicy,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        span1.setSpan(
            ForegroundColorSpan(
                resources.getColor(R.color.blue)
            ), mystartpolicy, myendpolicy,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        var myTerm = message.indexOf("Terms & Conditions")
        // 18 is the length of "Terms & Conditions"; any edit to message must keep these offsets
        // matching the phrases.
        var myTerm2 = myTerm + 18;
        span1.setSpan(
            UnderlineSpan(),
            myTerm,
            myTerm2,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        span1.setSpan(
            ForegroundColorSpan(
                resources.getColor(R.color.blue)
            ), myTerm, myTerm2,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        termTV.setText(span1)

        mbinding.btnagree.setOnClickListener {

            // This activity is not finished here, so pressing back returns to this screen.
            startActivity(Intent(this , SplashScreen::class.java))
        }

    }
}
