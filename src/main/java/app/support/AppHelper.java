/*
 * Gathers static helpers and a stateless class that serves as several single-method callbacks. The
 * callbacks are an OkHttp DNS lookup, a Gson constructor returning a TreeSet, a Tink serializer
 * for AES-GCM parameters, a Tink constructor for a chunked AES-CMAC primitive, and a consent-form
 * failure logger. The static helpers cover list building, Kotlin coroutine creation and
 * interception, Room flows and queries, lifecycle scopes, HTML parsing, Dagger service injection
 * and argument checks. The static fields hold shared mutable state; of these, only depth is
 * changed here, by decrementDepth.
 */
package app.support;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.WithHint;
import androidx.lifecycle.CloseableCoroutineScope;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import com.google.android.material.shape.ShapePath;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.google.crypto.tink.Key;
import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.aead.AesGcmParameters;
import com.google.crypto.tink.internal.ParametersSerializer;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.ProtoParametersSerialization;
import com.google.crypto.tink.mac.AesCmacKey;
import com.google.crypto.tink.mac.internal.ChunkedAesCmacImpl;
import com.google.crypto.tink.proto.AesGcmKeyFormat;
import com.google.crypto.tink.proto.KeyTemplate;
import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.gson.internal.ObjectConstructor;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;
import dagger.internal.Preconditions;

import app.coroutines.ContextCoroutineKt;
import app.coroutines.UninterceptedCoroutineKt;

import kotlin.collections.ArraysKt;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.flow.Flow;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.TreeSet;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Dns;

import text.HtmlImageGetter;
import text.LegacyImageGetter;

public class AppHelper implements ObjectConstructor, Dns, ParametersSerializer.ParametersSerializationFunction,
        PrimitiveConstructor.PrimitiveConstructionFunction, UserMessagingPlatform.OnConsentFormLoadFailureListener {

    public static int depth = 0;

    public static int retryLimit = 2;

    public static Constructor cachedConstructor;
    public static Method cachedMethod;
    public static Method otherCachedMethod;

    /**
     * Seven separate instances of a class with no instance fields, so they all behave alike.
     */
    public static final AppHelper fallbackInstance = new AppHelper();
    public static final AppHelper defaultInstance = new AppHelper();
    public static final AppHelper sharedInstance = new AppHelper();
    public static final AppHelper commonInstance = new AppHelper();
    public static final AppHelper globalInstance = new AppHelper();
    public static final AppHelper mainInstance = new AppHelper();
    public static final AppHelper baseInstance = new AppHelper();

    // Copies the hint of an enclosing view that provides one into the editor info.
    public static void setHintFromParent(View view, EditorInfo info, InputConnection connection) {
        // Runs only when an input connection exists and no hint is set yet, so an existing hint is
        // never overwritten. The walk stops at the first ancestor implementing WithHint, or when a
        // parent is no longer a View.
        if (connection != null && info.hintText == null) {
            for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
                if (parent instanceof WithHint) {
                    info.hintText = ((WithHint) parent).getHint();
                    return;
                }
            }
            return;
        }
    }

    public static List normalizeList(final List toList) {

        // Size 0 gives the shared empty list and size 1 a new immutable singleton; larger inputs
        // come back as the same list object. For example, [a] becomes a one-element list that
        // rejects add.
        final int size = toList.size();
        if (size == 0) {
            return EmptyList.INSTANCE;
        } else {
            if (size == 1) {
                return singletonListOf(toList.get(0));
            }
            return toList;
        }
    }

    // Adds an empty animator spanning the longest child so the set lasts as long as all of them.
    public static void playAnimationsTogether(final AnimatorSet animatorSet, final ArrayList playTogetherList) {
        // Example: children with delay 100 and duration 300, and with delay 0 and duration 250,
        // give max(400, 250) = 400 ms for the placeholder.
        long totalDuration = 0;
        for (int i = 0, size = playTogetherList.size(); i < size; i++) {
            final Animator animator = (Animator) playTogetherList.get(i);
            totalDuration = Math.max(totalDuration, animator.getStartDelay() + animator.getDuration());
        }

        // The placeholder animates nothing visible. It is inserted at index 0, so the caller's
        // list is modified and grows by one.
        final ValueAnimator placeholder = ValueAnimator.ofInt(0, 0);
        placeholder.setDuration(totalDuration);
        playTogetherList.add(0, placeholder);
        animatorSet.playTogether(playTogetherList);
    }

    // Returns the new value alone, or collects both values into a list.
    public static Object appendOrWrap(Object objCurrent, Object objAppend) {

        // A null current value means nothing is held yet, so the new value stands alone. An
        // ArrayList is extended in place, and any other value becomes the first element of a new
        // list. For example, appendOrWrap("a", "b") gives [a, b], and appending "c" to that gives
        // [a, b, c].
        if (objCurrent == null) {
            return objAppend;
        }
        if (objCurrent instanceof ArrayList) {
            ((ArrayList<Object>) objCurrent).add(objAppend);
            return objCurrent;
        }
        final List<Object> list = new ArrayList<>(4);
        list.add(objCurrent);
        list.add(objAppend);
        return list;
    }

    public static void rethrowFatal(final Throwable e) {

        // Only VM errors, ThreadDeath and linkage errors are rethrown; any other throwable returns
        // normally and is left to the caller.
        if (e instanceof VirtualMachineError)
            throw (VirtualMachineError) e;

        else if (e instanceof ThreadDeath)
            throw (ThreadDeath) e;
        else if (e instanceof LinkageError)
            throw (LinkageError) e;
    }

    public static String stripWwwFromHost(final String str) {

        final String host = Uri.parse(str).getHost();
        if (host == null)
            return str;

        String str2;
        if (host.regionMatches(true, 0, "www.", 0, 4)) {
            str2 = host;
        } else {
            str2 = null;
        }

        return (str2 != null) ? str2.substring(4) : host;
    }

    public static Object getTypedBundleValue(Bundle bundle, String key, Class<?> type, Object defaultValue) {

        // A missing key and a stored null both give the default. isAssignableFrom accepts
        // subclasses, so asking for Number returns a stored Long. A value of any other class
        // throws, with the key and both type names in the message.
        Object value = bundle.get(key);
        if (value == null) {
            return defaultValue;
        }
        if (type.isAssignableFrom(value.getClass())) {
            return value;
        }
        throw new IllegalStateException(String.format(
                "Invalid conditional user property field type. '%s' expected [%s] but was [%s]",
                key, type.getCanonicalName(), value.getClass().getCanonicalName()));
    }

    public static void putBundleValue(final Bundle bundle, final Object value) {

        // The value is always stored under the key "value". Double and Long keep their type, and
        // anything else is stored as its toString, so Integer 5 becomes the string "5". A null
        // value throws at toString.
        if (value instanceof Double)
            bundle.putDouble("value", (Double) value);

        else if (value instanceof Long)
            bundle.putLong("value", (long) value);
        else
            bundle.putString("value", value.toString());

    }

    public static List createList(final int i) {
        // Zero gives an immutable empty list that rejects add. A positive i gives a mutable, still
        // empty list with that initial capacity, and a negative i throws from the ArrayList
        // constructor.
        if (i == 0) {
            return Collections.emptyList();
        }
        return new ArrayList<>(i);
    }

    public static Continuation createCoroutine(final Object receiver, final Continuation completion, final Function2 block) {

        Continuation result;
        // Suspend lambdas that extend BaseContinuationImpl build their own continuation through
        // create. Other blocks are wrapped: directly when the completion's context is empty, and
        // bound to that context otherwise.
        if (block instanceof BaseContinuationImpl) {
            result = ((BaseContinuationImpl) block).create(receiver, completion);
        } else {
            final CoroutineContext context = completion.getContext();
            result = context == EmptyCoroutineContext.INSTANCE
                    ? UninterceptedCoroutineKt.createUninterceptedCoroutine(block, receiver, completion)
                    : ContextCoroutineKt.createCoroutineInContext(context, block, receiver, completion);
        }
        return result;
    }

    public static Flow createFlow(RoomDatabase db, String[] tableNames, Callable callable) {
        // The false is Room's inTransaction flag, so each query runs outside a transaction. Room
        // re-runs the callable when any listed table changes.
        return CoroutinesRoom.createFlow(db, false, tableNames, callable);
    }

    public static void decrementDepth() {
        // The value never goes below zero; for example, 2 becomes 1, then 0, then stays 0.
        int current = depth;
        if (current > 0) {
            current--;
            depth = current;
        }
    }

    // Runs the callable directly inside an open transaction, otherwise on the query context with cancellation support.
    public static Object executeWithCancellation(RoomDatabase db, CancellationSignal cancellationSignal, Callable callable,
            Continuation continuation) {

        try {
            Object obj;
            // Inside an open transaction, the callable runs directly on the calling thread and
            // joins that transaction. Otherwise Room runs it on its query context, honouring the
            // cancellation signal.
            if (db.isOpen() && db.getOpenHelper().getWritableDatabase().inTransaction()) {
                obj = callable.call();
            } else {
                obj = CoroutinesRoom.execute(db, false, cancellationSignal, callable, continuation);
            }

            return obj;
        } catch (Throwable th2) {
            // rethrowUnchecked throws the original throwable unwrapped, checked ones included.
            // This throw is never reached; it only lets the method end without a return value.
            throw rethrowUnchecked(th2);
        }
    }

    public static LifecycleCoroutineScopeImpl getLifecycleScope(LifecycleOwner owner) {
        Lifecycle lifecycle = owner.getLifecycle();
        LifecycleCoroutineScopeImpl impl;
        int stored;
        do {
            // The scope is kept in the lifecycle's atomic reference, so one scope is shared per
            // lifecycle. A new scope pairs a supervisor job with the main immediate dispatcher.
            impl = (LifecycleCoroutineScopeImpl) lifecycle.getInternalScopeRef().get();
            if (impl != null) {
                return impl;
            }
            stored = 1;
            CompletableJob job = SupervisorKt.SupervisorJob(null);
            CoroutineContext context = job.plus(Dispatchers.getMain().getImmediate());
            impl = new LifecycleCoroutineScopeImpl(lifecycle, context);
            AtomicReference<Object> scopeRef = lifecycle.getInternalScopeRef();
            // If another thread stores a scope first, stored drops to 0 and the outer loop rereads
            // and returns that scope; the losing scope is dropped without register. A failed
            // compareAndSet that still reads null is retried.
            while (!scopeRef.compareAndSet(null, impl)) {
                if (scopeRef.get() != null) {
                    stored = 0;
                    break;
                }
            }
        } while (stored == 0);
        // Only the thread whose scope was stored reaches register.
        impl.register();
        return impl;
    }

    public static CoroutineScope getViewModelJob(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    public static Spanned fromHtml(Context context, String s) {
        // On API 24 and above Html.fromHtml in legacy mode with an HtmlImageGetter; below that,
        // Html.fromHtml with a LegacyImageGetter. No tag handler on either path.
        if (Build.VERSION.SDK_INT >= 24) {
            Spanned spanned = Html.fromHtml(s, Html.FROM_HTML_MODE_LEGACY, new HtmlImageGetter(context), null);
            return spanned;
        }
        Spanned spanned = Html.fromHtml(s, new LegacyImageGetter(context), null);
        return spanned;
    }

    public static void injectService(Service service) {
        if (service == null) {
            throw new NullPointerException("service");
        }
        Application application = service.getApplication();
        // The Application must implement HasAndroidInjector; otherwise the error names both classes.
        if (!(application instanceof HasAndroidInjector)) {
            throw new RuntimeException(String.format("%s does not implement %s",
                    application.getClass().getCanonicalName(), HasAndroidInjector.class.getCanonicalName()));
        }
        HasAndroidInjector hasInjector = (HasAndroidInjector) application;
        AndroidInjector injector = hasInjector.androidInjector();
        // A null injector throws, with the application's class filled into the message.
        Preconditions.checkNotNull(injector, "%s.androidInjector() returned null", hasInjector.getClass());
        injector.inject(service);
    }

    // Returns the continuation wrapped by the context's interceptor, caching it on the continuation.
    public static Continuation intercepted(Continuation continuation) {

        ContinuationImpl impl;
        if (continuation instanceof ContinuationImpl) {
            impl = (ContinuationImpl) continuation;
        } else {
            impl = null;
        }
        // A continuation that is not a ContinuationImpl is returned as it is.
        if (impl != null) {
            continuation = impl.intercepted();
        }
        return continuation;
    }

    @Override
    public List lookup(String hostname) {
        try {
            try {
                // Zero addresses give the shared empty list and one address gives a singleton.
                // More addresses give a mutable copy of the array.
                InetAddress[] allByName = InetAddress.getAllByName(hostname);
                int length = allByName.length;
                return length != 0 ? length != 1 ? new ArrayList<>(ArraysKt.asList(allByName))
                        : singletonListOf(allByName[0])
                        : EmptyList.INSTANCE;
            } catch (NullPointerException e1) {
                // A NullPointerException from the resolver becomes an UnknownHostException
                // carrying it as the cause. An UnknownHostException from getAllByName passes
                // through unchanged.
                Throwable e3 = new UnknownHostException("Broken system behaviour for dns lookup of "
                        + hostname);
                e3.initCause(e1);
                throw e3;
            }
        } catch (Throwable th2) {
            throw rethrowUnchecked(th2);
        }
    }

    @Override
    public void onConsentFormLoadFailure(final FormError formError) {
        // Only the numeric error code is logged.
        Log.e("UserMessagingPlatform", "Failed to load and cache a form, error=".concat(String.valueOf(formError.getErrorCode())));
    }

    @Override
    public ProtoParametersSerialization serializeParameters(Parameters parameters) throws GeneralSecurityException {
        // The cast is unchecked, so any other parameter type throws ClassCastException. The
        // template carries the AES-GCM type URL and the key size. Variants map TINK to TINK,
        // CRUNCHY to CRUNCHY and NO_PREFIX to RAW; any other variant throws
        // GeneralSecurityException.
        AesGcmParameters params = (AesGcmParameters) parameters;
        KeyTemplate.Builder builder = KeyTemplate.newBuilder();
        builder.setTypeUrl("type.googleapis.com/google.crypto.tink.AesGcmKey");
        AesGcmKeyFormat.Builder formatBuilder = AesGcmKeyFormat.newBuilder();
        formatBuilder.setKeySize(params.getKeySizeBytes());
        builder.setValue(((AesGcmKeyFormat) formatBuilder.build()).toByteString());
        AesGcmParameters.Variant variant = params.getVariant();
        OutputPrefixType prefixType;
        if (AesGcmParameters.Variant.TINK.equals(variant)) {
            prefixType = OutputPrefixType.TINK;
        } else if (AesGcmParameters.Variant.CRUNCHY.equals(variant)) {
            prefixType = OutputPrefixType.CRUNCHY;
        } else {
            if (!AesGcmParameters.Variant.NO_PREFIX.equals(variant)) {
                throw new GeneralSecurityException("Unable to serialize variant: ".concat(String.valueOf(variant)));
            }
            prefixType = OutputPrefixType.RAW;
        }
        builder.setOutputPrefixType(prefixType);
        return ProtoParametersSerialization.create(builder.build());
    }

    public static ArrayList arrayListOf(Object... elements) {
        // Always returns a new mutable list holding a copy of the elements, so later changes to
        // the array or the list do not affect the other.
        return elements.length == 0 ? new ArrayList<>() : new ArrayList<>(ArraysKt.asList(elements));
    }

    public static void probeSuspended(Continuation frame) {
    }

    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    public static void requireProvided(Object o) {
        if (o == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }

    public static void requireProvidedValue(Object o) {
        if (o == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }

    /**
     * Bytes are signed, so -65 is 0xBF, the highest UTF-8 continuation byte (10xxxxxx). The result
     * is true for 0x00–0x7F and 0xC0–0xFF, and false for 0x80–0xBF.
     */
    public static boolean isNotUtf8Continuation(final byte b) {
        return b > (byte) -65;
    }

    public static void checkArgument(boolean condition, String message) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * Zero passes, and the exception carries no message.
     */
    public static void checkNonNegative(int value) {
        if (value < 0) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkNotNull(Object o, String message) {
        if (o == null) {
            throw new NullPointerException(message);
        }
    }

    public static int getLastIndex(List list) {
        // An empty list gives -1.
        return list.size() - 1;
    }

    public static List singletonListOf(Object element) {
        List list = Collections.singletonList(element);
        return list;
    }

    public static List listOf(Object... elements) {
        // A non-empty result is a fixed-size view of the array, so writes to the array show
        // through and add throws.
        return elements.length > 0 ? ArraysKt.asList(elements) : EmptyList.INSTANCE;
    }

    @Override
    public Object constructPrimitive(Key key) throws GeneralSecurityException {
        // Any key other than an AesCmacKey fails the cast with ClassCastException.
        return new ChunkedAesCmacImpl((AesCmacKey) key);
    }

    @Override
    public Object construct() {
        // Each call gives a new empty TreeSet, ordered by natural ordering unless a comparator is
        // added elsewhere.
        return new TreeSet<>();
    }

    public void drawPath(float start, float end, ShapePath path) {
        throw null;
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(final Throwable th2) throws T {
        // T is inferred as RuntimeException at each call, so callers need no throws clause. The
        // cast is erased and never fails, so a checked exception still propagates as itself.
        throw (T) th2;
    }
}
