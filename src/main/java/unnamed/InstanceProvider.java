package unnamed;

public interface InstanceProvider<T> {
    T get();
}
