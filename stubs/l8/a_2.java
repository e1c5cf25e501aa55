// Stand-in for an unidentified base class of the Material library (obfuscated l8.a_2): nothing calls it.
package l8;

public class a_2 {
}
