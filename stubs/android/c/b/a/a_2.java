// Stand-in for an unidentified obfuscated library interface (c.b.a.a): the app only implements it.
package c.b.a;

public interface a_2 {
}
