package unnamed;

public class InvocationTarget {
    public Object receiver;
}
