// Stand-in for the profile installer's diagnostics callback: r hears a diagnostic, s a result code with its exception.
package l2;

public interface b_2 {
    void r();

    void s(int code, Object ex);
}
