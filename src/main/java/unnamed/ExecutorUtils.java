/*
 * decorate returns a new AdExecutorService on every call.
 */
package unnamed;

import java.util.concurrent.ExecutorService;

public class ExecutorUtils {
    public static AdExecutorService decorate(ExecutorService executor) {
        return new AdExecutorService();
    }
}
