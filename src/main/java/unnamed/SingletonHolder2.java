package unnamed;

public final class SingletonHolder2 {

    public static final Registry INSTANCE = new Registry();

    public static Registry getInstance() {
        return INSTANCE;
    }
}
