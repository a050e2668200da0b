/*
 * Offers a one-time remove-ads purchase in a Material bottom sheet. showPremiumSheet stops when
 * stored preferences say the purchase was made; past its gate it builds the view binding and
 * dialog once, raises the shared showing count, asks PurchaseHelper for lifetime products, and,
 * only if Constants already holds a store product, expands the sheet, fills the price, wires the
 * clicks and shows it. Both purchase controls go through buyOrReload, which buys the cached
 * product with purchaseRemoveAds or reloads the products; showRemoveAdsPrice refreshes the price
 * text after each load.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.example.newvpnkinglets.MyApp;
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.Constants;
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.RemoteConfigManager;
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.SheetTiredAdsKt;
import com.example.newvpnkinglets.databinding.SheetPremiumLifeBinding;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.models.Price;
import com.revenuecat.purchases.models.StoreProduct;
import com.unblock.fast.secure.vpn.proxy.R;

import kotlin.Unit;

/** The Java copy of SheetTiredAds: the remove-ads sheet, shown at most twice per process. */
public final class PremiumSheetPresenter {
    /**
     * Built once when first needed and reused afterwards, so later calls wire and show the same
     * dialog.
     */
    public BottomSheetDialog bottomSheetDialog;
    /**
     * Inflated and verified once, then shared by the dialog, the click handlers and
     * showRemoveAdsPrice.
     */
    public SheetPremiumLifeBinding sheetBinding;

    /**
     * Sets the purchasing flag in Constants before the RevenueCat call, then buys the product with
     * the callback SheetTiredAdsKt makes for this activity.
     */
    public static void purchaseRemoveAds(Activity activity, StoreProduct storeProduct) {
        Constants.INSTANCE.setRemoveAdsPurchasing(true);
        Log.i("fdskjhenciererdfg", "Tired isRemoveAdsPurchasing: true");
        Purchases.Companion.getSharedInstance().purchaseProduct(activity, storeProduct, SheetTiredAdsKt.removeAdsPurchaseCallback(activity));
    }

    public final void showPremiumSheet(Activity activity) {
        // On first use, creates the PrefsHolder singleton and stores the activity's preferences in
        // its static field; later calls reuse both.
        if (PrefsHolder.instance == null) {
            PrefsHolder.instance = new PrefsHolder();
            PrefsHolder.preferences = activity.getSharedPreferences("", 0);
        }
        if (PrefsHolder.instance != null) {
            SharedPreferences sharedPreferences = PrefsHolder.preferences;
            // Missing preferences count as not purchased; a true isOnlyADRemovePurchased flag ends
            // the call with nothing shown.
            if (sharedPreferences != null ? sharedPreferences.getBoolean("isOnlyADRemovePurchased", false) : false) {
                return;
            }
        }
        // Every term must be true for the sheet to be offered; the count test passes only at 0 or
        // 1, and the count grows each time this block runs.
        if (MyApp.showAds && 0 != 0 && SheetTiredAdsKt.getOnlyAdsFreePremiumCount() <= 1 && RemoteConfigManager.show_only_remove_ads_sheet) {
            // Each required child is looked up in order with i2 set to the ID under test, so the
            // exception below names the first missing view; when all are found the binding is
            // created and break skips the throw.
            bind: {
                if (this.sheetBinding == null) {
                    View inflate = LayoutInflater.from(activity).inflate(R.layout.sheet_premium_life, null, false);
                    int i2 = R.id.bgCard;
                    ImageFilterView imageFilterView = (ImageFilterView) ViewBindings.findChildViewById(inflate, R.id.bgCard);
                    if (imageFilterView != null) {
                        i2 = R.id.bgView;
                        if (ViewBindings.findChildViewById(inflate, R.id.bgView) != null) {
                            i2 = R.id.btnRemoveAds;
                            AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(inflate, R.id.btnRemoveAds);
                            if (appCompatButton != null) {
                                i2 = R.id.ivNoAds;
                                if ((ImageView) ViewBindings.findChildViewById(inflate, R.id.ivNoAds) != null) {
                                    i2 = R.id.supportedView;
                                    if (ViewBindings.findChildViewById(inflate, R.id.supportedView) != null) {
                                        i2 = R.id.tvContinueAds;
                                        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvContinueAds);
                                        if (textView != null) {
                                            i2 = R.id.tvPrice;
                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvPrice);
                                            if (textView2 != null) {
                                                i2 = R.id.tvRemove;
                                                if ((TextView) ViewBindings.findChildViewById(inflate, R.id.tvRemove) != null) {
                                                    i2 = R.id.tvSubText;
                                                    if ((TextView) ViewBindings.findChildViewById(inflate, R.id.tvSubText) != null) {
                                                        i2 = R.id.tvTitle;
                                                        if ((TextView) ViewBindings.findChildViewById(inflate, R.id.tvTitle) != null) {
                                                            this.sheetBinding = SheetPremiumLifeBinding.bind(inflate);
                                                            break bind;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
                }
            }
            // The dialog closes with back but not with a tap outside the sheet.
            if (this.bottomSheetDialog == null) {
                BottomSheetDialog dialog = new BottomSheetDialog(activity, R.style.CustomBottomSheetDialogTheme);
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);
                SheetPremiumLifeBinding binding = this.sheetBinding;
                dialog.setContentView((ConstraintLayout) binding.getRoot());
                this.bottomSheetDialog = dialog;
            }
            // The count rises whether or not a product is cached, so a call that ends without
            // showing still uses up one of the allowed showings.
            SheetTiredAdsKt.setOnlyAdsFreePremiumCount(SheetTiredAdsKt.getOnlyAdsFreePremiumCount() + 1);
            // When PurchaseHelper calls back, the price text is refreshed from the cached product.
            PurchaseHelper.loadLifetimeProducts(activity, products -> {
                showRemoveAdsPrice();
                return Unit.INSTANCE;
            });
            // Without a product already cached in Constants, nothing is wired or shown on this
            // call.
            if (Constants.INSTANCE.getStoreProduct() != null) {
                try {
                    View sheetView = null;
                    BottomSheetDialog bottomSheetDialog2 = this.bottomSheetDialog;
                    if (bottomSheetDialog2 != null) {
                        // design_bottom_sheet is the Material sheet container; state 3 is
                        // BottomSheetBehavior.STATE_EXPANDED, and skipping the collapsed state
                        // makes a drag down hide the sheet. Failures here are ignored so the sheet
                        // still shows.
                        sheetView = bottomSheetDialog2.findViewById(R.id.design_bottom_sheet);
                    }
                    if (sheetView != null) {
                        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(sheetView);
                        bottomSheetBehavior.setState(3);
                        bottomSheetBehavior.setSkipCollapsed(true);
                    }
                } catch (Exception e) {
                }
                // Fills the price now from the cached product.
                showRemoveAdsPrice();
                SheetPremiumLifeBinding binding2 = this.sheetBinding;
                if (binding2 != null) {
                    // Starts the purchase (or asks for the products again) and closes the sheet.
                    ((AppCompatButton) binding2.btnRemoveAds).setOnClickListener(v -> {
                        buyOrReload(activity);
                        if (this.bottomSheetDialog != null) {
                            this.bottomSheetDialog.dismiss();
                        }
                    });
                }
                SheetPremiumLifeBinding binding3 = this.sheetBinding;
                if (binding3 != null) {
                    // The card starts the purchase too but leaves the sheet open.
                    ((ImageFilterView) binding3.bgCard).setOnClickListener(v -> buyOrReload(activity));
                }
                SheetPremiumLifeBinding binding4 = this.sheetBinding;
                if (binding4 != null) {
                    ((TextView) binding4.tvContinueAds).setOnClickListener(v -> {
                        if (this.bottomSheetDialog != null) {
                            this.bottomSheetDialog.dismiss();
                        }
                    });
                }
                // Showing is skipped for a finishing or destroyed activity; any exception from
                // show is printed and swallowed.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    try {
                        Dialog bottomSheetDialog3 = this.bottomSheetDialog;
                        if (bottomSheetDialog3 != null) {
                            bottomSheetDialog3.show();
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            }
        }
    }

    /** Shows the remove-ads product's price on the sheet, empty while no product is loaded. */
    private void showRemoveAdsPrice() {
        SheetPremiumLifeBinding binding = this.sheetBinding;
        if (binding != null) {
            TextView textView3 = (TextView) binding.tvPrice;
            StoreProduct storeProduct = Constants.INSTANCE.getStoreProduct();
            Price price;
            String formatted;
            // A null product, price or formatted text each give an empty string.
            if (storeProduct == null || (price = storeProduct.getPrice()) == null
                    || (formatted = price.getFormatted()) == null) {
                formatted = "";
            }
            textView3.setText(formatted);
        }
    }

    /**
     * With a cached product the purchase starts; otherwise the products are requested again and
     * the price refreshed, so a later tap can buy.
     */
    private void buyOrReload(Activity activity) {
        StoreProduct storeProduct = Constants.INSTANCE.getStoreProduct();
        if (storeProduct != null) {
            purchaseRemoveAds(activity, storeProduct);
        } else {
            PurchaseHelper.loadLifetimeProducts(activity, products -> {
                showRemoveAdsPrice();
                return Unit.INSTANCE;
            });
        }
    }
}
