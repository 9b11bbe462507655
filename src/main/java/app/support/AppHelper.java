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
import androidx.lifecycle.r_2;

import com.google.android.gms.ads.internal.client.zzdq;
import com.google.gson.internal.ObjectConstructor;

import dagger.android.DispatchingAndroidInjector;

import ads.Action;
import ads.AesGcmKeyFormat;
import ads.AesGcmParams;
import ads.AesGcmSerialization;
import ads.AesGcmVariant;
import ads.ByteSequence;
import ads.CipherPrimitive;
import ads.ClientSource;
import ads.EventConsumer;
import ads.Key;
import ads.KeyTemplate;
import ads.KeyTemplateBuilder;
import ads.MessageBuilder;
import ads.ObjectVisitor;
import ads.OutputTarget;
import ads.Parameters;
import ads.ParametersSerialization;
import ads.ParametersSerializer;
import ads.PrefixType;
import ads.PrimitiveConstructor;
import ads.ProtoMessage;
import ads.Releasable;
import ads.RequestCallback;
import ads.SymmetricKey;

import app.coroutines.ContextCoroutine;
import app.coroutines.UninterceptedCoroutine;

import callbacks.ContinuationCallback;

import checks.NullChecks;

import collections.ArrayCollection;
import collections.ArrayUtils;
import collections.EmptyItemList;

import concurrency.Builders;
import concurrency.CancellableTask;
import concurrency.ContextUtils;
import concurrency.DispatcherHolder;
import concurrency.LaunchedCoroutine;
import concurrency.LazyCoroutine;
import concurrency.RootJob;
import concurrency.Scope;

import consent.FormError;
import consent.FormLoadFailureListener;

import continuations.BaseContinuation;
import continuations.InterceptableContinuation;

import coroutines.Continuation2;
import coroutines.CoroutineContext;
import coroutines.EmptyContext;
import coroutines.Interceptor;

import dispatch.MainLoader;
import dispatch.Segment;

import flags.FlagDefaults;
import flags.FlagSupplier;

import flow.BlockFlow;

import formats.FormatKind;

import functions.TwoArgFunction;

import html.HtmlHelper;

import injection.HasInjector;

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

import kotlin.NoWhenBranchMatchedException;

import measurement.FlagRegistry;
import measurement.FlagValues;
import measurement.FlagValuesSupplier;

import net.HostResolver;

import pools.ObjectPool;

import room.CancelHandler;
import room.Database;
import room.QueryFlowBlock;
import room.TransactionBlock;
import room.TransactionElement;

import scheduling.Scheduler;

import shape.PathData;

import text.HtmlImageGetter;
import text.LegacyImageGetter;

import util.CoroutineUtils;
import util.StateRegistry;

public class AppHelper implements ObjectConstructor, HostResolver, EventConsumer, ObjectVisitor, ParametersSerializer,
        PrimitiveConstructor, ClientSource, FormLoadFailureListener, FlagSupplier {

    /**
     * Static and unsynchronised, so updates from several threads can be lost. decrementDepth never
     * takes it below 0.
     */
    public static int depth = 0;

    public static int retryLimit = 2;

    public static Constructor cachedConstructor;
    public static Method cachedMethod;
    public static Method otherCachedMethod;

    public static final ObjectPool pool = new ObjectPool(4);
    public static final StateRegistry stateRegistry = new StateRegistry();
    public static final Action zeroAction = new Action(0);
    public static final RequestCallback callback = new RequestCallback(0);
    public static final AppHelper fallbackInstance = new AppHelper();
    public static final Action twoAction = new Action(2);
    public static final Action fiveAction = new Action(5);
    public static final Action sixAction = new Action(6);
    public static final Action sevenAction = new Action(7);
    public static final AppHelper defaultInstance = new AppHelper();
    public static final AppHelper sharedInstance = new AppHelper();
    public static final AppHelper commonInstance = new AppHelper();
    public static final AppHelper globalInstance = new AppHelper();
    public static final AppHelper mainInstance = new AppHelper();
    public static final FlagValues flagValues = new FlagValues();
    public static final FlagValuesSupplier flagValuesSupplier = new FlagValuesSupplier();
    public static final AppHelper baseInstance = new AppHelper();

    // Copies the hint of an enclosing view that provides one into the editor info.
    public static void setHintFromParent(View view, EditorInfo info, InputConnection connection) {
        // Only runs when an input connection was created and no hint is already set; an existing
        // hint is never overwritten.
        if (connection != null && info.hintText == null) {
            // The walk stops at the first parent that is not a View, such as the view root. The
            // closest ancestor with a hint wins.
            for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
                if (parent instanceof WithHint) {
                    info.hintText = ((WithHint) parent).getHint();
                    return;
                }
            }
            return;
        }
    }

    /**
     * Empty input gives the shared empty list, and one element gives an immutable singleton.
     * Larger lists come back as the same instance, so callers must not assume a copy or
     * mutability.
     */
    public static List normalizeList(final List toList) {

        final int size = toList.size();
        if (size == 0) {
            return EmptyItemList.instance;
        } else {
            if (size == 1) {
                return singletonListOf(toList.get(0));
            }
            return toList;
        }
    }

    // Adds an empty animator spanning the longest child so the set lasts as long as all of them.
    public static void playAnimationsTogether(final AnimatorSet animatorSet, final ArrayList playTogetherList) {
        long totalDuration = 0;
        for (int i = 0, size = playTogetherList.size(); i < size; i++) {
            final Animator animator = (Animator) playTogetherList.get(i);
            // The set lasts as long as the child that ends last. For example, delay 50 + duration
            // 100 and delay 0 + duration 200 give 200.
            totalDuration = Math.max(totalDuration, animator.getStartDelay() + animator.getDuration());
        }

        final ValueAnimator placeholder = ValueAnimator.ofInt(0, 0);
        placeholder.setDuration(totalDuration);
        // The caller's list is modified: the placeholder goes in at index 0. An empty list yields
        // a single placeholder of duration 0.
        playTogetherList.add(0, placeholder);
        animatorSet.playTogether(playTogetherList);
    }

    // Returns the new value alone, or collects both values into a list.
    public static Object appendOrWrap(Object objCurrent, Object objAppend) {

        // A null current value gives objAppend itself, which may also be null.
        if (objCurrent == null) {
            return objAppend;
        }
        // An ArrayList is extended in place and returned. Any other List, including a singleton,
        // is treated as one value and wrapped.
        if (objCurrent instanceof ArrayList) {
            ((ArrayList<Object>) objCurrent).add(objAppend);
            return objCurrent;
        }
        final List<Object> list = new ArrayList<>(4);
        list.add(objCurrent);
        list.add(objAppend);
        return list;
    }

    /**
     * Rethrows only VM errors, ThreadDeath and linkage errors. For anything else it returns
     * normally and the caller carries on.
     */
    public static void rethrowFatal(final Throwable e) {

        if (e instanceof VirtualMachineError)
            throw (VirtualMachineError) e;

        else if (e instanceof ThreadDeath)
            throw (ThreadDeath) e;
        else if (e instanceof LinkageError)
            throw (LinkageError) e;
    }

    public static String stripWwwFromHost(final String str) {

        final String host = Uri.parse(str).getHost();
        // Input with no parsable host is returned unchanged.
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

        // A missing key and a stored null both fall back to defaultValue.
        Object value = bundle.get(key);
        if (value == null) {
            return defaultValue;
        }
        // Subclasses of type are accepted. A mismatch throws instead of falling back to the
        // default.
        if (type.isAssignableFrom(value.getClass())) {
            return value;
        }
        throw new IllegalStateException(String.format(
                "Invalid conditional user property field type. '%s' expected [%s] but was [%s]",
                key, type.getCanonicalName(), value.getClass().getCanonicalName()));
    }

    /**
     * Always uses the key "value". Only Double and Long keep their type; an Integer or any other
     * value is stored as its string. A null value throws from toString().
     */
    public static void putBundleValue(final Bundle bundle, final Object value) {

        if (value instanceof Double)
            bundle.putDouble("value", (Double) value);

        else if (value instanceof Long)
            bundle.putLong("value", (long) value);
        else
            bundle.putString("value", value.toString());

    }

    /**
     * Zero gives the immutable empty list, so callers must not add to it. Otherwise the result is
     * an empty ArrayList with capacity i, and a negative i makes the ArrayList constructor throw.
     */
    public static List createList(final int i) {
        if (i == 0) {
            return Collections.emptyList();
        }
        return new ArrayList<>(i);
    }

    public static Continuation2 createCoroutine(final Object receiver, final Continuation2 completion, final TwoArgFunction block) {

        Continuation2 result;
        // BaseContinuation blocks build their own coroutine. Others are wrapped, and the wrapper
        // depends on whether the context is the EmptyContext singleton (identity check).
        if (block instanceof BaseContinuation) {
            result = ((BaseContinuation) block).create(receiver, completion);
        } else {
            final CoroutineContext context = completion.getContext();
            result = context == EmptyContext.instance
                    ? new UninterceptedCoroutine(receiver, completion, block)
                    : new ContextCoroutine(completion, context, block, receiver);
        }
        return result;
    }

    public static BlockFlow createFlow(Database db, String[] tableNames, Callable callable) {
        QueryFlowBlock block = new QueryFlowBlock(false, db, tableNames, callable, null);
        return new BlockFlow<>(block);
    }

    public static void decrementDepth() {
        int current = depth;
        if (current > 0) {
            current--;
            depth = current;
        }
    }

    // Runs the callable directly inside an open transaction, otherwise on the query context with cancellation support.
    public static Object executeWithCancellation(Database db, CancellationSignal cancellationSignal, Callable callable,
            Continuation2 continuation) {

        try {
            Object obj;
            // Inside an open transaction the callable runs on the calling thread, so it uses the
            // connection that holds the transaction.
            if (db.isOpen() && db.openHelper.getWritableDatabase().inTransaction()) {
                obj = callable.call();
            } else {
                TransactionElement transaction = continuation.getContext().get(TransactionElement.key);
                CoroutineContext queryContext = CoroutineUtils.getQueryContext(db);
                CancellableTask<Object> task = new CancellableTask<>(1, intercepted(continuation));
                task.initCancellability();
                TransactionBlock block = new TransactionBlock(callable, task, null);
                // inlined default arguments of launch()
                if ((2 & 1) != 0) {
                    queryContext = EmptyContext.instance;
                }
                int lazyFlag = 0;
                int startMode;
                if ((2 & 2) != 0) {
                    startMode = 1;
                } else {
                    startMode = 0;
                }
                CoroutineContext launchContext = ContextUtils.combine(EmptyContext.instance, queryContext, true);
                Scheduler defaultDispatcher = DispatcherHolder.defaultDispatcher;
                // A dispatcher is added only when the combined context has no interceptor of its
                // own.
                if (launchContext != defaultDispatcher && launchContext.get(Interceptor.Key.instance) == null) {
                    launchContext = launchContext.plus(defaultDispatcher);
                }
                LaunchedCoroutine coroutine;
                if ((startMode == 2 ? 1 : lazyFlag) != 0) {
                    coroutine = new LazyCoroutine(launchContext, block);
                } else {
                    coroutine = new LaunchedCoroutine(launchContext, true);
                }
                coroutine.start(startMode, coroutine, block);
                // Once registered, cancelling the task reaches both the CancellationSignal and the
                // launched coroutine through CancelHandler.
                task.invokeOnCancellation(new CancelHandler(cancellationSignal, coroutine));
                obj = task.getResult();
            }

            return obj;
        } catch (Throwable th2) {
            // Any failure, checked or not, is rethrown as-is without wrapping.
            throw rethrowUnchecked(th2);
        }
    }

    public static LifecycleCoroutineScopeImpl getLifecycleScope(LifecycleOwner owner) {
        Lifecycle lifecycle = owner.getLifecycle();
        LifecycleCoroutineScopeImpl impl;
        int stored;
        // Repeats until a scope is published. A racing thread's scope is then read and returned on
        // the next pass.
        do {
            impl = (LifecycleCoroutineScopeImpl) lifecycle.mInternalScopeRef.get();
            if (impl != null) {
                return impl;
            }
            stored = 1;
            RootJob job = CoroutineUtils.supervisorJob();
            Scheduler defaultDispatcher = DispatcherHolder.defaultDispatcher;
            CoroutineContext context = job.plus(MainLoader.dispatcher.getImmediate());
            impl = new LifecycleCoroutineScopeImpl(lifecycle, context);
            AtomicReference<Object> scopeRef = lifecycle.mInternalScopeRef;
            // Only loops while the reference still reads null; once another thread has stored a
            // scope, this attempt gives up.
            while (!scopeRef.compareAndSet(null, impl)) {
                if (scopeRef.get() != null) {
                    stored = 0;
                    break;
                }
            }
        } while (stored == 0);
        Scheduler defaultDispatcher = DispatcherHolder.defaultDispatcher;
        // Only reached by the thread whose compareAndSet succeeded, so the launch happens once per
        // lifecycle.
        Builders.launch(impl, MainLoader.dispatcher.getImmediate(), new r_2(impl, null), 2);
        return impl;
    }

    public static String toCode(FormatKind kind) {
        String code;
        if (kind.equals(FormatKind.Fai.instance)) {
            code = "fai";
        } else if (kind.equals(FormatKind.Fawp.instance)) {
            code = "fawp";
        } else if (kind.equals(FormatKind.Faas.instance)) {
            code = "faas";
        } else {
            // Exactly these four kinds are mapped. Any other kind throws
            // NoWhenBranchMatchedException.
            if (!kind.equals(FormatKind.Fann.instance)) {
                throw new NoWhenBranchMatchedException();
            }
            code = "fann";
        }
        return code;
    }

    public static Scope getViewModelJob(ViewModel viewModelScope) {

        HashMap tags = viewModelScope.mBagOfTags;
        Object job;
        if (tags == null) {
            job = null;
        } else {
            // The tag map is read under its own lock.
            synchronized (tags) {
                job = viewModelScope.mBagOfTags.get("androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY");
            }
        }
        Scope jobCopy = (Scope) job;
        if (jobCopy != null) {
            return jobCopy;
        }

        RootJob impl = CoroutineUtils.supervisorJob();
        final Scheduler defaultDispatcher = DispatcherHolder.defaultDispatcher;
        CoroutineContext context = impl.plus(MainLoader.dispatcher.getImmediate());
        return (Scope) viewModelScope.N(new CloseableCoroutineScope(context),
                "androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY");
    }

    public static Spanned fromHtml(Context context, String s) {
        // On API 24 and above the HtmlHelper path is used; below that, Html.fromHtml with a
        // LegacyImageGetter and no tag handler.
        if (Build.VERSION.SDK_INT >= 24) {
            Spanned spanned = HtmlHelper.fromHtml(s, new HtmlImageGetter(context));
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
        // The Application must implement HasInjector; otherwise the error names both classes.
        if (!(application instanceof HasInjector)) {
            throw new RuntimeException(String.format("%s does not implement %s",
                    application.getClass().getCanonicalName(), HasInjector.class.getCanonicalName()));
        }
        HasInjector hasInjector = (HasInjector) application;
        DispatchingAndroidInjector injector = hasInjector.androidInjector();
        // A null injector fails here, with the application's class in the message.
        NullChecks.checkNotNull(injector, "%s.androidInjector() returned null", hasInjector.getClass());
        injector.inject(service);
    }

    // Returns the continuation wrapped by the context's interceptor, caching it on the continuation.
    public static Continuation2 intercepted(Continuation2 continuation) {

        InterceptableContinuation impl;
        if (continuation instanceof InterceptableContinuation) {
            impl = (InterceptableContinuation) continuation;
        } else {
            impl = null;
        }
        // A continuation that is not an InterceptableContinuation is returned as it is.
        if (impl != null) {
            continuation = impl.intercepted;
            if (continuation == null) {
                Interceptor interceptor = impl.getContext().get(Interceptor.Key.instance);
                // With no interceptor, or one that returns null, the continuation itself is
                // cached. Later calls then skip the lookup.
                if (interceptor == null || (continuation = interceptor.interceptContinuation(impl)) == null) {
                    continuation = impl;
                }
                impl.intercepted = continuation;
            }
        }
        return continuation;
    }

    @Override
    public List lookup(String hostname) {
        try {
            try {
                InetAddress[] allByName = InetAddress.getAllByName(hostname);
                int length = allByName.length;
                // Zero addresses give the shared empty list and one gives a singleton; more are
                // copied into a new ArrayList.
                return length != 0 ? length != 1 ? new ArrayList<>(new ArrayCollection(allByName, false))
                        : singletonListOf(allByName[0])
                        : EmptyItemList.instance;
            } catch (NullPointerException e1) {
                // Some systems throw NullPointerException from getAllByName. It is turned into
                // UnknownHostException, keeping the original as the cause.
                Throwable e3 = new UnknownHostException(com.applovin.impl.sdk.d.f_2.c("Broken system behaviour for dns lookup of ",
                        hostname));
                e3.initCause(e1);
                throw e3;
            }
        } catch (Throwable th2) {
            throw rethrowUnchecked(th2);
        }
    }

    @Override
    public void onLoadFailure(final FormError formError) {
        Log.e("UserMessagingPlatform", "Failed to load and cache a form, error=".concat(String.valueOf(formError.code)));
    }

    @Override
    public ParametersSerialization serializeParameters(Parameters parameters) throws GeneralSecurityException {
        AesGcmParams params = (AesGcmParams) parameters;
        ByteSequence typeUrlBytes = AesGcmSerialization.typeUrlBytes;
        KeyTemplateBuilder builder = KeyTemplate.newBuilder();
        builder.setTypeUrl("type.googleapis.com/google.crypto.tink.AesGcmKey");
        MessageBuilder formatBuilder = AesGcmKeyFormat.newBuilder();
        int keySize = params.keySize;
        // Must come before the direct write to formatBuilder.instance below.
        formatBuilder.copyOnWrite();
        AesGcmKeyFormat.setKeySize((AesGcmKeyFormat) formatBuilder.instance, keySize);
        builder.setValue(((AesGcmKeyFormat) formatBuilder.build()).toByteString());
        AesGcmVariant variant = params.variant;
        PrefixType prefixType;
        // Only the TINK, CRUNCHY and RAW variants map to a prefix type. Anything else throws
        // GeneralSecurityException.
        if (AesGcmVariant.TINK.equals(variant)) {
            prefixType = PrefixType.TINK;
        } else if (AesGcmVariant.CRUNCHY.equals(variant)) {
            prefixType = PrefixType.CRUNCHY;
        } else {
            if (!AesGcmVariant.RAW.equals(variant)) {
                throw new GeneralSecurityException("Unable to serialize variant: ".concat(String.valueOf(variant)));
            }
            prefixType = PrefixType.RAW;
        }
        builder.setOutputPrefixType(prefixType);
        return ParametersSerialization.create((KeyTemplate) builder.build());
    }

    @Override
    public Object zza() {
        final List defaults = FlagDefaults.values;
        return FlagRegistry.instance.zza().zzm();
    }

    @Override
    public void zza(final Object o) {
        ((Releasable) o).zzc();
    }

    public static ArrayList arrayListOf(Object... elements) {
        // Always returns a new mutable list, even for no arguments.
        return elements.length == 0 ? new ArrayList<>() : new ArrayList<>(new ArrayCollection(elements, true));
    }

    public static void probeSuspended(Continuation2 frame) {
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
     * Continuation bytes 0x80 to 0xBF are -128 to -65 as signed bytes. So 0xBF (-65) gives false,
     * while 0xC0 (-64) and ASCII 0x41 (65) give true.
     */
    public static boolean isNotUtf8Continuation(final byte b) {
        return b > (byte) -65;
    }

    public static ContinuationCallback asCallback(CancellableTask task) {
        return new ContinuationCallback<>(task);
    }

    public static void checkArgument(boolean condition, String message) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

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

    public static int lastIndex(List list) {
        // An empty list gives -1.
        return list.size() - 1;
    }

    public static Segment requireSegment(final Object obj) {
        // Identity comparison with androidx.lifecycle.u_2.e, the same check as isEmptyMarker.
        if (obj == androidx.lifecycle.u_2.e)
            throw new IllegalStateException("Does not contain segment".toString());
        return (Segment) obj;
    }

    public static boolean isEmptyMarker(final Object obj) {
        return obj == androidx.lifecycle.u_2.e;
    }

    public static List singletonListOf(Object element) {
        List list = Collections.singletonList(element);
        return list;
    }

    public static List listOf(Object... elements) {
        // No arguments give the shared empty list instance.
        return elements.length > 0 ? ArrayUtils.asList(elements) : EmptyItemList.instance;
    }

    @Override
    public Object constructPrimitive(Key key) throws GeneralSecurityException {
        SymmetricKey symmetricKey = (SymmetricKey) key;
        return new CipherPrimitive();
    }

    @Override
    public void accept(final Object o, final OutputTarget target) {
        ProtoMessage message = (ProtoMessage) o;
    }

    @Override
    public Object construct() {
        // Each call returns a new TreeSet with natural ordering.
        return new TreeSet<>();
    }

    public void drawPath(float start, float end, PathData path) {
        throw null;
    }

    @Override
    public zzdq getClientInterface() {
        return null;
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(final Throwable th2) throws T {
        // The cast to the erased T is not checked, so any Throwable passes. The method never
        // returns; the RuntimeException return type lets callers write "throw
        // rethrowUnchecked(e)".
        throw (T) th2;
    }
}
