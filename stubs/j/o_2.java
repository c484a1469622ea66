// Stand-in for appcompat's menu item.
package j;

public class o_2 {
}
