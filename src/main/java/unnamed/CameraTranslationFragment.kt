/*
 * Inflates the landing layout through its view binding and fills the icon, title and body with the
 * camera-translation image and strings, then returns the binding's root as the fragment view.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.example.newvpnkinglets.databinding.FragmentLanding1Binding
import com.unblock.fast.secure.vpn.proxy.R

class CameraTranslationFragment : androidx.fragment.app.Fragment() {
    lateinit var binding: FragmentLanding1Binding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding is assigned only here, so reading it before onCreateView throws.
        binding = FragmentLanding1Binding.inflate(inflater, container, false)
        binding.IVicon.setImageResource(R.drawable.ic_htu_screen3)
        binding.TVtitlelanding.text = getString(R.string.camera_translation)
        binding.TVbody.text = getString(R.string.a_handy_dictonarybody)
        return binding.root
    }
}
