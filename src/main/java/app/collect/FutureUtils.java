/*
 * Static one-line helpers that forward to CompletableFuture, CompletionStage, Function and the
 * stream and spliterator factories, so callers can reach these calls through plain Object-typed
 * methods.
 */
package app.collect;

import completion.CompletionCallback;

import java.util.Iterator;
import java.util.Spliterator;
import java.util.Spliterators;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;
import java.util.function.Function;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

import retrofit2.HttpException;

public abstract class FutureUtils {

    public static void completeExceptionally(CompletableFuture future, Throwable throwable) {
        future.completeExceptionally(throwable);
    }

    public static void complete(CompletableFuture future, Object object) {
        future.complete(object);
    }

    public static Stream streamOf(Spliterator spliterator) {
        // Passing false makes the stream sequential rather than parallel.
        return StreamSupport.stream(spliterator, false);
    }

    public static Spliterator spliteratorOf(Iterator iterator) {
        // Characteristics 0 claims nothing about order or nullness, and the size is reported as
        // unknown.
        return Spliterators.spliteratorUnknownSize(iterator, 0);
    }

    // 1296 = IMMUTABLE | NONNULL | ORDERED
    public static Spliterator spliterator(BaseImmutableCollection collection) {
        // The library adds SIZED and SUBSIZED to these flags and takes the size from the
        // collection itself.
        return Spliterators.spliterator(collection, 1296);
    }

    public static Object applyFunction(Object value, Function function) {
        return function.apply(value);
    }

    public static void completeWithHttpException(CompletableFuture future, HttpException httpException) {
        // Works like completeExceptionally but only accepts an HttpException as the cause.
        future.completeExceptionally(httpException);
    }

    public static void whenComplete(CompletionStage completionStage, CompletionCallback callback) {
        completionStage.whenComplete(callback);
    }

}
