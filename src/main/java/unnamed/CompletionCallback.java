package unnamed;

public interface CompletionCallback {
    void onSuccess(Object result);

    void onFailure(Throwable throwable);
}
