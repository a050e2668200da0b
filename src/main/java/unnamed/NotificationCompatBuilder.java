/*
 * Collects notification settings in fields and turns them into a platform Notification through
 * build. The constructor stamps the creation time and channel; the setters change the shared
 * Notification's flags, the large icon and the style, with setStyle linking the style back to this
 * builder. build hands this builder to a Registry, lets the style apply itself, builds, and tags
 * the extras with the style's template name.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;

import androidx.core.graphics.drawable.IconCompat;

import com.unblock.fast.secure.vpn.proxy.R;

import java.util.ArrayList;
import java.util.Objects;

public final class NotificationCompatBuilder {
    public final Context context;
    public CharSequence contentTitle;
    public CharSequence contentText;
    public PendingIntent contentIntent;
    public IconCompat largeIcon;
    public int number;
    public NotificationStyle style;
    public Bundle extras;
    public String channelId;
    public int priority;
    public final Notification notification;
    public final ArrayList people;
    public final boolean allowContextualActions;
    public final ArrayList actions = new ArrayList();
    public final ArrayList invisibleActions = new ArrayList();
    public final ArrayList personList = new ArrayList();
    public boolean showWhen = true;
    public boolean localOnly = false;
    public int color = 0;
    public int visibility = 0;

    public NotificationCompatBuilder(Context context, String str) {
        Notification notification = new Notification();
        this.notification = notification;
        this.context = context;
        this.channelId = str;
        notification.when = System.currentTimeMillis();
        this.notification.audioStreamType = -1;
        this.priority = 0;
        this.people = new ArrayList();
        this.allowContextualActions = true;
    }

    /**
     * Cuts text to its first 5120 characters; null and shorter text come back unchanged, so a
     * 6000-character title returns 5120.
     */
    public static CharSequence limitCharSequenceLength(CharSequence charSequence) {
        if (charSequence == null) {
            return charSequence;
        }
        if (charSequence.length() > 5120) {
            charSequence = charSequence.subSequence(0, 5120);
        }
        return charSequence;
    }

    /**
     * The Registry wraps this builder and holds the platform Notification.Builder; the style must
     * apply to it before build so its settings reach the result.
     */
    public final Notification build() {
        Registry registry = new Registry(this);
        NotificationCompatBuilder owner = (NotificationCompatBuilder) registry.compatBuilder;
        NotificationStyle notificationStyle = owner.style;
        if (notificationStyle != null) {
            notificationStyle.apply(registry);
        }
        final int sdkInt = Build.VERSION.SDK_INT;
        Notification.Builder builder2 = (Notification.Builder) registry.platformBuilder;
        Notification build;
        if (sdkInt >= 26) {
            build = builder2.build();
        } else {
            build = builder2.build();
        }
        if (notificationStyle != null) {
            owner.style.getClass();
        }
        // Records the style's template name under the COMPAT_TEMPLATE key; skipped when there is
        // no style or the built notification has no extras.
        if (notificationStyle != null) {
            BaseBundle bundle = build.extras;
            if (bundle != null) {
                bundle.putString("androidx.core.app.extra.COMPAT_TEMPLATE", notificationStyle.templateName());
            }
        }
        return build;
    }

    /**
     * Bit 16 is Notification.FLAG_AUTO_CANCEL; -17 is its complement, so clearing it leaves every
     * other flag as it was.
     */
    public final void setAutoCancel(boolean z) {
        if (z) {
            this.notification.flags |= 16;
        } else {
            this.notification.flags &= -17;
        }
    }

    /**
     * Null clears the icon. Below API 27 a bitmap over the dimension limits is scaled by the
     * smaller of the two ratios, keeping its aspect ratio and rounding up: with 100 by 100 limits,
     * a 400 by 200 bitmap scales by 0.25 to 100 by 50. Math.max(1, ...) keeps a zero-sized side
     * from dividing by zero.
     */
    public final void setLargeIcon(Bitmap bitmap) {
        int i;
        int i2;
        IconCompat iconCompat;
        if (bitmap == null) {
            iconCompat = null;
        } else {
            if (Build.VERSION.SDK_INT < 27) {
                final Resources resources = this.context.getResources();
                i = resources.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_width);
                i2 = resources.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_height);
                if (bitmap.getWidth() > i || bitmap.getHeight() > i2) {
                    final double min = Math.min(((double) i) / ((double) Math.max(1, bitmap.getWidth())), ((double) i2) / ((double) Math.max(1, bitmap.getHeight())));
                    bitmap = Bitmap.createScaledBitmap(bitmap, (int) Math.ceil(((double) bitmap.getWidth()) * min), (int) Math.ceil(((double) bitmap.getHeight()) * min), true);
                }
            }
            PorterDuff.Mode defaultTintMode = IconCompat.k;
            Objects.requireNonNull(bitmap);
            // Type 1 makes a bitmap-backed IconCompat holding the possibly scaled bitmap.
            iconCompat = new IconCompat(1);
            iconCompat.b = bitmap;
        }
        this.largeIcon = iconCompat;
    }

    /**
     * Sets the style and points its builder at this one; the recursive call then finds the style
     * already set and returns at once, so the link is made without looping.
     */
    public final void setStyle(NotificationStyle notificationStyle) {
        if (this.style != notificationStyle) {
            this.style = notificationStyle;
            if ((NotificationCompatBuilder) notificationStyle.builder != this) {
                notificationStyle.builder = this;
                setStyle(notificationStyle);
            }
        }
    }
}
