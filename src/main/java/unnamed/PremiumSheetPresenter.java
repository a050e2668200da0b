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

import com.example.newvpnkinglets.MyApp;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.models.Price;
import com.revenuecat.purchases.models.StoreProduct;
import com.unblock.fast.secure.vpn.proxy.R;

public final class PremiumSheetPresenter {
    public SheetDialog bottomSheetDialog;
    public SheetBinding sheetBinding;

    public static void purchaseRemoveAds(Activity activity, StoreProduct storeProduct) {
        AdState.removeAdsPurchasing = true;
        Log.i("fdskjhenciererdfg", "Tired isRemoveAdsPurchasing: true");
        Purchases.Companion.getSharedInstance().purchaseProduct(activity, storeProduct, new PurchaseCallback(activity, 3));
    }

    public final void showPremiumSheet(Activity activity) {
        if (PriceStore.instance == null) {
            PriceStore.instance = new PriceStore();
            PriceStore.preferences = activity.getSharedPreferences("", 0);
        }
        if (PriceStore.instance != null) {
            SharedPreferences sharedPreferences = PriceStore.preferences;
            if (sharedPreferences != null ? sharedPreferences.getBoolean("isOnlyADRemovePurchased", false) : false) {
                return;
            }
        }
        if (MyApp.showAds && 0 != 0 && SessionCounter.count <= 1 && FeatureFlags.enabled) {
            bind: {
                if (this.sheetBinding == null) {
                    View inflate = LayoutInflater.from(activity).inflate(R.layout.sheet_premium_life, null, false);
                    int i2 = R.id.bgCard;
                    ImageFilterView imageFilterView = (ImageFilterView) ViewFinder.find(R.id.bgCard, inflate);
                    if (imageFilterView != null) {
                        i2 = R.id.bgView;
                        if (ViewFinder.find(R.id.bgView, inflate) != null) {
                            i2 = R.id.btnRemoveAds;
                            AppCompatButton appCompatButton = (AppCompatButton) ViewFinder.find(R.id.btnRemoveAds, inflate);
                            if (appCompatButton != null) {
                                i2 = R.id.ivNoAds;
                                if ((ImageView) ViewFinder.find(R.id.ivNoAds, inflate) != null) {
                                    i2 = R.id.supportedView;
                                    if (ViewFinder.find(R.id.supportedView, inflate) != null) {
                                        i2 = R.id.tvContinueAds;
                                        TextView textView = (TextView) ViewFinder.find(R.id.tvContinueAds, inflate);
                                        if (textView != null) {
                                            i2 = R.id.tvPrice;
                                            TextView textView2 = (TextView) ViewFinder.find(R.id.tvPrice, inflate);
                                            if (textView2 != null) {
                                                i2 = R.id.tvRemove;
                                                if ((TextView) ViewFinder.find(R.id.tvRemove, inflate) != null) {
                                                    i2 = R.id.tvSubText;
                                                    if ((TextView) ViewFinder.find(R.id.tvSubText, inflate) != null) {
                                                        i2 = R.id.tvTitle;
                                                        if ((TextView) ViewFinder.find(R.id.tvTitle, inflate) != null) {
                                                            this.sheetBinding = new SheetBinding((ConstraintLayout) inflate,
                                                                    imageFilterView, appCompatButton, textView, textView2);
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
                    ErrorLogger.fail("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
                    return;
                }
            }
            if (this.bottomSheetDialog == null) {
                SheetDialog dialog = new SheetDialog(activity, R.style.CustomBottomSheetDialogTheme);
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);
                SheetBinding binding = this.sheetBinding;
                dialog.setContentView((ConstraintLayout) binding.root);
                this.bottomSheetDialog = dialog;
            }
            SessionCounter.count++;
            PurchaseHelper.loadProducts(activity, new SheetDismissListener(this, 0));
            if (AdState.removeAdsProduct != null) {
                try {
                    View sheetView = null;
                    SheetDialog bottomSheetDialog2 = this.bottomSheetDialog;
                    if (bottomSheetDialog2 != null) {
                        sheetView = bottomSheetDialog2.findViewById(R.id.design_bottom_sheet);
                    }
                    if (sheetView != null) {
                        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.C(sheetView);
                        bottomSheetBehavior.K(3);
                        bottomSheetBehavior.J = true;
                    }
                } catch (Exception e) {
                }
                SheetBinding binding = this.sheetBinding;
                if (binding != null) {
                    TextView textView3 = (TextView) binding.priceText;
                    StoreProduct storeProduct = AdState.removeAdsProduct;
                    Price price;
                    String formatted;
                    if (storeProduct == null || (price = storeProduct.getPrice()) == null
                            || (formatted = price.getFormatted()) == null) {
                        formatted = "";
                    }
                    textView3.setText(formatted);
                }
                SheetBinding binding2 = this.sheetBinding;
                if (binding2 != null) {
                    ((AppCompatButton) binding2.removeAdsButton).setOnClickListener(new PurchaseClickListener(this, activity, 0));
                }
                SheetBinding binding3 = this.sheetBinding;
                if (binding3 != null) {
                    ((ImageFilterView) binding3.card).setOnClickListener(new PurchaseClickListener(this, activity, 1));
                }
                SheetBinding binding4 = this.sheetBinding;
                if (binding4 != null) {
                    ((TextView) binding4.continueAdsText).setOnClickListener(new ViewClickListener(this, 11));
                }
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
}
