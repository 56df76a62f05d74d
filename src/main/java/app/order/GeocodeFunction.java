package app.order;

import app.repository.CompositeDataSource;
import app.repository.RemoteDataSourceImpl;

import com.gartebex.models.ui.GeocodingDelay;

import coroutines.ValueTriple;

import io.reactivex.rxjava3.functions.Function;

import java.util.concurrent.TimeUnit;

import reactive.EventStream;

/**
 * One class serves two functions, chosen by mode. Mode 0 returns the wait before geocoding a
 * query; any other mode runs the address search.
 */
public final class GeocodeFunction implements Function {
    public final GeocodingUseCaseImpl owner;
    public final int mode;

    public GeocodeFunction(GeocodingUseCaseImpl geocodingUseCaseImpl, int i) {
        this.mode = i;
        this.owner = geocodingUseCaseImpl;

    }

    public final Object apply(Object obj) {
        switch (mode) {
            case 0:
                String str = (String) ((ValueTriple) obj).first;
                long threeAndMoreCharsDelayMillis;
                // Queries for which Q holds, or shorter than two characters, wait 0 ms.
                // Two-character queries and longer ones use separate configured delays.
                if (kotlin.text.k_2.Q(str) || str.length() < 2) {
                    threeAndMoreCharsDelayMillis = 0;
                } else {
                    int length = str.length();
                    GeocodingUseCaseImpl geocodingUseCaseImpl = owner;
                    threeAndMoreCharsDelayMillis = (length == 2 ? ((GeocodingDelay) geocodingUseCaseImpl.geocoder.getValue()).getTwoCharsDelayMillis() : ((GeocodingDelay) geocodingUseCaseImpl.geocoder.getValue()).getThreeAndMoreCharsDelayMillis());
                }
                // The delay is in milliseconds.
                return EventStream.timer(threeAndMoreCharsDelayMillis, TimeUnit.MILLISECONDS);
            default:
                ValueTriple triple = (ValueTriple) obj;
                String str2 = (String) triple.first;
                Double d = (Double) triple.second;
                Double d2 = (Double) triple.third;
                EventStream just;
                // Uses the same threshold as mode 0. Short queries skip the network and emit t_2.a
                // instead. second and third are passed to searchAddresses as the two Doubles.
                if (!kotlin.text.k_2.Q(str2) && str2.length() >= 2) {
                    GeocodingUseCaseImpl geocodingUseCaseImpl2 = owner;
                    CompositeDataSource dataSource = geocodingUseCaseImpl2.dataSource;
                    RemoteDataSourceImpl remoteDataSource = dataSource.remoteDataSource;
                    just = remoteDataSource.api.searchAddresses(str2, d, d2).toEventStream();
                } else {
                    just = EventStream.just(kotlin.collections.t_2.a);
                }
                return just;
        }
    }
}
