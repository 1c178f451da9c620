package unnamed;

public interface SuccessCallback {
    void onSuccess(Object client);

    void onFailure(Throwable throwable);
}
