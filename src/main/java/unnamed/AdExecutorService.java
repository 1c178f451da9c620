/*
 * It declares no fields or methods and adds nothing beyond its type.
 */
package unnamed;

public class AdExecutorService {
}
