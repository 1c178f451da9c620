// Stand-in for the maker's banner callback type (ads are not rebuilt here).
package unnamed;

public interface BannerAdsCallback {
}
