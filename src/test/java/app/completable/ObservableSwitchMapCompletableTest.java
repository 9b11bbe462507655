/*
 * Subscribes ObservableSwitchMapCompletable to subjects the test drives by hand and checks what
 * can be seen from outside: which inner completables still have observers, when the downstream
 * observer completes or fails, and whether upstream keeps its subscriber. Each test builds its own
 * subjects; the mapper either records every inner it creates or returns one shared inner, so the
 * test can complete or fail inners in the order it chooses.
 */
package app.completable;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import io.reactivex.CompletableObserver;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.TestObserver;
import io.reactivex.subjects.CompletableSubject;
import io.reactivex.subjects.PublishSubject;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;

/** The operator end to end: each item switches to its own completable, the latest one decides. */
public class ObservableSwitchMapCompletableTest {

    @Test
    public void aNewItemDisposesThePreviousInnerAndCompletionWaitsForTheLatest() {
        PublishSubject<Integer> upstream = PublishSubject.create();
        List<CompletableSubject> inners = new ArrayList<>();
        // The mapper hands out a new subject per item and keeps it, so the first and second inners
        // can be driven separately.
        TestObserver<Void> observer = new ObservableSwitchMapCompletable<Integer>(upstream, item -> {
            CompletableSubject inner = CompletableSubject.create();
            inners.add(inner);
            return inner;
        }).test();

        upstream.onNext(1);
        upstream.onNext(2);
        // The second item disposed of the first inner; only the second one is subscribed.
        assertFalse(inners.get(0).hasObservers());
        assertTrue(inners.get(1).hasObservers());

        // Upstream has ended but the latest inner has not, so the operator stays open.
        upstream.onComplete();
        observer.assertNotComplete();
        // the replaced inner no longer counts
        inners.get(0).onComplete();
        observer.assertNotComplete();
        // Completion needs both an ended upstream and a completed latest inner.
        inners.get(1).onComplete();
        observer.assertComplete();
    }

    @Test
    public void anInnerErrorEndsTheStreamAndDisposesUpstream() {
        PublishSubject<Integer> upstream = PublishSubject.create();
        CompletableSubject inner = CompletableSubject.create();
        // Every item maps to the same inner subject.
        TestObserver<Void> observer = new ObservableSwitchMapCompletable<Integer>(upstream, item -> inner).test();

        upstream.onNext(1);
        IOException failure = new IOException("inner failed");
        inner.onError(failure);

        observer.assertError(failure);
        // The inner's error also dropped the operator's upstream subscription.
        assertFalse(upstream.hasObservers());
    }

    @Test
    public void disposingReachesUpstreamAndTheInner() {
        PublishSubject<Integer> upstream = PublishSubject.create();
        CompletableSubject inner = CompletableSubject.create();
        // Holds the Disposable the operator passes to onSubscribe, the only handle a plain
        // CompletableObserver gets.
        AtomicReference<Disposable> handed = new AtomicReference<>();
        new ObservableSwitchMapCompletable<Integer>(upstream, item -> inner).subscribe(new CompletableObserver() {
            @Override public void onSubscribe(Disposable d) { handed.set(d); }
            @Override public void onComplete() { }
            @Override public void onError(Throwable e) { }
        });
        upstream.onNext(1);
        assertFalse(handed.get().isDisposed());

        // One dispose reaches both the upstream subscription and the active inner, as the next
        // assertions check.
        handed.get().dispose();

        assertTrue(handed.get().isDisposed());
        assertFalse(upstream.hasObservers());
        assertFalse(inner.hasObservers());
    }

    @Test
    public void aCallableSourceIsMappedWithoutSubscribing() {
        CompletableSubject inner = CompletableSubject.create();
        // Observable.just is a scalar callable source; the operator still waits for the mapped
        // inner before it completes.
        TestObserver<Void> observer = new ObservableSwitchMapCompletable<Integer>(Observable.just(7), item -> inner).test();
        observer.assertNotComplete();
        inner.onComplete();
        observer.assertComplete();

        // an empty callable source completes at once, mapping nothing
        new ObservableSwitchMapCompletable<Integer>(Observable.<Integer>empty(), item -> {
            // Throws if it is ever called, so the test fails should the mapper run for an empty
            // source.
            throw new AssertionError("nothing to map");
        }).test().assertComplete();
    }
}
