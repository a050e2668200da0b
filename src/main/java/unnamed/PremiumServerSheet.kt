package unnamed

import com.example.newvpnkinglets.databinding.SheetPremiumServerSelectionBinding
import com.google.android.material.bottomsheet.BottomSheetDialog

/** What a premium-server row click keeps for its plan sheet (ClickHandler). */
class PremiumServerSheet {
    var launcher: PurchaseLauncher? = null
    var binding: SheetPremiumServerSelectionBinding? = null
    var dialog: BottomSheetDialog? = null
}
