package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ResultFuture<T> {
    public T value;
    public Throwable exception;
    public final List<Runnable> listeners = new ArrayList<>();

    public void set(T value) {
        this.value = value;
        listeners.forEach(Runnable::run);
    }

    public void setException(Throwable exception) {
        this.exception = exception;
        listeners.forEach(Runnable::run);
    }
}
