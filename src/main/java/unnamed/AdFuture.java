package unnamed;

public class AdFuture {
    public final Object value;

    public AdFuture(Object value) {
        this.value = value;
    }
}
