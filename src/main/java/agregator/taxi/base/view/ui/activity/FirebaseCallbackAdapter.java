/*
 * Packs many unrelated callbacks into one class. Each instance stores a fixed mode at
 * construction, and the interface methods switch on it to pick a branch. A mode number means
 * different things in different methods: mode 10 delegates to DefaultUserAgentPublisher in create,
 * maps work specs in apply, and falls to the installer branch in extract. A mode without its own
 * case in a method takes that method's default branch, and a few methods give the same result for
 * every mode. Most branches cast their Object argument, so a wrong argument type throws
 * ClassCastException.
 */
package agregator.taxi.base.view.ui.activity;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;

import androidx.activity.result.ActivityResultCallback;
import androidx.arch.core.util.Function;
import androidx.core.util.Predicate;
import androidx.work.impl.model.WorkSpec;

import com.google.android.datatransport.Transformer;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Lazy;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.concurrent.UiExecutor;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.encoders.proto.ProtobufEncoder;
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;
import com.google.firebase.inappmessaging.internal.InstallationIdResult;
import com.google.firebase.inappmessaging.internal.Logging;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.installations.InstallationTokenResult;
import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.google.firebase.messaging.ProtoEncoderDoNotUse;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;
import com.google.firebase.perf.FirebasePerfRegistrar;
import com.google.firebase.platforminfo.DefaultUserAgentPublisher;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;
import com.google.internal.firebase.inappmessaging.v1.CampaignProto;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.CampaignImpression;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.CampaignImpressionList;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.completable.CompletableEmpty;
import io.reactivex.internal.operators.observable.ObservableFromIterable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ScheduledExecutorService;

import kotlin.collections.CollectionsKt;

/**
 * Single implementation of many callback interfaces; {@code mode} selects which behaviour
 * each callback performs.
 */
public final class FirebaseCallbackAdapter
        implements ActivityResultCallback, Predicate, Function,
        TextInputLayout.LengthCounter,
        LibraryVersionComponent.VersionExtractor,
        Transformer,
        io.reactivex.functions.Function,
        BiFunction,
        io.reactivex.functions.Predicate, Continuation, Consumer, ComponentFactory {
    
    /**
     * Set once by the creator and final, so one instance always takes the same branch of each
     * method.
     */
    public final int mode;
    
    public FirebaseCallbackAdapter(int mode) {
        this.mode = mode;
    }
    
    /**
     * The Task argument is never read. Mode 27 yields the Integer 403 and any other mode yields
     * -1, boxed as the continuation result.
     */
    @Override
    public Object then(Task task) {
        switch (mode) {
            case 27:
                Object reference = FcmBroadcastProcessor.c;
                return 403;
            default:
                Object defaultReference = FcmBroadcastProcessor.c;
                return -1;
        }
    }
    
    /**
     * Mode 22 and the default branch invert a Boolean, so a null argument fails on unboxing with
     * NullPointerException.
     */
    @Override
    public boolean test(Object obj) {
        boolean valid = true;
        switch (mode) {
            case 22:
                return !((Boolean)obj).booleanValue();
            // Passes only when both the installation id and the token string are non-empty.
            // TextUtils.isEmpty treats null as empty, so null strings also fail the test.
            case 24:
                InstallationIdResult installationIdResult = (InstallationIdResult)obj;
                if (TextUtils.isEmpty(installationIdResult.b()) ||
                        TextUtils.isEmpty(installationIdResult.c().a()))
                    valid = false;
                return valid;
            default:
                return !((Boolean)obj).booleanValue();
        }
    }
    
    @Override
    public void onActivityResult(Object obj) {
        switch (mode) {
            default:
                int i = BaseActivity.DEFAULT_RESULT_CODE;
        }
    }
    
    /**
     * Component factory: each mode from 0 to 15 selects one registrar or executor source, and any
     * other mode builds through FirebaseSessionsRegistrar.f.
     */
    @Override
    public Object create(ComponentContainer componentContainer) {
        switch (mode) {
            case 0:
                return AbtRegistrar.a(componentContainer);
            // Modes 1 to 3 take an executor from a Lazy holder, which supplies the instance when
            // get() is called.
            case 1:
                Lazy<ScheduledExecutorService> lazy = ExecutorsRegistrar.a;
                return (ScheduledExecutorService)lazy.get();
            case 2:
                return (ScheduledExecutorService)ExecutorsRegistrar.c.get();
            case 3:
                return (ScheduledExecutorService)ExecutorsRegistrar.b.get();
            // Returns the shared UiExecutor singleton rather than an executor from a Lazy holder.
            case 4:
                Lazy<ScheduledExecutorService> lazyExecutor = ExecutorsRegistrar.a;
                return UiExecutor.INSTANCE;
            case 5:
                return TransportRegistrar.b(componentContainer);
            case 6:
                return TransportRegistrar.c(componentContainer);
            case 7:
                return TransportRegistrar.a(componentContainer);
            case 8:
                return FirebaseInstallationsRegistrar.a(componentContainer);
            case 9:
                return FirebasePerfRegistrar.a(componentContainer);
            case 10:
                return DefaultUserAgentPublisher.b(componentContainer);
            case 11:
                return FirebaseSessionsRegistrar.d(componentContainer);
            case 12:
                return FirebaseSessionsRegistrar.a(componentContainer);
            case 13:
                return FirebaseSessionsRegistrar.e(componentContainer);
            case 14:
                return FirebaseSessionsRegistrar.b(componentContainer);
            case 15:
                return FirebaseSessionsRegistrar.c(componentContainer);
            default:
                return FirebaseSessionsRegistrar.f(componentContainer);
        }
    }
    
    /**
     * The casts happen before the switch, so every mode pairs an id String and an
     * InstallationTokenResult into one InstallationIdResult. Other argument types throw
     * ClassCastException.
     */
    @Override
    public Object apply(Object obj, Object obj2) {
        String installationId = (String)obj;
        InstallationTokenResult installationTokenResult =
                (InstallationTokenResult)obj2;
        switch (mode) {
            default:
                return InstallationIdResult.a(installationId, installationTokenResult);
        }
    }
    
    @Override
    public Object apply(Object obj) {
        String tag;
        switch (mode) {
            // Maps each WorkInfoPojo to its a() value, keeping list order. A null list stays null
            // instead of becoming empty, and the new list's capacity comes from CollectionsKt.k.
            case 10:
                List<WorkSpec.WorkInfoPojo> list = (List<WorkSpec.WorkInfoPojo>)obj;
                tag = WorkSpec.u;
                if (list == null) {
                    list = null;
                } else {
                    ArrayList arrayList = new ArrayList(CollectionsKt.k(list));
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        arrayList.add(((WorkSpec.WorkInfoPojo)it.next()).a());
                    }
                    list = arrayList;
                }
                return list;
            // Serialises the report to JSON and encodes it as UTF-8 bytes, so the caller receives
            // a byte payload rather than the report object.
            case 16:
                CrashlyticsReport crashlyticsReport = (CrashlyticsReport)obj;
                DataTransportCrashlyticsReportSender.c.getClass();
                String json = CrashlyticsReportJsonTransform.a.b(crashlyticsReport);
                Charset forName = Charset.forName("UTF-8");
                byte[] bytes = json.getBytes(forName);
                return bytes;
            case 17:
                CampaignImpressionList campaignImpressionList = (CampaignImpressionList)obj;
                return campaignImpressionList.L();
            // Rejects a null list with NullPointerException before wrapping it in an Observable
            // that emits each element in list order.
            case 18:
                List sources = (List)obj;
                int objectHelperValue = ObjectHelper.a;
                if (sources == null) {
                    throw new NullPointerException("source is null");
                }
                return new ObservableFromIterable(sources);
            case 19:
                CampaignImpression campaignImpression = (CampaignImpression)obj;
                return campaignImpression.M();
            case 20:
                CampaignProto.ThickContent thickContent = (CampaignProto.ThickContent)obj;
                return InAppMessageStreamManager.a(thickContent);
            // Every error maps to the same empty Completable, so the stream completes instead of
            // failing.
            case 23:
                Throwable error = (Throwable)obj;
                return CompletableEmpty.d;
            // Identity mapping: the byte array is returned unchanged.
            case 26:
                byte[] payload = (byte[])obj;
                return payload;
            // Protobuf-encodes the event into an in-memory stream. The getClass calls throw
            // NullPointerException early if the event or the encoder is null. An IOException is
            // dropped, and whatever bytes were written by then are returned, possibly none.
            default:
                MessagingClientEventExtension messagingClientEventExtension = (MessagingClientEventExtension)obj;
                messagingClientEventExtension.getClass();
                ProtobufEncoder protobufEncoder = ProtoEncoderDoNotUse.a;
                protobufEncoder.getClass();
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                try {
                    protobufEncoder.a(messagingClientEventExtension, byteArrayOutputStream);
                } catch (IOException e) {
                }
                return byteArrayOutputStream.toByteArray();
        }
    }
    
    /**
     * Only logs: each mode writes one fixed message, and some modes append the argument or its
     * message.
     */
    @Override
    public void accept(Object obj) {
        switch (mode) {
            case 3:
                FetchEligibleCampaignsResponse response =
                        (FetchEligibleCampaignsResponse)obj;
                Logging.a("Fetched from cache");
                return;
            // Both error modes log under the FIAM.Headless tag and do not log the Throwable
            // itself.
            case 1:
                Throwable rateLimiterError = (Throwable)obj;
                Log.e("FIAM.Headless", "Rate limiter client write failure");
                return;
            case 0:
                Throwable impressionWriteError = (Throwable)obj;
                Log.e("FIAM.Headless", "Impression store write failure");
                return;
            case 2:
                String eventName = (String)obj;
                Logging.a("Event Triggered: " + eventName);
                return;
            // getMessage() may return null, in which case StringBuilder appends the text null.
            case 4:
                StringBuilder cacheReadMessage =
                        new StringBuilder("Cache read error: ");
                Throwable cacheReadError = (Throwable)obj;
                cacheReadMessage.append(cacheReadError.getMessage());
                Logging.c(cacheReadMessage.toString());
                return;
            case 5:
                StringBuilder impressionsReadMessage =
                        new StringBuilder("Impressions store read fail: ");
                Throwable impressionsReadError = (Throwable)obj;
                impressionsReadMessage.append(impressionsReadError.getMessage());
                Logging.c(impressionsReadMessage.toString());
                return;
            case 6:
                Boolean rateLimited = (Boolean)obj;
                Logging.b("App foreground rate limited ? : " + rateLimited);
                return;
            case 7:
                StringBuilder cacheWriteMessage =
                        new StringBuilder("Cache write error: ");
                Throwable cacheWriteError = (Throwable)obj;
                cacheWriteMessage.append(cacheWriteError.getMessage());
                Logging.c(cacheWriteMessage.toString());
                return;
            // Locale.US keeps the count in ASCII digits whatever the device locale. With 3
            // messages the line reads Successfully fetched 3 messages from backend.
            case 8:
                FetchEligibleCampaignsResponse fetchedResponse =
                        (FetchEligibleCampaignsResponse)obj;
                Locale locale = Locale.US;
                List messages = fetchedResponse.N();
                Logging.b(String.format(locale, "Successfully fetched %d messages from backend",
                        new Object[]{Integer.valueOf(messages.size())}));
                return;
            case 9:
                StringBuilder serviceFetchMessage =
                        new StringBuilder("Service fetch error: ");
                Throwable serviceFetchError = (Throwable)obj;
                serviceFetchMessage.append(serviceFetchError.getMessage());
                Logging.c(serviceFetchMessage.toString());
                return;
            default:
                StringBuilder impressionReadMessage =
                        new StringBuilder("Impression store read fail: ");
                Throwable impressionReadError = (Throwable)obj;
                impressionReadMessage.append(impressionReadError.getMessage());
                Logging.c(impressionReadMessage.toString());
                return;
        }
    }
    
    /**
     * Same for every mode: the count is the text length, and a null Editable counts as 0.
     */
    @Override
    public int countLength(Editable editable) {
        
        int[][] stateSets = TextInputLayout.M0;
        if (editable != null) {
            return editable.length();
        }
        return 0;
    }
    
    /**
     * Version extractor: every branch returns a string, with an empty string rather than null
     * standing for no value.
     */
    @Override
    public String extract(Context context) {
        String str;
        switch (mode) {
            case 12:
                
                ApplicationInfo applicationInfo = context.getApplicationInfo();
                if (applicationInfo != null) {
                    return String.valueOf(applicationInfo.targetSdkVersion);
                }
                return "";
            // minSdkVersion is read only when SDK_INT is 24 or higher; on older devices the result
            // is an empty string.
            case 13:
                
                ApplicationInfo applicationInfo2 = context.getApplicationInfo();
                if (applicationInfo2 != null && Build.VERSION.SDK_INT >= 24) {
                    return String.valueOf(applicationInfo2.minSdkVersion);
                }
                return "";
            // Form factors are tested in a fixed order, so a device reporting both watch and
            // automotive features yields watch. Embedded is checked only from SDK 26.
            case 14:
                
                int sdkInt = Build.VERSION.SDK_INT;
                PackageManager packageManager = context.getPackageManager();
                if (packageManager.hasSystemFeature("android.hardware.type.television")) {
                    str = "tv";
                } else if (packageManager.hasSystemFeature("android.hardware.type.watch")) {
                    str = "watch";
                } else if (packageManager.hasSystemFeature("android.hardware.type.automotive")) {
                    str = "auto";
                } else if (sdkInt < 26 || !packageManager.hasSystemFeature("android.hardware.type.embedded")) {
                    str = "";
                } else {
                    str = "embedded";
                }
                return str;
            // The installer package name is passed through FirebaseCommonRegistrar.a. A null
            // installer name gives an empty string.
            default:
                String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                if (installerPackageName != null) {
                    return FirebaseCommonRegistrar.a(installerPackageName);
                }
                return "";
        }
    }
    
}
