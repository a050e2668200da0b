/*
 * Installs a Compose lambda as an activity's content. If the first child of the content frame is
 * already a ComposeView, it takes the new content in place. Otherwise a new ComposeView is
 * created, the decor view gets view-tree owners where they are missing, and the view is set as the
 * content.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.platform.ComposeView;

import com.unblock.fast.secure.vpn.proxy.R;

public abstract class ComposeContentHelper {
    /**
     * -2 is ViewGroup.LayoutParams.WRAP_CONTENT, used for both width and height.
     */
    public static final ViewGroup.LayoutParams WRAP_CONTENT_PARAMS = new ViewGroup.LayoutParams(-2, -2);

    public static void setComposeContent(ComposeHostActivity activity, ComposableLambda composable) {
        ViewGroup root = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        View existing = root.getChildAt(0);
        ComposeView composeView = null;
        // Only the first child is checked; any other view there leads to a new ComposeView
        // replacing the content.
        if (existing instanceof ComposeView) {
            composeView = (ComposeView) existing;
        }
        if (composeView != null) {
            composeView.setParentCompositionContext(null);
            composeView.setContent(composable);
        } else {
            ComposeView newView = new ComposeView(activity, null, 6, 0);
            newView.setParentCompositionContext(null);
            newView.setContent(composable);
            View decor = activity.getWindow().getDecorView();
            // Make the activity the view tree owner where none is set yet.
            if (LifecycleOwnerLookup.findLifecycleOwner(decor) == null) decor.setTag(R.id.view_tree_lifecycle_owner, activity);
            if (Preconditions.findViewModelStoreOwner(decor) == null) decor.setTag(R.id.view_tree_view_model_store_owner, activity);
            if (SessionCounter.findSavedStateRegistryOwner(decor) == null) decor.setTag(R.id.view_tree_saved_state_registry_owner, activity);
            // The owner tags are set before this call, because a ComposeView looks up its
            // lifecycle and saved-state owners from the view tree when it is attached.
            activity.setContentView(newView, WRAP_CONTENT_PARAMS);
        }
    }
}
