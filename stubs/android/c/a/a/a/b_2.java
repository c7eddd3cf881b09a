// Stand-in for an unidentified obfuscated library class (c.a.a.a.b): the app only constructs it.
package c.a.a.a;

public class b_2 {
}
