// Stand-in for appcompat's action menu presenter: r is its root menu, t the callback it reports to.
package k;

import j.m_2;
import j.x_2;

public class k_2 {
    public m_2 r;
    public x_2 t;
}
