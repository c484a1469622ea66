// Stand-in for a flow builder's compiled suspend block: invoke(collector, continuation) runs block on collector.
package a5

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class g(@JvmField val block: suspend s5.c_2.() -> Unit) : g5.p_2 {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(collector: Any?, continuation: Any?): Any? =
        block.startCoroutineUninterceptedOrReturn(collector as s5.c_2, continuation as Continuation<Unit>)
}
