/*
 * Adapts one wrapped object to four callback interfaces, casting it to whatever type each callback
 * needs: a Firebase deferred-provider handler, a buffer release callback, a native-ad loaded
 * listener and an RxJava BiFunction. Only the callback actually invoked decides how wrapped is
 * read, so a wrapped object of the wrong type fails with ClassCastException at call time. The
 * BiFunction merges search and bookmark suggestion lists into a Results object for the wrapped
 * query string.
 */
package app.compat;

import kotlin.collections.CollectionsKt;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.galtevex.adnetwork.view.NativeAdViewTab;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import io.reactivex.functions.BiFunction;
import search.SuggestionModel;
import kd.NativeTemplateStyle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

public final class AdCallbackAdapter
implements Deferred.DeferredHandler, com.applovin.exoplayer2.c.i_2.a_2, NativeAd.OnNativeAdLoadedListener, BiFunction
{
public final Object wrapped;

public AdCallbackAdapter(final Object wrapped)
{
this.wrapped = wrapped;
}

@Override
public void handle(final Provider provider)
{
CrashlyticsNativeComponentDeferredProxy.a((CrashlyticsNativeComponentDeferredProxy)this.wrapped, provider);
}

@Override
public void releaseOutputBuffer(final com.applovin.exoplayer2.c.i_2 buffer)
{
((com.applovin.exoplayer2.i.d_2)this.wrapped).a((com.applovin.exoplayer2.i.k_2)buffer);
}

@Override
public void onNativeAdLoaded(final NativeAd nativeAd)
{
final NativeAdViewTab adViewTab = (NativeAdViewTab)this.wrapped;
// A new default style is stored with the ad, and both fields are overwritten on every load,
// replacing any earlier ad.
adViewTab.adStyle = new NativeTemplateStyle();
adViewTab.nativeAd = nativeAd;
}

@Override
public Object apply(final Object first, final Object second)
{
final String query = (String)this.wrapped;
final List bookmarksResults = (List)first;
final List searchResults = (List)second;
// Search results go first, so for a duplicated key the search entry survives; for example search
// [a, b] and bookmarks [b, c] give [a, b, c] with b taken from search.
final List combined = CollectionsKt.plus((Collection) searchResults, (Iterable) bookmarksResults);
// Keep only the first result for each key
final HashSet seen = new HashSet<>();
final ArrayList distinct = new ArrayList<>();
for (final Object item : combined) {
// HashSet.add returns false for a key already seen, and a null key is likewise kept only once.
if (seen.add(((SuggestionModel.Suggestion)item).getKey())) {
distinct.add(item);
}
}
return new SuggestionModel.Results(query, distinct);
}
}
