package unnamed;

public class j82 {
    public Object a;
}
