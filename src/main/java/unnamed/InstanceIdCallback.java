package unnamed;

public interface InstanceIdCallback {
    void onSuccess(String id);

    void onFailure(Exception e);
}
