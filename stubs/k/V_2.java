// Stand-in for appcompat's menu-mode callback: p when a menu changes mode.
package k;

import j.m_2;

public interface V_2 {
    void p(m_2 menu);
}
