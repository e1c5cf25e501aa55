// Stand-in for an unidentified base class of the Material library (obfuscated k8.c_2): nothing calls it.
package k8;

public class c_2 {
}
