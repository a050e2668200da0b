/*
 * Plays one of several roles, chosen by its constructor and recorded in kind: app-open ad load
 * callback (0), Custom Tabs intent builder (1), editors for three disk caches (2, 3, 4), lazy
 * Glide registry supplier (6), preferences-backed string (9), and holders that only store their
 * arguments (5, 7, 8). All roles share the untyped fields data, owner, source and closed. Each
 * method casts these fields to whatever its own role stores, so a method only fits instances built
 * for that role. Cache editors mark written slots, hand out files or sinks, and finish through
 * commit, abort or finishEdit. Ad callbacks update the shared AppOpenAdManager and post follow-up
 * work to the main thread.
 */
package unnamed;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.os.Trace;
import android.text.TextUtils;
import android.util.Log;

import com.example.newvpnkinglets.Ads.AppOpenAdManager;
import com.google.android.libraries.ads.mobile.sdk.appopen.AppOpenAd;
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Date;
import java.util.List;

public final class AdCallbackTabHandler implements AdLoadCallback, ValueSupplier {
    /**
     * Role payload: per-slot written flags for cache editors, the color builder for tabs, the app
     * context for ads, the module list for Glide, and the cached string for preferences.
     */
    public Object data;
    // Selects which role this instance plays; the other fields are read according to it.
    public final int kind;
    /**
     * Role owner: the cache for editors, the ActivityOptions slot for tabs, the load callback for
     * ads, the annotation module for Glide, and the store for preferences.
     */
    public Object owner;
    /**
     * Depending on kind, holds the entry being edited, the view intent, the ad manager, the Glide
     * instance or the preference key; it never changes after construction.
     */
    public final Object source;
    /**
     * Finished flag for editors, instant-apps flag for tabs, show-immediately flag for ads,
     * already-read flag for preferences, and re-entrancy flag for Glide.
     */
    public boolean closed;

    /**
     * Builds a tab intent with no session; closed is true, so instant apps start enabled.
     */
    public AdCallbackTabHandler() {
        kind = 1;
        source = new Intent("android.intent.action.VIEW");
        data = new ColorSchemeBuilder(25);
        closed = true;
    }

    public AdCallbackTabHandler(HostContext bitmapPool, ValueFactory getOrSetFunction2) {
        kind = 7;
        // Stores the pool and the factory; owner gets an OwnerCallback tied to this instance.
        owner = new OwnerCallback(this, 2);
        data = bitmapPool;
        source = getOrSetFunction2;
    }

    /**
     * Editor for an LruDiskCache entry. The flags stay null for an entry that is already readable;
     * otherwise two written flags are allocated for openReadable to set.
     */
    public AdCallbackTabHandler(LruDiskCache diskLruCache, LruDiskEntry snapshot) {
        kind = 3;
        owner = diskLruCache;
        source = snapshot;
        boolean[] readable;
        if (snapshot.readable) {
            readable = null;
        } else {
            readable = new boolean[2];
        }
        data = readable;
    }

    public AdCallbackTabHandler(Context context, String packageName, BaseProperty property, boolean value) {
        // Stores its four arguments as they are; value goes into closed.
        kind = 8;
        data = context;
        source = packageName;
        owner = property;
        closed = value;
    }

    public AdCallbackTabHandler(TabSession customTabsIntent) {
        kind = 1;
        source = new Intent("android.intent.action.VIEW");
        data = new ColorSchemeBuilder(25);
        closed = true;
        // With a session, the intent is limited to the session's browser package and carries its
        // callback binder under the session extra. With null, the result is the same as the
        // no-argument builder.
        if (customTabsIntent == null) {
            return;
        }
        Intent intent = (Intent) source;
        intent.setPackage(customTabsIntent.componentName.getPackageName());
        TabCallbackBinder callback = customTabsIntent.callback;
        Bundle extras = new Bundle();
        extras.putBinder("android.support.customtabs.extra.SESSION", callback);
        intent.putExtras(extras);
    }

    public AdCallbackTabHandler(PrefsStore sharedPreferencesDelegate, String key) {
        // The key is checked as non-empty before it is kept. closed starts false, so the first
        // getStoredValue reads from preferences.
        kind = 9;
        owner = sharedPreferencesDelegate;
        ArgChecks.checkNotEmpty(key);
        source = key;
    }

    public AdCallbackTabHandler(JournalDiskCache diskCache, JournalEntry onAdLoaded) {
        kind = 2;
        owner = diskCache;
        source = onAdLoaded;
        // Journal cache editor. The flags are sized by valueCount, or left null when the entry is
        // already readable; getTempFile checks readable before indexing them.
        data = onAdLoaded.readable ? null : new boolean[diskCache.valueCount];
    }

    public AdCallbackTabHandler(com.bumptech.glide.Glide pendingSkipLoadTarget, List moduleRegisterFactories, AnnotationModule bitmapPool) {
        // closed starts false, so the first get builds the registry.
        kind = 6;
        source = pendingSkipLoadTarget;
        data = moduleRegisterFactories;
        owner = bitmapPool;
    }

    public AdCallbackTabHandler(LayoutScopeHolder onPopulateAccessibilityEvent, androidx.compose.ui.layout.k onRequestSendAccessibilityEvent, NodeCoordinatesRef nodeCoordinator) {
        this.kind = 5;
        this.source = onPopulateAccessibilityEvent;
        this.data = onRequestSendAccessibilityEvent;
        this.owner = nodeCoordinator;
        this.closed = true;
    }

    public AdCallbackTabHandler(coil.disk.DiskLruCache cache, DiskLruCacheEntry diskLruCacheEntry) {
        this.kind = 4;
        this.owner = cache;
        this.source = diskLruCacheEntry;
        // Coil editor; two written flags are always allocated, whatever the entry's state.
        this.data = new boolean[2];
    }

    public AdCallbackTabHandler(AppOpenAdManager manager, boolean shouldShowImmediately, Context appContext, AdCallback callback) {
        kind = 0;
        source = manager;
        // shouldShowImmediately lands in closed and is read by onAdLoaded; appContext and callback
        // are kept for the main-thread follow-up.
        closed = shouldShowImmediately;
        data = appContext;
        owner = callback;
    }


    public void abort() {
        switch (kind) {
            // Journal editor: completes the edit as a failure, without reading or setting closed.
            case 2:
                JournalDiskCache diskCache = (JournalDiskCache) owner;
                JournalDiskCache.completeEdit(diskCache, this, false);
                return;
            // Every other kind is treated as an LruDiskCache editor.
            default:
                LruDiskCache diskLruCache = (LruDiskCache) owner;
                synchronized (diskLruCache) {
                    if (!closed) {
                        // Only the entry's current editor discards the edit; an editor that was
                        // replaced just closes. A second abort throws.
                        if (Equality.areEqual(((LruDiskEntry) source).currentEditor, this)) {
                            diskLruCache.completeEdit(this, false);
                        }
                        closed = true;
                    }
                    else {
                        throw new IllegalStateException("Check failed.");
                    }
                }
                return;
        }
    }

    public TabLaunchIntent buildCustomTabIntent() {
        Intent intent = (Intent) source;
        // Adds an explicit null session binder when no session was attached, so the session extra
        // is always present.
        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
            Bundle extras = new Bundle();
            extras.putBinder("android.support.customtabs.extra.SESSION", null);
            intent.putExtras(extras);
        }
        // Both tab constructors set closed to true, so instant apps stay enabled unless the field
        // is changed first.
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", closed);
        ((ColorSchemeBuilder) data).getClass();
        Bundle colorBundle = new Bundle();
        intent.putExtras(colorBundle);
        intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
        // The first adjusted default locale becomes the Accept-Language header. For example,
        // locales fr-CA then en-US give "fr-CA". An empty list leaves language empty and adds no
        // header.
        LocaleList localeList = LocaleList.getAdjustedDefault();
        String language = "";
        if (localeList.size() > 0) {
            language = localeList.get(0).toLanguageTag();
        }
        boolean hasLanguage;
        if (TextUtils.isEmpty(language)) {
            hasLanguage = false;
        } else {
            hasLanguage = true;
        }
        if (hasLanguage) {
            String headerKey = "com.android.browser.headers";
            String headerKey2 = "Accept-Language";
            Bundle existingHeaders = intent.hasExtra(headerKey) ? intent.getBundleExtra(headerKey) : new Bundle();
            // A header the caller already supplied is kept.
            if (!existingHeaders.containsKey(headerKey2)) {
                existingHeaders.putString(headerKey2, language);
                intent.putExtra(headerKey, existingHeaders);
            }
        }
        // On API 34 and above, an ActivityOptions is created when owner holds none and is then
        // configured. Below 34, owner is left as it is.
        if (Build.VERSION.SDK_INT >= 34 && ((ActivityOptions) owner) == null) {
            owner = ActivityOptions.makeBasic();
        }
        if (34 <= Build.VERSION.SDK_INT) {
            OptionsApi34.configure((ActivityOptions) owner);
        }
        if (36 <= Build.VERSION.SDK_INT && ((ActivityOptions) owner) == null) {
            owner = ActivityOptions.makeBasic();
        }
        if (36 <= Build.VERSION.SDK_INT) {
            // Background interaction is allowed unless the intent carries the disable flag; for
            // example, the flag set to true gives allowBackground false.
            boolean allowBackground = !intent.getBooleanExtra("androidx.browser.customtabs.extra.DISABLE_BACKGROUND_INTERACTION", false);
            Object options = owner;
            OptionsApi36.setBackgroundInteraction((ActivityOptions) options, allowBackground);
        }
        // When there is no options object, the launch carries a null options bundle.
        Bundle optionsBundle = ((ActivityOptions) owner) != null ? ((ActivityOptions) owner).toBundle() : null;
        return new TabLaunchIntent(13, intent, false, optionsBundle);
    }

    public void commit() {
        LruDiskCache cache;
        cache = (LruDiskCache) owner;
        // Finishes an LruDiskCache edit as a success under the cache lock. A closed editor throws.
        // completeEdit runs only while this editor still owns the entry, but closed is set either
        // way.
        synchronized (cache) {
            if (closed) {
                throw new IllegalStateException("Check failed.");
            }
            if (Equality.areEqual(((LruDiskEntry) source).currentEditor, this)) {
                cache.completeEdit(this, true);
            }
            closed = true;
        }
    }

    public void detach() {
        LruDiskEntry source = (LruDiskEntry) this.source;
        // Does nothing unless this editor still owns the entry. With civilizedFileSystem, the edit
        // is completed as a failure at once; otherwise the entry is only flagged zombie.
        if (Equality.areEqual(source.currentEditor, this)) {
            LruDiskCache diskLruCache = (LruDiskCache) owner;
            if (diskLruCache.civilizedFileSystem) {
                diskLruCache.completeEdit(this, false);
            } else {
                source.zombie = true;
            }
        }
    }

    @Override
    public Object get() {
        // closed is a re-entrancy flag. It is set while RegistryInit.create runs, so a nested get
        // reaches Errors.illegalState. finally clears it, so a later call builds a new registry,
        // and the trace section is ended even when creation throws.
        if (!closed) {
            Tracing.beginSection("Glide registry");
            closed = true;
            try {
                return RegistryInit.create(
                        (com.bumptech.glide.Glide) source,
                        (List) data,
                        (AnnotationModule) owner);
            } finally {
                closed = false;
                Trace.endSection();
            }
        } else {
            Errors.illegalState("Recursive Registry initialization! In your AppGlideModule and LibraryGlideModules, Make sure you're using the provided Registry rather calling glide.getRegistry()!");
        }
        return null;
    }

    public void finishEdit(boolean z) {
        coil.disk.DiskLruCache cache = (coil.disk.DiskLruCache) owner;
        // Coil editor finish: when this editor still owns the entry, z is passed to the cache as
        // the outcome. closed is set either way, and a second call throws "editor is closed".
        synchronized (cache) {
            if (!this.closed) {
                if (Equality.areEqual(((DiskLruCacheEntry) source).currentEditor, this)) {
                    coil.disk.DiskLruCache.a(cache, this, z);
                }
                this.closed = true;
            } else {
                throw new IllegalStateException("editor is closed");
            }
        }
    }

    public CacheFile file(int i) {
        coil.disk.DiskLruCache cache = (coil.disk.DiskLruCache) owner;
        CacheFile file;
        // Under the cache lock, marks slot i as written and returns its dirty file. i must be 0 or
        // 1, because the flag array has two slots.
        synchronized (cache) {
            if (closed) {
                throw new IllegalStateException("editor is closed");
            }
            ((boolean[]) data)[i] = true;
            file = (CacheFile) ((DiskLruCacheEntry) source).dirtyFiles.get(i);
            CacheFileSystem fileSystem = cache.p;
            // make sure the file exists before handing it out
            if (!fileSystem.exists(file)) {
                // Opening and closing a sink creates the file empty.
                IoUtils.closeQuietly(fileSystem.sink(file));
            }
        }
        return file;
    }

    public File getTempFile() {
        File file;
        JournalDiskCache diskCache = (JournalDiskCache) owner;
        synchronized (diskCache) {
            JournalEntry onAdLoaded = (JournalEntry) source;
            // Only the entry's current editor may call this; any other caller gets
            // IllegalStateException. Only slot 0 is handled.
            if (onAdLoaded.currentEditor != this) {
                throw new IllegalStateException();
            }
            // Written flags exist only for entries that are not yet readable; for a readable
            // entry, data is null.
            if (!onAdLoaded.readable) {
                ((boolean[]) data)[0] = true;
            }
            // The dirty file is fetched first, then the cache directory is recreated, so the
            // caller can write the file even if the directory was deleted.
            file = onAdLoaded.getDirtyFile(0);
            ((JournalDiskCache) owner).directory.mkdirs();
        }
        return file;
    }

    public DataSink openReadable(int i) {
        LruDiskCache cache = (LruDiskCache) owner;
        // Returns a sink for writing slot i. A closed editor throws. An editor that no longer owns
        // the entry gets a DiscardingSink, so its writes go nowhere.
        synchronized (cache) {
            if (!closed) {
                if (Equality.areEqual(((LruDiskEntry) source).currentEditor, this)) {
                    // Slot flags exist only for entries that are not yet readable.
                    if (!((LruDiskEntry) source).readable) {
                        boolean[] written = (boolean[]) data;
                        written[i] = true;
                    }
                    CacheFile cacheFile = (CacheFile) ((LruDiskEntry) source).dirtyFiles.get(i);
                    DataSink sink;
                    try {
                        // the file system may throw this without declaring it
                        if (false) {
                            throw (FileNotFoundException) null;
                        }
                        sink = cache.fileSystem.sink(cacheFile);
                    } catch (FileNotFoundException ignored) {
                        // A missing file gives a discarding sink instead of an exception.
                        return new DiscardingSink();
                    }
                    return new GuardedSink(sink, new SwitchLambda2(7, cache, this));
                }
                return new DiscardingSink();
            }
            throw new IllegalStateException("Check failed.");
        }
    }

    // Reads the stored value once, then serves the cached copy.
    public String getStoredValue() {
        // A null result, meaning nothing is stored, is cached too, so later calls never go back to
        // preferences.
        if (!closed) {
            closed = true;
            PrefsStore store = (PrefsStore) owner;
            data = store.preferences().getString((String) source, null);
        }
        return (String) data;
    }

    public void setStoredValue(String str) {
        // Writes through apply and refreshes the cached copy at once. closed is left alone, so a
        // getStoredValue before any read reloads from preferences, and apply has already updated
        // them in memory.
        PrefsStore store = (PrefsStore) owner;
        SharedPreferences.Editor edit = store.preferences().edit();
        edit.putString((String) source, str);
        edit.apply();
        data = str;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        Log.i("APP_OPEN_AD_LOG", "app open failed: " + error.getMessage());
        AppOpenAdManager manager = (AppOpenAdManager) source;
        // The pending callback is taken and cleared on the manager before posting, so it is handed
        // off only once. The posted action gets this load's callback and the pending one, which
        // may be null.
        manager.isLoading = false;
        AdCallback pending = manager.pendingCallback;
        manager.pendingCallback = null;
        AdCallback callback = (AdCallback) owner;
        manager.runOnMainThread(new ActionFunction0(5, callback, pending));
        Log.d("APP_OPEN_AD_LOG", "onAdFailedToLoad: " + error.getMessage());
    }

    @Override
    public void onAdLoaded(Object obj) {
        AppOpenAd appOpenAd = (AppOpenAd) obj;
        Context context = (Context) data;
        Log.i("APP_OPEN_AD_LOG", "app open loaded: ");
        AppOpenAdManager manager = (AppOpenAdManager) source;
        // Stores the ad on the manager, along with the load time in milliseconds since the epoch.
        manager.appOpenAd = appOpenAd;
        manager.isLoading = false;
        manager.loadTime = new Date().getTime();
        // startNow is the shouldShowImmediately flag. Only when it is set is the app marked as in
        // the foreground and the pending callback consumed.
        boolean startNow = closed;
        if (startNow) {
            manager.isAppInForeground = true;
        }
        Log.d("APP_OPEN_AD_LOG", "onAdLoaded.");
        AdCallback pending = null;
        if (startNow) {
            pending = manager.pendingCallback;
        }
        if (pending != null) {
            manager.pendingCallback = null;
        }
        // Three cases. A consumed pending callback leads to AdRunnable. With no pending callback
        // but a pending show or startNow, the method returns, posting TaggedInvoker only when
        // startNow is set and no activity is found from context. Otherwise AdRunnable is posted
        // with pending null. For example, startNow false and isPendingShow false reach AdRunnable
        // with pending null.
        if (pending == null && (manager.isPendingShow || startNow)) {
            if (startNow && AppOpenAdManager.findActivity(context) == null) {
                manager.runOnMainThread(new TaggedInvoker(manager, 3));
            }
            return;
        }
        AdCallback callback = (AdCallback) owner;
        manager.runOnMainThread(new AdRunnable(manager, context, pending, callback, 3));
    }
}
