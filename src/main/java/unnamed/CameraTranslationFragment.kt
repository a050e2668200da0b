package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.unblock.fast.secure.vpn.proxy.R

class CameraTranslationFragment : androidx.fragment.app.o() {
    lateinit var binding: ScreenPageBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding is assigned only here, so reading it before onCreateView throws. The casts below
        // fail with ClassCastException if the layout's views have other types.
        binding = ScreenPageBinding.inflate(inflater, container)
        (binding.image as ImageView).setImageResource(R.drawable.ic_htu_screen3)
        (binding.title as TextView).text = getString(R.string.camera_translation)
        (binding.description as TextView).text = getString(R.string.a_handy_dictonarybody)
        // The root must be a ConstraintLayout.
        return binding.root as ConstraintLayout
    }
}
