// Stand-in for kotlinx's SafeCollector: passes emissions to collector while the collection runs, in the collecting context only.
package t5

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

class k_2(@JvmField val collector: s5.c_2, @JvmField val collectContext: CoroutineContext) : s5.c_2 {
    private var released = false

    override suspend fun emit(value: Any?) {
        check(!released) { "Emitted after the collection ended" }
        // Only the dispatcher is compared here; kotlinx's SafeCollector checks every element of
        // the context.
        check(coroutineContext[ContinuationInterceptor] === collectContext[ContinuationInterceptor]) {
            "Emitted from a different dispatcher than the collector's"
        }
        collector.emit(value)
    }

    /** Ends the collection: later emissions are refused. */
    fun releaseIntercepted() {
        released = true
    }
}
