package unnamed;

public interface ValueFactory {
    Object get();
}
