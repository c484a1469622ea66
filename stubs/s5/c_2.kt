// Stand-in for kotlinx's FlowCollector: emit receives each value of a flow.
package s5

interface c_2 {
    suspend fun emit(value: Any?)
}
