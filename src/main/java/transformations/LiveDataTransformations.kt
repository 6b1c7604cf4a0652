/*
 * Holds one helper that pairs two LiveData sources, leaving the waiting and merging to
 * LiveDataCombiner.
 */
package transformations

import androidx.lifecycle.LiveData
import livedata.LiveDataCombiner

object LiveDataTransformations {
    /** Pairs the latest values of both sources, once both have one. */
    fun <A, B> combineLatest(a: LiveData<A>, b: LiveData<B>): LiveData<Pair<A, B>> =
        LiveDataCombiner.combine(a, b) { first, second -> first to second }
}
