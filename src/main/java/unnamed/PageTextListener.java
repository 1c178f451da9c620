/*
 * Single-method callback that PageTextCallback calls with each string it receives.
 */
package unnamed;

public interface PageTextListener {
    void onPageText(String text);
}
