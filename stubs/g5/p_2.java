// Stand-in for Kotlin's two-argument function type, as a compiled suspend block (receiver, continuation) is one.
package g5;

import kotlin.jvm.functions.Function2;

public interface p_2 extends Function2<Object, Object, Object> {
}
