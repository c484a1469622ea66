// Stand-in for kotlinx's Flow: u collects the flow into collector.
package s5

interface b_2 {
    suspend fun u(collector: c_2)
}
