package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.Handler;

@SuppressLint("NewApi")
public class TypefaceCompat {
    public static final BoundedCache<String, Typeface> typefaceCache = new BoundedCache<>(16);

    static {
        // Checks run from the highest API down. On API 24 the format must also be supported, or
        // the API 21 implementation is used.
        if (Build.VERSION.SDK_INT >= 29) {
            impl = new TypefaceCompatApi29Impl();
        } else if (Build.VERSION.SDK_INT >= 28) {
            impl = new TypefaceCompatApi28Impl();
        } else if (Build.VERSION.SDK_INT >= 26) {
            impl = new TypefaceCompatApi26Impl();
        } else if (Build.VERSION.SDK_INT >= 24 && TypefaceCompatApi24Impl.isFormatSupported()) {
            impl = new TypefaceCompatApi24Impl();
        } else if (Build.VERSION.SDK_INT >= 21) {
            impl = new TypefaceCompatApi21Impl();
        } else {
            impl = new TypefaceCompatBaseImpl();
        }
    }

    /**
     * This field has no initializer, so the static block above sets its value. An initializer here
     * would run later and overwrite it.
     */
    public static TypefaceCompatBaseImpl impl;

    public static Typeface createWeighted(Context context, Typeface base, int weight) {
        if (context == null) {
            throw new IllegalArgumentException("Context cannot be null");
        }
        // Below API 21, an equivalent of the system typeface is tried first; a null result falls
        // through to Typeface.create.
        if (Build.VERSION.SDK_INT < 21) {
            Typeface result = createFromSystemTypeface(context, base, weight);
            if (result != null) {
                return result;
            }
        }
        return Typeface.create(base, weight);
    }

    public static Typeface createFromFontInfo(Context context,
                                              CancellationSignal cancellationSignal,
                                              FontsContractCompat.FontInfo[] fonts, int style) {
        return impl.createFromFontInfo(context, cancellationSignal, fonts, style);
    }

    public static Typeface createFromFontFamily(Context context,
                                                FontResourceParser.FontFamilyResult result,
                                                Resources resources, int id, int style,
                                                ResourcesHelper.ResultHandler callback,
                                                Handler handler, boolean fetch) {
        Typeface typeface;
        // A files result goes through FontsContractCompat. It blocks when not fetching and there
        // is no callback, or when fetching with fetch strategy 0. The timeout is -1 when not
        // fetching.
        if (result instanceof FontResourceParser.FontFamilyFilesResult) {
            FontResourceParser.FontFamilyFilesResult filesResult = (FontResourceParser.FontFamilyFilesResult) result;
            boolean isBlocking;
            if (!fetch) {
                isBlocking = callback == null;
            } else {
                isBlocking = filesResult.getFetchStrategy() == 0;
            }
            int timeout = fetch ? filesResult.getTimeout() : -1;
            typeface = FontsContractCompat.createFromFontFamilyFilesResource(context, filesResult.getRequest(),
                    callback, handler, isBlocking, timeout, style);
        } else {
            // Any result that is not a files result must be a FontFamilyFontResult, or this cast
            // throws. The callback gets failure code -3 when no typeface is produced.
            typeface = impl.createFromFontFamily(context, (FontResourceParser.FontFamilyFontResult) result, resources, style);
            if (callback != null) {
                if (typeface != null) {
                    callback.onSuccess(typeface, handler);
                } else {
                    callback.onFailure(-3, handler);
                }
            }
        }
        // Only non-null typefaces are cached, so a failed load is retried on the next request.
        if (typeface != null) {
            typefaceCache.put(createCacheKey(resources, id, style), typeface);
        }
        return typeface;
    }

    /**
     * Creates a Typeface from a font resource ID and style.
     *
     * @param context    The context.
     * @param resources  The resources.
     * @param id         The font resource ID.
     * @param styleStr   The string passed on to the implementation.
     * @param style      The desired typeface style (e.g., NORMAL, BOLD, ITALIC).
     * @return The created Typeface, or null if it cannot be created.
     */
    public static Typeface createFromResources(Context context,
                                                Resources resources,
                                                int id, String styleStr, int style) {
        Typeface typeface = impl.createFromResources(context, resources, id, styleStr, style);
        if (typeface != null) {
            String cacheKey = createCacheKey(resources, id, style);
            typefaceCache.put(cacheKey, typeface);
        }
        return typeface;
    }

    /**
     * Creates a cache key for storing Typeface objects.
     *
     * @param resources The resources.
     * @param id        The resource ID.
     * @param style     The desired typeface style.
     * @return The generated cache key string.
     */
    public static String createCacheKey(Resources resources, int id, int style) {
        // For example, package "p", id 0x7f090000 and style 1 give "p-2131296256-1".
        return resources.getResourcePackageName(id) + "-" + id + "-" + style;
    }

    /**
     * Tries to retrieve a Typeface from the local cache.
     *
     * @param resources The resources.
     * @param id        The resource ID.
     * @param style     The desired typeface style.
     * @return The cached Typeface, or null if it is not found.
     */
    public static Typeface getCachedTypeface(Resources resources, int id, int style) {
        String cacheKey = createCacheKey(resources, id, style);
        return typefaceCache.get(cacheKey);
    }

    /**
     * Attempts to create a Typeface equivalent to a system Typeface.
     *
     * @param context  The context.
     * @param base     The base typeface.
     * @param weight   The desired style.
     * @return The resulting Typeface, or null if it cannot be created.
     */
    public static Typeface createFromSystemTypeface(Context context, Typeface base, int weight) {
        // Returns null when the implementation finds no font matching the base typeface.
        FontResourceParser.FontFamilyFontResult fontInfo = impl.findBestFontInfo(base);
        if (fontInfo == null) {
            return null;
        }
        return impl.createFromFontFamily(context, fontInfo, context.getResources(), weight);
    }
}
