/*
 * Bundles many unrelated listener and callback roles into one class, where each method casts the
 * captured target to the type it needs and four of them (onServerSelected, construct, handle and
 * then(TaskHandle)) also branch on kind. Most methods forward straight to a static helper or to a
 * method of the target. A few hold real logic: a gzip-compressed JSON POST of a log batch, handing
 * keyboard-committed content to an edit text, saving and reporting a chosen server, and sending
 * changed window insets to observers. Both fields are final, so the target type and kind fixed at
 * construction decide which calls can succeed.
 */
package unnamed;

import android.content.ClipData;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.example.newvpnkinglets.Activities.MainActivity;
import com.example.newvpnkinglets.Activities.ServerActivity;
import com.example.newvpnkinglets.Activities.ServerSelectionOnboardActivity;
import com.example.newvpnkinglets.RemoteConfigFiles.RemoteConfigViewModel;
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.AnalyticsUtils;
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.Server;
import com.google.android.libraries.ads.mobile.sdk.h5.H5AdsWebViewClient;
import com.google.android.libraries.ads.mobile.sdk.h5.OnH5AdsEventListener;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener;
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;
import com.google.firebase.database.android.AndroidAppCheckTokenProvider;
import com.google.firebase.database.android.AndroidAuthTokenProvider;
import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.sessions.EventGDTLogger;
import com.google.firebase.sessions.SessionEvent;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;
import com.revenuecat.purchases.PurchasesFactory;
import com.revenuecat.purchases.common.remoteconfig.ConfigTopic;
import com.revenuecat.purchases.common.remoteconfig.RemoteConfigDiskCache;
import com.revenuecat.purchases.common.remoteconfig.RemoteConfigTopic;
import com.revenuecat.purchases.common.remoteconfig.RemoteConfigTopicStore;
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallActivity;
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallResult;
import com.unblock.fast.secure.vpn.proxy.R;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.reflect.Constructor;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Objects;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import kotlin.Pair;

// Shared callback implementation: `kind` selects the behaviour and `target` holds the captured object.
public final class DispatchingHandler
    implements Deferred.DeferredHandler, ViewActionCommand, TaskSuccessContinuation, ObjectConstructor,
               EventTransformer, WindowInsetsListener, InstanceProvider,
               ConsentInformation.OnConsentInfoUpdateFailureListener,
               OnH5AdsEventListener, ServerSelectionListener, ActivityResultCallback,
               RemoteConfigTopicStore, TaskSuccessListener, TaskFailureListener, TaskContinuation {
  /**
   * Fixed at construction; only the four switching methods read it, and each sends any unmatched
   * value to its default branch.
   */
  public final int kind;
  /**
   * Each method casts this to its own expected type, so a target of the wrong type fails with
   * ClassCastException only when that method runs.
   */
  public final Object target;

  /**
   * Takes the target first and the kind second, the reverse of the field order.
   */
  public DispatchingHandler(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  /**
   * Sends one POST and maps the outcome to a response. A 301, 302 or 307 yields the Location URL,
   * 200 yields the server's wait time and NID cookie, and any other code yields just the code.
   * Connect failures while writing become 500 and other write or encoding failures become 400,
   * without throwing.
   */
  public TransportHttpResponse performRequest(TransportHttpRequest request) throws IOException {
    CctBackend backend = (CctBackend) this.target;
    URL url = (URL) request.url;
    String tag = TransportLogging.getTag("CctTransportBackend");
    // Logs only when the tag is loggable at info level (4 is Log.INFO).
    if (Log.isLoggable(tag, 4)) {
      Log.i(tag, String.format("Making request to: %s", url));
    }

    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
    // The connect timeout is fixed at 30 seconds, while the read timeout comes from the captured
    // backend.
    connection.setConnectTimeout(30000);
    connection.setReadTimeout(backend.readTimeout);
    connection.setDoOutput(true);
    // Redirects are not followed here; they are returned to the caller with their Location URL in
    // the branch at the end.
    connection.setInstanceFollowRedirects(false);
    connection.setRequestMethod("POST");
    connection.setRequestProperty("User-Agent", "datatransport/5.0.0 android/");
    // Matches the gzip wrapping of the body below; Accept-Encoding allows a compressed reply,
    // which is detected when reading.
    connection.setRequestProperty("Content-Encoding", "gzip");
    connection.setRequestProperty("Content-Type", "application/json");
    connection.setRequestProperty("Accept-Encoding", "gzip");
    String cookie = (String) request.cookie;
    if (cookie != null) {
      // The stored value is sent as the NID cookie, e.g. "abc" becomes "NID=abc".
      connection.setRequestProperty("Cookie", "NID=".concat(cookie));
    }

    String apiKey = (String) request.apiKey;
    if (apiKey != null) {
      connection.setRequestProperty("X-Goog-Api-Key", apiKey);
    }

    // Resources close in reverse order, so the gzip stream is finished before the underlying
    // stream and before the response code is read.
    try (OutputStream outputStream = connection.getOutputStream();
         OutputStream stream = new GZIPOutputStream(outputStream)) {
      DataEncoder encoder = backend.dataEncoder;
      LogBatchRequest body = (LogBatchRequest) request.requestBody;
      encoder.encode(body, new BufferedWriter(new OutputStreamWriter(stream)));
    } catch (ConnectException | UnknownHostException e) {
      TransportLogging.error("CctTransportBackend", "Couldn't open connection, returning with 500", e);
      return new TransportHttpResponse(500, null, 0L, null);
    } catch (EncodingException | IOException e) {
      TransportLogging.error("CctTransportBackend", "Couldn't encode request, returning with 400", e);
      return new TransportHttpResponse(400, null, 0L, null);
    }

    // An I/O failure while reading the status is not caught and propagates as IOException.
    int responseCode = connection.getResponseCode();
    String statusTag = TransportLogging.getTag("CctTransportBackend");
    if (Log.isLoggable(statusTag, 4)) {
      Log.i(statusTag, String.format("Status Code: %d", responseCode));
    }

    TransportLogging.debug("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"));
    TransportLogging.debug("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"));
    // Any code other than these three redirects and 200, e.g. 404 or 503, returns just the code
    // with zero wait and no cookie.
    if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
      if (responseCode != 200) {
        return new TransportHttpResponse(responseCode, null, 0L, null);
      }

      // Decompresses only when the server declares gzip encoding; otherwise the raw stream is
      // parsed as JSON.
      try (InputStream inputStream = connection.getInputStream();
           InputStream stream = "gzip".equals(connection.getHeaderField("Content-Encoding"))
               ? new GZIPInputStream(inputStream)
               : inputStream) {
        // Only the wait time is taken from the JSON body.
        long nextRequestWaitMillis =
            TransportLogResponse.fromJson(new BufferedReader(new InputStreamReader(stream))).nextRequestWaitMillis;
        // Pick the NID value out of the Set-Cookie header, if present.
        String setCookie = connection.getHeaderField("Set-Cookie");
        String nid = null;
        if (setCookie != null) {
          // For "NID=xyz; path=/" the first part splits into "NID" and "xyz", so nid becomes
          // "xyz"; the limit of 2 keeps any '=' inside the value, and parts without '=' are
          // skipped.
          for (String part : setCookie.split(";")) {
            String[] pair = part.trim().split("=", 2);
            if (pair.length == 2 && pair[0].equals("NID")) {
              nid = pair[1];
              break;
            }
          }
        }

        // No redirect URL on success; nid stays null when no NID cookie was found.
        return new TransportHttpResponse(responseCode, null, nextRequestWaitMillis, nid);
      }
    }

    // Only 301, 302 and 307 reach here; the result carries zero wait time and no cookie.
    String location = connection.getHeaderField("Location");
    URL redirectUrl = new URL(location);
    return new TransportHttpResponse(responseCode, redirectUrl, 0L, null);
  }

  @Override
  public Object apply(Object sessionEvent) {
    // Passes the captured logger and the event to EventGDTLogger.a and returns its result
    // unchanged.
    return EventGDTLogger.a((EventGDTLogger) this.target, (SessionEvent) sessionEvent);
  }

  /**
   * Wraps content committed by an input method in a ClipData and passes it to the edit text's
   * receive-content call, returning true only when that call returns null.
   */
  public boolean onCommitContent(InputContentInfoWrapper inputContentInfoCompat, int flags, Bundle opts) {
    AppCompatEditText et = (AppCompatEditText) this.target;
    int sdkInt = Build.VERSION.SDK_INT;
    // Permission handling runs only on API 25 and up with the lowest flag bit set; a failed
    // permission request returns false before any content is passed on.
    if (sdkInt >= 25 && (flags & 1) != 0) {
      try {
        ((InputContentInfoImpl) inputContentInfoCompat.impl).requestPermission();
      } catch (Exception e) {
        Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
        return false;
      }

      Parcelable contentInfo = (Parcelable) ((InputContentInfoImpl) inputContentInfoCompat.impl).getInputContentInfo();
      // Copies the caller's bundle instead of modifying it, then adds the content info under a
      // fixed extras key.
      if (opts == null) {
        opts = new Bundle();
      } else {
        opts = new Bundle(opts);
      }

      opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", contentInfo);
    }

    InputContentInfoImpl impl = (InputContentInfoImpl) inputContentInfoCompat.impl;
    ClipData clip = new ClipData(impl.getDescription(), new ClipData.Item(impl.getContentUri()));
    ContentInfoBuilder builder;
    // API 31 and up use one builder, older versions a compat builder given the same clip and
    // source value 2, so both paths then receive the same link URI and extras.
    if (sdkInt >= 31) {
      KeyHasher api31Builder = new KeyHasher(clip, 2);
      builder = api31Builder;
    } else {
      ContentInfoBuilderCompat compatBuilder = new ContentInfoBuilderCompat();
      builder = compatBuilder;
      compatBuilder.clip = clip;
      compatBuilder.source = 2;
    }

    builder.setLinkUri(impl.getLinkUri());
    builder.setExtras(opts);
    return ViewCompatHelper.performReceiveContent(et, builder.build()) == null;
  }

  /**
   * Both branches build a new Server whose IP address and server content are run through
   * decodeValue, then save it and log two analytics events. Kind 24 also returns the server as the
   * activity result and finishes the activity; the onboarding branch only updates the icon and
   * saves.
   */
  public void onServerSelected(Server server) {
    switch (this.kind) {
       case 24:
          ServerActivity serverActivity = (ServerActivity) this.target;
          int ignoredServerField = ServerActivity.Companion;
          // requireNonNull turns a null decode result into a NullPointerException before anything
          // is saved.
          Server selectedServer = new Server(server.getCountryName(), server.getFlag(), Objects.requireNonNull(NumberUtilsKt.decodeValue(server.getIpAddress())), server.getCityName(), server.getType(), server.getProtocol(), Objects.requireNonNull(NumberUtilsKt.decodeValue(server.getServerContent())));
          ServerPreferences preferences = serverActivity.sharedPreference;
          // A null preference store ends this branch with an exception: if
          // throwUninitializedProperty returns, the throw null raises a NullPointerException.
          if (preferences != null) {
             preferences.saveServer(selectedServer);
             // The event name embeds the raw country name, e.g.
             // "ServerListScreenSelectedServerGermany", while the parameter event uses the decoded
             // IP from the new Server.
             AnalyticsUtils.logEvent("ServerListScreenSelectedServer" + server.getCountryName(), null);
             AnalyticsUtils.logEventWithParams("server_selected", kotlin.collections.a.V(new Pair[]{new Pair("server_id", selectedServer.getIpAddress()), new Pair("country", selectedServer.getCountryName())}));
             serverActivity.getBinding().selectedIcon.setImageResource(R.drawable.radiolanguage);
             Intent intent = new Intent();
             intent.putExtra("serverextra", selectedServer);
             // Result code -1 is Activity.RESULT_OK; the Server is attached under the
             // "serverextra" extra before finish.
             serverActivity.setResult(-1, intent);
             serverActivity.finish();
          } else {
             RuntimeChecks.throwUninitializedProperty("sharedPreference");
             throw null;
          }
          break;
       default:
          ServerSelectionOnboardActivity onboardActivity = (ServerSelectionOnboardActivity) this.target;
          ActivityToken ignoredOnboardField = ServerSelectionOnboardActivity.Companion;
          Server onboardServer = new Server(server.getCountryName(), server.getFlag(), Objects.requireNonNull(NumberUtilsKt.decodeValue(server.getIpAddress())), server.getCityName(), server.getType(), server.getProtocol(), Objects.requireNonNull(NumberUtilsKt.decodeValue(server.getServerContent())));
          // Unlike kind 24, the icon changes before the preference check, and the activity is
          // neither given a result nor finished.
          onboardActivity.getBinding().selectedIcon.setImageResource(R.drawable.radiolanguage);
          ServerPreferences servers = onboardActivity.sharedPreference;
          if (servers != null) {
             servers.saveServer(onboardServer);
             AnalyticsUtils.logEvent("ServerListScreenSelectedServer" + server.getCountryName(), null);
             AnalyticsUtils.logEventWithParams("server_selected", kotlin.collections.a.V(new Pair[]{new Pair("server_id", onboardServer.getIpAddress()), new Pair("country", onboardServer.getCountryName())}));
          } else {
             RuntimeChecks.throwUninitializedProperty("sharedPreference");
             throw null;
          }
    }

  }

  @Override
  public Object construct() {
    switch (this.kind) {
       case 5:
          return ConstructorConstructor.e((Constructor) this.target);
       default:
          return ConstructorConstructor.a((Class) this.target);
    }
  }

  /**
   * Reads the density at call time, e.g. 8 dp at density 2.5 gives 20 px.
   */
  public float dpToPx(float dp) {
    return ((DensityProvider) this.target).densitySource.getDensity() * dp;
  }

  @Override
  public Object get() {
    // Ignores target and kind and returns a new ProvidedInstance on every call.
    return new ProvidedInstance();
  }

  @Override
  public void handle(Provider provider) {
    // Kinds 0, 1 and 7 cast to their own proxy types; any other kind treats the target as a
    // CrashlyticsRemoteConfigListener.
    switch (this.kind) {
      case 0:
        AndroidAppCheckTokenProvider.b((AndroidAppCheckTokenProvider) this.target, provider);
        return;
      case 1:
        AndroidAuthTokenProvider.d((AndroidAuthTokenProvider) this.target, provider);
        return;
      case 7:
        CrashlyticsNativeComponentDeferredProxy.b((CrashlyticsNativeComponentDeferredProxy) this.target, provider);
        return;
      default:
        RemoteConfigDeferredProxy.a((CrashlyticsRemoteConfigListener) this.target, provider);
        return;
    }
  }

  @Override
  public boolean perform(View view) {
    BottomSheetDragHandleView dragHandle = (BottomSheetDragHandleView) this.target;
    int ignoredHandleField = BottomSheetDragHandleView.m;
    return dragHandle.b();
  }

  @Override
  public void onActivityResult(Object result) {
    PaywallActivity.f((PaywallActivity) this.target, (PaywallResult) result);
  }

  @Override
  public void onConsentInfoUpdateFailure(FormError error) {
    ((ConsentFailureHandler) this.target).handleError(error);
  }

  @Override
  public void onFailure(Exception exception) {
    RemoteConfigViewModel viewModel = (RemoteConfigViewModel) this.target;
    // The failure is only logged under the view model's tag; it is neither retried nor rethrown.
    Log.e(viewModel.logTag, "getRemoteConfigSplash: " + exception.getMessage(), exception);
  }

  @Override
  public void onH5AdsEvent(String event) {
    H5AdsWebViewClient.b((H5AdsWebViewClient) this.target, event);
  }

  @Override
  public void onSuccess(Object object) {
    SuccessCallback callback = (SuccessCallback) this.target;
    int ignoredMainField = MainActivity.Companion;
    // Passes the success value to the captured callback unchanged.
    callback.invoke(object);
  }

  @Override
  public WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper windowInsets) {
    // Merges two inset types into one value, once for visible insets and once ignoring visibility.
    // Observers are updated only when either merged value differs from the cached one, so repeated
    // identical dispatches do nothing.
    InsetsDispatcher dispatcher = (InsetsDispatcher) this.target;
    ArrayList observers = dispatcher.observers;
    WindowInsetsImpl impl = windowInsets.impl;
    InsetsValue insets = InsetsValue.combine(impl.getInsets(519), impl.getInsets(64));
    InsetsValue insetsIgnoringVisibility =
        InsetsValue.combine(impl.getInsetsIgnoringVisibility(519), impl.getInsetsIgnoringVisibility(64));
    if (!insets.equals(dispatcher.insets) || !insetsIgnoringVisibility.equals(dispatcher.insetsIgnoringVisibility)) {
      // The cache is updated before any observer is notified, so an observer reading the
      // dispatcher sees the new values.
      dispatcher.insets = insets;
      dispatcher.insetsIgnoringVisibility = insetsIgnoringVisibility;
      // Walking from last to first means an observer that removes itself during onInsetsChanged
      // does not shift the indices still to be visited.
      int index = observers.size() - 1;

      while (index >= 0) {
        InsetsObserver observer = (InsetsObserver) observers.get(index);
        observer.insets = insets;
        observer.insetsIgnoringVisibility = insetsIgnoringVisibility;
        observer.onInsetsChanged();
        --index;
      }
    }

    // The insets are returned unchanged, so they continue to propagate.
    return windowInsets;
  }

  @Override
  public TaskHandle then(Object response) {
    // Passes the captured fetch response and the fetched container to ConfigFetchHandler.b.
    return ConfigFetchHandler.b((ConfigFetchHandler.FetchResponse) this.target, (ConfigContainer) response);
  }

  @Override
  public Object then(TaskHandle task) {
    // Kind 8 captures a Runnable, 9 a continuation, 11 a pending config action, and any other kind
    // a SessionReportingCoordinator; each returns whatever its helper returns.
    switch (this.kind) {
       case 8:
          return CrashlyticsWorker.d((Runnable) this.target, task);
       case 9:
          return CrashlyticsWorker.e((TaskSuccessContinuation) this.target, task);
       case 11:
          return FirebaseRemoteConfig.e((PendingConfigAction) this.target, task);
       default:
          return SessionReportingCoordinator.c((SessionReportingCoordinator) this.target, task);
    }
  }

  @Override
  public ConfigTopic topic(RemoteConfigTopic topic) {
    // Resolves the topic through the captured disk cache.
    return PurchasesFactory.a((RemoteConfigDiskCache) this.target, topic);
  }
}
