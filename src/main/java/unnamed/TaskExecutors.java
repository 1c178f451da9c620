package unnamed;

import java.util.concurrent.Executor;

public class TaskExecutors {
    public static final Executor defaultExecutor = Runnable::run;
}
