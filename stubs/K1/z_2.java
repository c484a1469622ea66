// Stand-in for a registry whose map a holds its entries.
package K1;

import java.util.HashMap;
import java.util.Map;

public class z_2 {
    public final Map<Object, Object> a = new HashMap<>();
}
