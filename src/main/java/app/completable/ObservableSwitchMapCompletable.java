/*
 * Maps each item of an upstream ObservableSource to a CompletableSource and keeps only the most
 * recent one subscribed, disposing the one it replaces; downstream completes once upstream has
 * completed and the current inner has finished. A Callable upstream is handled at subscribe time
 * by calling it directly instead of subscribing. MainObserver and its InnerObserver share two
 * pieces of state: inners, which holds the active inner, null when none is running, or the
 * DISPOSED sentinel after disposal or a terminal error; and errors, whose terminate call makes
 * sure only one terminal signal reaches downstream.
 */
package app.completable;

import app.support.AppHelper;

import io.reactivex.internal.functions.ObjectHelper;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.EmptyDisposable;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Function;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;

import io.reactivex.internal.util.AtomicThrowable;
import io.reactivex.internal.util.ExceptionHelper;

public final class ObservableSwitchMapCompletable<T> extends Completable {
   public final ObservableSource<T> source;
   public final Function<? super T,? extends CompletableSource> mapper;
   public final boolean delayErrors;

   /**
    * The only constructor fixes delayErrors to false, so the first error from upstream or an inner
    * ends the stream.
    */
   public ObservableSwitchMapCompletable(ObservableSource<T> source, Function<? super T, ? extends CompletableSource> mapper) {
      this.source = source;
      this.mapper = mapper;
      this.delayErrors = false;
   }

   @Override
   public final void subscribeActual(CompletableObserver observer) {
      ObservableSource<T> upstream = this.source;
      Function<? super T, ? extends CompletableSource> mapper = this.mapper;
      boolean success, failure;
      EmptyDisposable emptyObserver = EmptyDisposable.INSTANCE;
      // success marks a Callable upstream; its branch then sets failure to true, which skips the
      // regular subscription below.
      success = !(upstream instanceof Callable)?false:true;
      CompletableSource completable;
      if(!success) {
         failure = false;
      }else{
         // A callable source yields its single value directly, without subscribing
         Callable<T> callable = (Callable)upstream;

         try {
            T item = callable.call();
            // A null item counts as an empty source: downstream receives onSubscribe and
            // onComplete without any inner subscription.
            if(item != null){
               completable = mapper.apply(item);
               ObjectHelper.requireNonNull(completable, "The mapper returned a null CompletableSource");
            }else{
               completable = null;
            }
         } catch (Throwable ex) {
            AppHelper.rethrowFatal(ex);
            // onSubscribe is sent before onError so downstream still sees the required signal
            // order.
            observer.onSubscribe(emptyObserver);
            observer.onError(ex);
            return;
         }

         if (completable == null) {
            observer.onSubscribe(emptyObserver);
            observer.onComplete();
         }else{
            // The observer is handed straight to the mapped completable, so its signals reach
            // downstream with no wrapper.
            completable.subscribe(observer);
         }
         failure = true;
      }

      if(!failure) {
         source.subscribe(new MainObserver(observer, mapper, delayErrors));
      }

   }

   /**
    * Acts as the upstream observer and as the Disposable given to downstream, so one dispose call
    * cancels both upstream and the current inner.
    */
   public static final class MainObserver<T> implements Observer<T>, Disposable {
      // Sentinel stored in inners once this observer has been disposed
      public static final MainObserver.InnerObserver DISPOSED = new MainObserver.InnerObserver(null);
      public final CompletableObserver downstream;
      public final Function<? super T, ? extends CompletableSource> mapper;
      public final boolean delayErrors;
      public final AtomicThrowable errors;
      public final AtomicReference<MainObserver.InnerObserver> inners;
      /**
       * Volatile because inner observers read it from whatever thread their completable signals
       * on.
       */
      public volatile boolean done;
      public Disposable upstream;

      public MainObserver(CompletableObserver downstream, Function<? super T, ? extends CompletableSource> mapper, boolean delayErrors) {
         this.downstream = downstream;
         this.mapper = mapper;
         this.delayErrors = delayErrors;
         this.errors = new AtomicThrowable();
         this.inners = new AtomicReference();
      }

      @Override
      public final void onSubscribe(Disposable d) {
         // validate rejects a second onSubscribe, keeping upstream set only once.
         if(DisposableHelper.validate(this.upstream, d)) {
            this.upstream = d;
            this.downstream.onSubscribe(this);
         }

      }

      @Override
      public final void onComplete() {
         this.done = true;
         // While an inner is still running, completion is deferred; that inner's onComplete sees
         // done and finishes the stream.
         if(this.inners.get() == null) {
            Throwable ex = this.errors.terminate();
            if(ex == null) {
               this.downstream.onComplete();
            } else {
               this.downstream.onError(ex);
            }
         }

      }

      @Override
      public final void dispose() {
         // Storing DISPOSED afterwards makes later onNext calls return without subscribing a new
         // inner.
         this.upstream.dispose();
         MainObserver.InnerObserver current = inners.getAndSet(DISPOSED);
         boolean shouldDispose;
         // null means no inner is running and DISPOSED means it was already torn down, so only a
         // live inner is disposed.
         if(current != null && current != DISPOSED) {
            shouldDispose = true;
         } else {
            shouldDispose = false;
         }

         if(shouldDispose) {
            DisposableHelper.dispose(current);
         }

      }

      @Override
      public final boolean isDisposed() {
         // Disposed once dispose or a terminal error has stored the sentinel.
         return inners.get() == DISPOSED;
      }

      @Override
      public final void onNext(T value) {
         CompletableSource p;
         try {
            p = this.mapper.apply(value);
            ObjectHelper.requireNonNull(p, "The mapper returned a null CompletableSource");
        } catch (Throwable ex) {
            AppHelper.rethrowFatal(ex);
            // A mapper failure stops upstream and takes the normal error path.
            this.upstream.dispose();
            this.onError(ex);
            return;
        }

        MainObserver.InnerObserver is = new MainObserver.InnerObserver(this);

        // Swap in the new inner observer and dispose the one it replaces
        while(true) {
            MainObserver.InnerObserver current;
            do {
                current = this.inners.get();
                if (current == DISPOSED) {
                    return;
                }
            } while(!this.inners.compareAndSet(current, is));

            if (current != null) {
                DisposableHelper.dispose(current);
            }

            // Subscribing only after the swap means that if B completes at once, it finds itself
            // in inners and can detach.
            p.subscribe(is);
            return;
        }
      }

      @Override
      public final void onError(Throwable t) {
         // addThrowable fails once errors is terminated; such late errors go to
         // RxJavaPlugins.onError rather than downstream.
         if(this.errors.addThrowable(t)) {
            if(this.delayErrors) {
               // With delayed errors, the error is held and reported through the completion path
               // once no inner is running.
               this.onComplete();
            } else {
               MainObserver.InnerObserver ie = this.inners.getAndSet(DISPOSED);
               boolean shouldDispose;
               if(ie != null && ie != DISPOSED) {
                  shouldDispose = true;
               } else {
                  shouldDispose = false;
               }

               if(shouldDispose) {
                  DisposableHelper.dispose(ie);
               }

               Throwable ex = this.errors.terminate();
               // TERMINATED means another path already emitted the terminal signal, so none is
               // sent twice.
               if(ex != ExceptionHelper.TERMINATED) {
                  this.downstream.onError(ex);
               }
            }
         } else {
            RxJavaPlugins.onError(t);
         }

      }

      /**
       * Keeps its own upstream Disposable as the atomic value, so DisposableHelper.dispose can
       * cancel it from the parent.
       */
      public static final class InnerObserver extends AtomicReference<Disposable> implements CompletableObserver {
         public final MainObserver<?> parent;

         public InnerObserver(MainObserver<?> parent) {
            this.parent = parent;
         }

         @Override
         public final void onSubscribe(Disposable d) {
            // setOnce keeps the first Disposable; if the inner was disposed before subscription,
            // it disposes the new one.
            DisposableHelper.setOnce(this, d);
         }

         @Override
         public final void onComplete() {
            MainObserver<?> p = this.parent;
            AtomicReference in = p.inners;
            boolean removed;
            // Detach this inner observer if it is still the current one
            while(true) {
               // The CAS clears inners only while this inner is still current; if a newer inner or
               // DISPOSED is there, removed is false and the signal is ignored.
               if(in.compareAndSet(this, null)) {
                  removed = true;
                  break;
               }
               if(in.get() != this) {
                  removed = false;
                  break;
               }
            }

            // The stream ends here only if upstream has already completed; otherwise upstream's
            // onComplete finishes it later.
            if(removed && p.done) {
               Throwable ex = p.errors.terminate();
               if(ex == null) {
                  p.downstream.onComplete();
               } else {
                  p.downstream.onError(ex);
               }
            }

         }

         @Override
         public final void onError(Throwable t) {
            MainObserver<?> p = this.parent;
            AtomicReference in = p.inners;
            boolean removed;
            // Detach this inner observer if it is still the current one
            while(true) {
               if(in.compareAndSet(this, null)) {
                  removed = true;
                  break;
               }
               if(in.get() != this) {
                  removed = false;
                  break;
               }
            }

            if(removed && p.errors.addThrowable(t)) {
               if(!p.delayErrors) {
                  // Without delayed errors, upstream and everything else are disposed before the
                  // single error is emitted.
                  p.dispose();
                  Throwable ex = p.errors.terminate();
                  if(ex != ExceptionHelper.TERMINATED) {
                     p.downstream.onError(ex);
                  }
               } else if(p.done) {
                  Throwable ex = p.errors.terminate();
                  p.downstream.onError(ex);
               }
            } else {
               // Errors from an inner that was already replaced or disposed are not sent
               // downstream.
               RxJavaPlugins.onError(t);
            }

         }
      }
   }
}
