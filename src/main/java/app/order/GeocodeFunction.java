/*
 * RxJava function applied to a Triple whose first item is the search text. Mode 0 turns it into a
 * timer that delays the query, and any other mode turns it into the address search results. Both
 * modes apply the same length rule, so a query that gets no delay is also never sent.
 */
package app.order;

import app.repository.CompositeDataSource;
import app.repository.RemoteDataSourceImpl;

import com.gartebex.models.ui.GeocodingDelay;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import kotlin.Triple;

public final class GeocodeFunction implements Function {
    public final GeocodingUseCaseImpl owner;
    /**
     * 0 selects the delay branch, and every other value selects the search branch.
     */
    public final int mode;

    public GeocodeFunction(GeocodingUseCaseImpl geocodingUseCaseImpl, int i) {
        this.mode = i;
        this.owner = geocodingUseCaseImpl;

    }

    public final Object apply(Object obj) {
        switch (mode) {
            case 0:
                // The first item must be a String; any other type fails with ClassCastException.
                String str = (String) ((Triple) obj).getFirst();
                long threeAndMoreCharsDelayMillis;
                // Blank queries, or shorter than two characters, wait 0 ms.
                // Two-character queries and longer ones use separate configured delays.
                if (kotlin.text.StringsKt.isBlank(str) || str.length() < 2) {
                    // A query of three spaces also lands here, because isBlank ignores its length.
                    threeAndMoreCharsDelayMillis = 0;
                } else {
                    int length = str.length();
                    GeocodingUseCaseImpl geocodingUseCaseImpl = owner;
                    // The delay settings are read again on every query: a two-character query
                    // waits twoCharsDelayMillis and a five-character one waits
                    // threeAndMoreCharsDelayMillis.
                    threeAndMoreCharsDelayMillis = (length == 2 ? ((GeocodingDelay) geocodingUseCaseImpl.getGeocoder().getValue()).getTwoCharsDelayMillis() : ((GeocodingDelay) geocodingUseCaseImpl.getGeocoder().getValue()).getThreeAndMoreCharsDelayMillis());
                }
                // The timer emits a single item after the delay and then completes.
                return Observable.timer(threeAndMoreCharsDelayMillis, TimeUnit.MILLISECONDS);
            default:
                Triple triple = (Triple) obj;
                String str2 = (String) triple.getFirst();
                Double d = (Double) triple.getSecond();
                Double d2 = (Double) triple.getThird();
                Observable just;
                // Uses the same threshold as mode 0. Short queries skip the network and emit an empty
                // list instead. second and third are passed to searchAddresses as the two Doubles.
                if (!kotlin.text.StringsKt.isBlank(str2) && str2.length() >= 2) {
                    GeocodingUseCaseImpl geocodingUseCaseImpl2 = owner;
                    CompositeDataSource dataSource = geocodingUseCaseImpl2.getGeneralDataSource();
                    RemoteDataSourceImpl remoteDataSource = dataSource.getRemoteDataSourceImpl();
                    // toObservable gives both branches the same Observable type.
                    just = remoteDataSource.getApi().searchAddresses(str2, d, d2).toObservable();
                } else {
                    // Emits one empty list and completes, so a cleared query still produces a
                    // result downstream.
                    just = Observable.just(Collections.emptyList());
                }
                return just;
        }
    }
}
