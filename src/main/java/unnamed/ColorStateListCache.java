/*
 * Resolves colour state lists by resource id. On API 23 and later it defers to the framework.
 * Below that it checks a cache held per Context and per id, then inflates the XML itself unless
 * the id is a plain colour value, and otherwise falls back to ContextCompat. Each entry records
 * the Configuration it was built under and is dropped once that no longer matches. All cache
 * access is serialized on sCacheLock.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;

import androidx.appcompat.widget.ResourceManagerInternal;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ColorStateListInflaterCompat;

import java.util.WeakHashMap;

@SuppressLint("RestrictedAPI")
public final class ColorStateListCache {
   /**
    * One reusable TypedValue per thread, so lookups do not allocate.
    */
   public static final ThreadLocal<TypedValue> sTypedValue = new ThreadLocal<>();
   /**
    * Weak keys let a Context's entries go once the Context itself is collected.
    */
   public static final WeakHashMap<Context, SparseArray<ColorStateListCache.CacheEntry>> sColorStateListCache = new WeakHashMap<>(0);
   public static final Object sCacheLock = new Object();

   public static void addColorStateList(Context context, int resId, ColorStateList value) {
      synchronized (sCacheLock) {
         SparseArray<ColorStateListCache.CacheEntry> entries = sColorStateListCache.get(context);
         if (entries == null) {
            entries = new SparseArray<>();
            sColorStateListCache.put(context, entries);
         }
         // SparseArray.append falls back to put when resId is not the largest key, so an existing
         // entry is replaced.
         entries.append(resId, new ColorStateListCache.CacheEntry(value, context.getResources().getConfiguration()));
         return;
      }
   }

   /**
    * Returns null when there is no map, the map is empty, the id is missing or the entry is stale.
    */
   public static ColorStateList getCachedColorStateList(Context context, int resId) {
      synchronized (sCacheLock) {
         SparseArray<ColorStateListCache.CacheEntry> entries = sColorStateListCache.get(context);
         if (entries != null && entries.size() > 0) {
            ColorStateListCache.CacheEntry entry = entries.get(resId);
            if (entry != null) {
               if (entry.configuration.equals(context.getResources().getConfiguration())) {
                  return entry.colorStateList;
               }
               // Cached for another configuration, so it is stale
               entries.remove(resId);
            }
         }
         return null;
      }
   }

   public static ColorStateList getColorStateList(Context context, int resId) {
      if (Build.VERSION.SDK_INT >= 23) {
         return context.getColorStateList(resId);
      }
      ColorStateList cached = getCachedColorStateList(context, resId);
      if (cached != null) {
         return cached;
      }
      // Null here means a plain colour value or failed XML, both left to ContextCompat.
      ColorStateList inflated = inflateColorStateList(context, resId);
      if (inflated != null) {
         addColorStateList(context, resId, inflated);
         return inflated;
      }
      return ContextCompat.getColorStateList(context, resId);
   }

   public static Drawable getDrawable(Context context, int resId) {
      return ResourceManagerInternal.get().getDrawable(context, resId);
   }

   /**
    * The instance is shared within the thread, so a caller must be done with it before the next
    * call.
    */
   public static TypedValue obtainTypedValue() {
      TypedValue value = sTypedValue.get();
      if (value == null) {
         value = new TypedValue();
         sTypedValue.set(value);
      }

      return value;
   }

   public static ColorStateList inflateColorStateList(Context context, int resId) {
      if (isColorResourceValue(context, resId)) {
         return null;
      }
      Resources resources = context.getResources();
      // The parser is closed in finally even when inflation fails.
      XmlResourceParser parser = resources.getXml(resId);

      try {
         return ColorStateListInflaterCompat.createFromXml(resources, parser, context.getTheme());
      } catch (Exception e) {
         Log.e("AppCompatResources", "Failed to inflate ColorStateList, leaving it to the framework", e);
         return null;
      } finally {
         parser.close();
      }
   }

   // Types 28..31 are the plain colour integer value types
   public static boolean isColorResourceValue(Context context, int resId) {
      Resources resources = context.getResources();
      TypedValue value = obtainTypedValue();
      // resolveRefs is true, so the type checked is the type of the final value, not of a
      // reference.
      resources.getValue(resId, value, true);
      int type = value.type;
      return type >= 28 && type <= 31;
   }

   /**
    * Immutable pair that ties a cached list to the configuration it was inflated under.
    */
   public static class CacheEntry {
      public final ColorStateList colorStateList;
      public final Configuration configuration;

      public CacheEntry(ColorStateList colorStateList, Configuration configuration) {
         this.colorStateList = colorStateList;
         this.configuration = configuration;
      }
   }
}
