/*
 * Only the two Flowable helpers exist here; the library's RxRoom also offers Observable and Single
 * helpers such as createObservable and createSingle.
 */
package androidx.room.rxjava3;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * Replacement for androidx.room:room-rxjava3 (not served at the Room version used here): the
 * RxRoom helper the written-out DAO implementations call. A Flowable that runs the query on Room's
 * query executor, once on subscription and again each time the InvalidationTracker reports one of
 * the tables changed.
 */
public final class RxRoom {
  /** Marker emitted on each table change. */
  @NonNull
  public static final Object NOTHING = new Object();

  private RxRoom() {
  }

  @NonNull
  public static <T> Flowable<T> createFlowable(@NonNull final RoomDatabase database,
      final boolean inTransaction, @NonNull final String[] tableNames,
      @NonNull final Callable<T> callable) {
    final Executor executor =
        inTransaction ? database.getTransactionExecutor() : database.getQueryExecutor();
    final Scheduler scheduler = Schedulers.from(executor);
    final Maybe<T> maybe = Maybe.fromCallable(callable);
    return createFlowable(database, tableNames)
        .subscribeOn(scheduler)
        .unsubscribeOn(scheduler)
        .observeOn(scheduler)
        .concatMapMaybe(o -> maybe);
  }

  @NonNull
  public static Flowable<Object> createFlowable(@NonNull final RoomDatabase database,
      @NonNull final String... tableNames) {
    return Flowable.create(emitter -> {
      final InvalidationTracker.Observer observer = new InvalidationTracker.Observer(tableNames) {
        @Override
        public void onInvalidated(@NonNull Set<String> tables) {
          if (!emitter.isCancelled()) {
            emitter.onNext(NOTHING);
          }
        }
      };
      if (!emitter.isCancelled()) {
        database.getInvalidationTracker().addObserver(observer);
        emitter.setDisposable(Disposable.fromAction(
            () -> database.getInvalidationTracker().removeObserver(observer)));
      }
      if (!emitter.isCancelled()) {
        emitter.onNext(NOTHING);
      }
    }, BackpressureStrategy.LATEST);
  }
}
