package unnamed;

import java.util.concurrent.Executor;

public class FutureUtils {
    public static <T> void addCallback(ResultFuture<T> future, CompletionCallback callback, Executor executor) {
        future.listeners.add(() -> executor.execute(() -> {
            if (future.exception != null) {
                callback.onFailure(future.exception);
            } else {
                callback.onSuccess(future.value);
            }
        }));
    }

    public static AdFuture completed(Object value) {
        return new AdFuture(value);
    }
}
